package com.install4j.api.context;

/**
 * Adds nothing to Context; marks the context an uninstall runs in.
 */
public interface UninstallerContext extends Context {
}
