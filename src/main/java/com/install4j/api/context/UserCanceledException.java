package com.install4j.api.context;

/**
 * Checked, so install and uninstall must declare it.
 */
public class UserCanceledException extends Exception {
}
