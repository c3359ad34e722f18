package com.install4j.runtime.installer.platform.unix;

import java.io.File;
import java.io.IOException;

public class Execution {

    public static Process execute(String[] command) throws IOException {
        // The streams are piped, not inherited. Output the caller never reads can block the
        // process.
        return Runtime.getRuntime().exec(command);
    }

    /**
     * Runs the command in the working directory (null for the current one) and returns whether it
     * exited with 0.
     */
    public static boolean executeAndWait(String[] command, File workingDirectory) throws IOException {
        Process p = new ProcessBuilder(command).directory(workingDirectory).inheritIO().start();
        try {
            return p.waitFor() == 0;
        } catch (InterruptedException e) {
            // An interrupt counts as a failed command.
            return false;
        }
    }
}
