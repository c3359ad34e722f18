package com.install4j.runtime.beans.actions.finish;

import com.install4j.api.Util;
import installer.StandInInstaller;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

public class FinishActionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void executeLauncherStartsLauncherInItsOwnDirectory() throws Exception {
        File bin = folder.newFolder("bin");
        File launcher = new File(bin, "launcher");
        // The script writes started relative to its working directory, so the file lands in bin
        // only if the launcher runs there.
        Files.write(launcher.toPath(), "#!/bin/sh\necho started > started\n".getBytes("UTF-8"));
        assertTrue(launcher.setExecutable(true));
        StandInInstaller installer = new StandInInstaller(folder.getRoot(), true);
        installer.addLauncher("app", "bin/launcher");
        ExecuteLauncherAction action = new ExecuteLauncherAction();

        action.setLauncherId("unknown");
        // An unknown id fails the action instead of throwing.
        assertFalse(installer.install(action));

        action.setLauncherId("app");
        assertTrue(installer.install(action));
        File started = new File(bin, "started");
        // The launcher is not waited for, so this polls for up to 5 seconds (50 × 100 ms).
        for (int i = 0; i < 50 && !started.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(started.exists());
    }

    @Test
    public void rebootDoesNothingAndSucceedsOffWindows() throws Exception {
        // Skips the test on Windows instead of failing it.
        assumeFalse(Util.isWindows());
        StandInInstaller installer = new StandInInstaller(folder.getRoot(), false);
        assertTrue(installer.install(new RebootAction()));
        assertTrue(installer.uninstall(new RebootAction()));
    }
}
