/*
 * Example: does the installer's part once, through the stand-in installer. Arguments: an installation
 * directory, a launcher file relative to it, a preference package name.
 */

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.actions.control.RunScriptAction;
import com.install4j.runtime.beans.actions.control.SetMessageAction;
import com.install4j.runtime.beans.actions.control.SetVariableAction;
import com.install4j.runtime.beans.actions.finish.ExecuteLauncherAction;
import com.install4j.runtime.beans.actions.finish.RebootAction;
import com.install4j.runtime.beans.actions.registry.DeletePreferenceItemAction;
import com.install4j.runtime.installer.config.InstallerConfig;
import com.install4j.runtime.installer.platform.unix.SudoExecution;
import cytoscape.ding.CyGraphAllLOD;
import installer.StandInInstaller;

import java.io.File;

public class InstallExample {

    public static void main(String[] args) throws Exception {
        // Set before any action runs, since GUIHelper titles its dialogs with this name.
        InstallerConfig.getCurrentInstance().setApplicationName("Example application");
        // false: not unattended.
        StandInInstaller installer = new StandInInstaller(new File(args[0]), false);
        // checkLauncher and startLauncher both look this launcher up by the id "launcher"; args[1]
        // is resolved against args[0].
        installer.addLauncher("launcher", args[1]);

        SetVariableAction setUser = new SetVariableAction();
        setUser.setVariableName("user");
        setUser.setScript(new ScriptProperty("return System.getProperty(\"user.name\");"));

        SetMessageAction showUser = new SetMessageAction();
        // setUser comes earlier in the install call, so user is already set when ${installer:user}
        // is replaced.
        showUser.setStatusMessage("Installing for ${installer:user}");
        showUser.setUseStatus(true);

        DeletePreferenceItemAction deletePreferences = new DeletePreferenceItemAction();
        deletePreferences.setPackageName(args[2]);
        deletePreferences.setOnlyIfEmpty(false);

        RunScriptAction checkLauncher = new RunScriptAction();
        checkLauncher.setScript(new ScriptProperty("return context.getDestinationFile("
                + "context.getLauncherById(\"launcher\").getRelativeFileName()).canExecute();"));

        ExecuteLauncherAction startLauncher = new ExecuteLauncherAction();
        startLauncher.setLauncherId("launcher");

        // Runs in this order. At the first failure, that action and those before it are rolled
        // back, so a failing checkLauncher restores the deleted preferences. Off Windows,
        // RebootAction succeeds and does nothing.
        boolean finished = installer.install(setUser, showUser, deletePreferences, checkLauncher, startLauncher,
                new RebootAction());
        System.out.println(finished ? "Install finished" : "Install rolled back");

        SudoExecution.executeAndWait(new String[]{"id", "-un"});
        System.out.println("Print renders text as shapes: " + new CyGraphAllLOD().textAsShape(0, 0));
    }
}
