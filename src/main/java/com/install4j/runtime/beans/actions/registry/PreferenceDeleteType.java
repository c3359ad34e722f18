package com.install4j.runtime.beans.actions.registry;

/**
 * Which preferences a DeletePreferenceItemAction deletes from.
 */
public enum PreferenceDeleteType {
    /**
     * SYSTEM_AND_USER deletes from both roots.
     */
    USER, SYSTEM, SYSTEM_AND_USER
}
