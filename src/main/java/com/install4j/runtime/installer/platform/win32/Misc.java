package com.install4j.runtime.installer.platform.win32;

import java.io.IOException;

public class Misc {

    /**
     * Restarts Windows at once.
     */
    public static void reboot() {
        try {
            // "/t 0" means no delay. A failure to start is printed, not thrown.
            Runtime.getRuntime().exec(new String[]{"shutdown", "/r", "/t", "0"});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
