package com.install4j.runtime.beans.actions;

import com.install4j.api.actions.AbstractInstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An action that does the same work on install and on uninstall, in execute.
 */
public abstract class SystemInstallOrUninstallAction extends AbstractInstallAction {
    /**
     * Group 1 is the name, which ends at the first "}": ${installer:user} gives user.
     */
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{installer:([^}]*)}");

    private final List<AbstractInstallAction> rollbackActions = new ArrayList<AbstractInstallAction>();
    /**
     * Set by install or uninstall. Calling replaceVariables on text with a variable before either
     * throws NullPointerException.
     */
    private Context context;

    protected abstract boolean execute(Context context) throws UserCanceledException;

    public boolean install(InstallerContext context) throws UserCanceledException {
        this.context = context;
        return execute(context);
    }

    public boolean uninstall(UninstallerContext context) throws UserCanceledException {
        this.context = context;
        return execute(context);
    }

    protected void addRollbackAction(AbstractInstallAction action) {
        rollbackActions.add(action);
    }

    /**
     * Runs the recorded rollback actions, newest first.
     */
    public void rollback(InstallerContext context) {
        // Newest first, so each undo finds the state its own action left behind.
        for (int i = rollbackActions.size() - 1; i >= 0; i--) {
            rollbackActions.get(i).rollback(context);
        }
        // Cleared so that a second rollback does not undo anything twice.
        rollbackActions.clear();
    }

    /**
     * Replaces each ${installer:NAME} with that variable of the context the action runs in.
     */
    protected String replaceVariables(String text) {
        Matcher matcher = VARIABLE.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            Object value = context.getVariable(matcher.group(1));
            // quoteReplacement keeps "$" and "\" in the value literal. An unset variable becomes
            // the text "null".
            matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(value)));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
