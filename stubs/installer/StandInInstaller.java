/*
 * Stand-in for the installer program that loads the actions, which is not part of this project. It
 * hands the actions their context, runs them in order and rolls back on failure. Scripts are compiled
 * with Janino; status and detail messages are printed to standard output.
 */
package installer;

import com.install4j.api.actions.AbstractInstallAction;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.LauncherSetup;
import com.install4j.api.context.ProgressInterface;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;
import org.codehaus.janino.ScriptEvaluator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StandInInstaller implements InstallerContext, UninstallerContext, ProgressInterface {
    private final Map<String, Object> variables = new HashMap<String, Object>();
    private final Map<String, LauncherSetup> launchers = new HashMap<String, LauncherSetup>();
    private final File installationDirectory;
    private final boolean unattended;

    public StandInInstaller(File installationDirectory, boolean unattended) {
        this.installationDirectory = installationDirectory;
        this.unattended = unattended;
    }

    public void addLauncher(String id, final String relativeFileName) {
        launchers.put(id, new LauncherSetup() {
            public String getRelativeFileName() {
                return relativeFileName;
            }
        });
    }

    /**
     * Runs each action's install in order. At the first that fails, rolls back that one and those
     * before it, newest first, and returns false.
     */
    public boolean install(AbstractInstallAction... actions) throws UserCanceledException {
        for (int i = 0; i < actions.length; i++) {
            if (!actions[i].install(this)) {
                for (int j = i; j >= 0; j--) {
                    actions[j].rollback(this);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Runs each action's uninstall; returns whether all succeeded.
     */
    public boolean uninstall(SystemInstallOrUninstallAction... actions) throws UserCanceledException {
        boolean result = true;
        for (SystemInstallOrUninstallAction action : actions) {
            result &= action.uninstall(this);
        }
        return result;
    }

    /**
     * Runs the script with the parameter "context"; a null script gives null.
     */
    public Object runScript(ScriptProperty script, Object bean, Map parameters) throws Exception {
        if (script == null) {
            return null;
        }
        ScriptEvaluator evaluator = new ScriptEvaluator();
        evaluator.setReturnType(Object.class);
        // bean and parameters are ignored here; install4j passes the parameters on to the script.
        evaluator.setParameters(new String[]{"context"}, new Class[]{InstallerContext.class});
        evaluator.setThrownExceptions(new Class[]{Exception.class});
        evaluator.cook(script.getValue());
        return evaluator.evaluate(new Object[]{this});
    }

    public Object getVariable(String name) {
        return variables.get(name);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    public ProgressInterface getProgressInterface() {
        return this;
    }

    public LauncherSetup getLauncherById(String id) {
        return launchers.get(id);
    }

    public File getDestinationFile(File relativeFile) {
        return new File(installationDirectory, relativeFile.getPath());
    }

    public File getDestinationFile(String relativePath) {
        return getDestinationFile(new File(relativePath));
    }

    public boolean isUnattended() {
        return unattended;
    }

    public void setStatusMessage(String message) {
        System.out.println("Status: " + message);
    }

    public void setDetailMessage(String message) {
        System.out.println("Detail: " + message);
    }
}
