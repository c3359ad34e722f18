package com.install4j.runtime.installer.platform.unix;

import com.sun.security.auth.module.UnixSystem;

/**
 * ROOT_USER is evaluated once, when this class loads, and needs the JDK's UnixSystem class.
 */
public class UnixUserInfo {
    /**
     * True when the program runs as root.
     */
    public static final boolean ROOT_USER = new UnixSystem().getUid() == 0;
}
