/*
 * Stores the return value of a script in a named context variable, optionally leaving a variable
 * that already has a value alone.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class SetVariableAction extends SystemInstallOrUninstallAction {
    private ScriptProperty script;
    private String variableName;
    private boolean onlyIfUndefined = false;

    public ScriptProperty getScript() {
        return script;
    }

    public void setScript(ScriptProperty script) {
        this.script = script;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public boolean isOnlyIfUndefined() {
        return onlyIfUndefined;
    }

    public void setOnlyIfUndefined(boolean onlyIfUndefined) {
        this.onlyIfUndefined = onlyIfUndefined;
    }

    protected boolean execute(Context context) throws UserCanceledException {
        try {
            String variableName = getVariableName();
            // When onlyIfUndefined is true and the variable already holds a value, the script is
            // not run at all and the step still returns true.
            if (!onlyIfUndefined || context.getVariable(variableName) == null) {
                // The script's result is stored as it is, null included. Any exception from the
                // script is printed and makes the step return false.
                context.setVariable(variableName, context.runScript(script, this, null));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
