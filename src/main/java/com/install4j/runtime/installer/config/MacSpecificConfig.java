package com.install4j.runtime.installer.config;

/**
 * Starts as not a single bundle with an empty name; InstallerConfig holds one instance.
 */
public class MacSpecificConfig {
    private boolean singleBundle = false;
    private String singleBundleName = "";

    public boolean isSingleBundle() {
        return singleBundle;
    }

    public void setSingleBundle(boolean singleBundle) {
        this.singleBundle = singleBundle;
    }

    public String getSingleBundleName() {
        return singleBundleName;
    }

    public void setSingleBundleName(String singleBundleName) {
        this.singleBundleName = singleBundleName;
    }
}
