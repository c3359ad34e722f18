package com.install4j.api.context;

import com.install4j.api.beans.ScriptProperty;

import java.io.File;
import java.util.Map;

/**
 * What the installer hands to an action while it runs.
 */
public interface Context {
    Object runScript(ScriptProperty script, Object bean, Map parameters) throws Exception;

    Object getVariable(String name);

    void setVariable(String name, Object value);

    ProgressInterface getProgressInterface();

    /**
     * Returns null when no launcher has that id.
     */
    LauncherSetup getLauncherById(String id);

    /**
     * Resolves a path relative to the installation directory.
     */
    File getDestinationFile(File relativeFile);

    /**
     * Takes the path as a string and resolves it like the File overload.
     */
    File getDestinationFile(String relativePath);

    boolean isUnattended();
}
