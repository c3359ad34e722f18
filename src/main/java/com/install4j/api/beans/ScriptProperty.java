package com.install4j.api.beans;

/**
 * The text of a script that the installer runs for an action.
 */
public class ScriptProperty {
    /**
     * The script source, kept as given and never parsed here.
     */
    private final String value;

    public ScriptProperty(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
