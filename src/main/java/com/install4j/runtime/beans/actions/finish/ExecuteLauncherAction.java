/*
 * Starts an installed launcher as a finishing step. It looks the launcher up by id, resolves its
 * installed file and reports whether a process was started.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.context.LauncherSetup;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;
import com.install4j.runtime.installer.config.InstallerConfig;
import com.install4j.runtime.installer.config.MacSpecificConfig;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.io.File;

public class ExecuteLauncherAction extends SystemInstallOrUninstallAction {
    private String launcherId = "";

    public String getLauncherId() {
        return launcherId;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    protected boolean execute(Context context) {

        LauncherSetup launcherSetup = context.getLauncherById(launcherId);
        // An unknown id fails the step without launching anything.
        if (launcherSetup == null) {
            return false;
        }

        MacSpecificConfig macSpecificConfig = InstallerConfig.getCurrentInstance().getMacSpecificConfig();

        File f;
        // A macOS installer built as a single bundle launches that bundle instead of the
        // launcher's own relative file.
        if (Util.isMacosInstaller() && macSpecificConfig.isSingleBundle()) {
            f = context.getDestinationFile(macSpecificConfig.getSingleBundleName());
        } else {
            f = context.getDestinationFile(new File(launcherSetup.getRelativeFileName()));
        }

        // The launched file's parent directory serves as the working directory. A null process
        // means the launch failed, and that becomes the return value below.
        Process p = InstallerUtil.launchApplication(f, f.getParentFile(), null);

        // give the launched application some time on platforms other than Windows and macOS
        if (!Util.isWindows() && !Util.isMacOS() && p != null) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt only cuts the wait short; the result still depends on p alone.
                e.printStackTrace();
            }
        }

        return p != null;
    }

}
