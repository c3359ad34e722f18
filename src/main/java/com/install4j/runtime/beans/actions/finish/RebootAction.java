/*
 * Restarts a Windows machine at the end of an install or uninstall, asking the user first unless
 * the run is unattended or askUser is off. install and uninstall pass different message keys into
 * one shared reboot routine. On other platforms the step does nothing and still reports success.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;
import com.install4j.runtime.installer.config.InstallerConfig;
import com.install4j.runtime.installer.frontend.GUIHelper;
import com.install4j.runtime.installer.frontend.Messages;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.platform.win32.Misc;

import javax.swing.JOptionPane;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public class RebootAction extends SystemInstallOrUninstallAction {
    private boolean askUser = true;

    protected boolean execute(Context context) throws UserCanceledException {
        // Both entry points are overridden below, so this generic hook is not used by this action.
        throw new UnsupportedOperationException("should not be called");
    }

    public boolean install(InstallerContext context) throws UserCanceledException {
        reboot(context, "FinishedRestartMessage");
        return true;
    }

    public boolean uninstall(UninstallerContext context) throws UserCanceledException {
        reboot(context, "UninstalledAndNeedsRestart");
        return true;
    }

    private void reboot(Context context, String messageKey) throws UserCanceledException {
        if (InstallerUtil.isWindows()) {
            if (!context.isUnattended() && askUser) {
                ResourceBundle messages = Messages.getMessages();
                // The message names the application from the current installer config. The buttons
                // are Yes then No, so option 0 means Yes and any other value skips the reboot.
                int option = GUIHelper.showOptionDialog(null,
                        MessageFormat.format(messages.getString(messageKey), InstallerConfig.getCurrentInstance().getApplicationName()),
                        new String[]{messages.getString("ButtonYes"), messages.getString("ButtonNo")}, JOptionPane.QUESTION_MESSAGE);
                if (option == 0) {
                    Misc.reboot();
                }
            } else {
                // An unattended run, or askUser set to false, reboots without asking.
                Misc.reboot();
            }
        }
    }

    public boolean isAskUser() {
        return askUser;
    }

    public void setAskUser(boolean askUser) {
        this.askUser = askUser;
    }
}
