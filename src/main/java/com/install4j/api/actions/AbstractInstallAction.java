package com.install4j.api.actions;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UserCanceledException;

public abstract class AbstractInstallAction {

    /**
     * False marks failure; StandInInstaller then rolls back this action and those before it.
     */
    public abstract boolean install(InstallerContext context) throws UserCanceledException;

    /**
     * Does nothing unless overridden.
     */
    public void rollback(InstallerContext context) {
    }
}
