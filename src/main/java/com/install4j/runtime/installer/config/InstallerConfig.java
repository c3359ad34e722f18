package com.install4j.runtime.installer.config;

/**
 * The configuration of the running installer; one instance for the run.
 */
public class InstallerConfig {
    /**
     * Created at class load, so getCurrentInstance never returns null.
     */
    private static final InstallerConfig CURRENT_INSTANCE = new InstallerConfig();

    /**
     * Empty until set; GUIHelper uses it as the dialog title.
     */
    private String applicationName = "";
    private final MacSpecificConfig macSpecificConfig = new MacSpecificConfig();

    public static InstallerConfig getCurrentInstance() {
        return CURRENT_INSTANCE;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public MacSpecificConfig getMacSpecificConfig() {
        return macSpecificConfig;
    }
}
