package com.install4j.runtime.installer.frontend;

import com.install4j.runtime.installer.config.InstallerConfig;

import javax.swing.JOptionPane;
import java.awt.Component;

public class GUIHelper {

    /**
     * Shows a modal dialog titled with the application name. Returns the index of the button
     * chosen, -1 when the dialog is closed.
     */
    public static int showOptionDialog(Component parent, String message, String[] options, int messageType) {
        // options[0] is the preselected button, so an empty options array throws
        // ArrayIndexOutOfBoundsException.
        return JOptionPane.showOptionDialog(parent, message, InstallerConfig.getCurrentInstance().getApplicationName(),
                JOptionPane.DEFAULT_OPTION, messageType, null, options, options[0]);
    }
}
