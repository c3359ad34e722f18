package com.install4j.api.context;

/**
 * Adds nothing to Context; marks the context an install runs in.
 */
public interface InstallerContext extends Context {
}
