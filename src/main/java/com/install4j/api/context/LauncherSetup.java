package com.install4j.api.context;

public interface LauncherSetup {
    /**
     * Relative to the installation directory; resolve it with getDestinationFile.
     */
    String getRelativeFileName();
}
