/*
 * Runs a configured script as an install or uninstall step and turns its Boolean return into the
 * step's success flag; a second script runs if the step is rolled back.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class RunScriptAction extends SystemInstallOrUninstallAction {
    private ScriptProperty script;
    private ScriptProperty rollbackScript;

    public ScriptProperty getScript() {
        return script;
    }

    public void setScript(ScriptProperty script) {
        this.script = script;
    }

    public ScriptProperty getRollbackScript() {
        return rollbackScript;
    }

    public void setRollbackScript(ScriptProperty rollbackScript) {
        this.rollbackScript = rollbackScript;
    }


    protected boolean execute(Context context) {
        try {

            // A null return counts as success. A result that is not a Boolean makes the cast
            // throw, which lands in the catch below and yields false.
            Boolean result = (Boolean) context.runScript(script, this, null);
            if (result == null) {
                return true;
            } else {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void rollback(InstallerContext context) {
        try {
            // A failure in the rollback script is only printed, so the rollback itself carries on.
            context.runScript(rollbackScript, this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
