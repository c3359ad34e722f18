package com.install4j.runtime.installer.helper;

import com.install4j.api.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstallerUtil {

    public static boolean isWindows() {
        return Util.isWindows();
    }

    /**
     * Starts the file with the arguments (null for none) in the working directory. Returns null
     * when it can't be started.
     */
    public static Process launchApplication(File file, File workingDirectory, String[] arguments) {
        List<String> command = new ArrayList<String>();
        // Absolute, so the working directory does not change which file runs.
        command.add(file.getAbsolutePath());
        if (arguments != null) {
            command.addAll(Arrays.asList(arguments));
        }
        try {
            // inheritIO sends the child's output to this console. The child is not waited for.
            return new ProcessBuilder(command).directory(workingDirectory).inheritIO().start();
        } catch (IOException e) {
            // Start failures are printed, not thrown, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }
}
