package com.install4j.runtime.beans.actions.registry;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.util.prefs.Preferences;

/**
 * An action on a key or on the node of a package in the user or system preferences.
 */
public abstract class PreferencesAction extends SystemInstallOrUninstallAction {
    private String packageName = "";
    private String key = "";

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The node of the package name, a dotted name such as org.example.app giving /org/example/app.
     */
    protected Preferences getPackageNode(boolean userNode) {
        // Surrounding blanks are trimmed: " org.example.test " gives /org/example/test. A blank
        // name gives "/", the root node.
        return getPackageNode(userNode, "/" + packageName.trim().replace('.', '/'));
    }

    public static Preferences getPackageNode(boolean userNode, String absolutePath) {
        Preferences root = userNode ? Preferences.userRoot() : Preferences.systemRoot();
        // node creates the node when it does not exist yet.
        return root.node(absolutePath);
    }
}
