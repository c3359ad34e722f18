package com.install4j.api;

/**
 * Platform checks from the os.name property.
 */
public class Util {
    /**
     * Lower-cased once at class load. A missing os.name gives "", which matches no platform.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isMacOS() {
        return OS_NAME.startsWith("mac");
    }

    /**
     * True when the installer runs on macOS.
     */
    public static boolean isMacosInstaller() {
        return isMacOS();
    }
}
