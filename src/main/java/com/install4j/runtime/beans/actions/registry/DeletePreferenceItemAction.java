/*
 * Deletes a Java Preferences key, or a whole package node, from the user tree, the system tree or
 * both, and records an undo entry for each deletion. execute picks the trees, and deleteItem
 * removes the item and flushes the change. PerformedAction keeps either the key's old value or an
 * export of the subtree, so rollback can put it back.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.actions.AbstractInstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

public class DeletePreferenceItemAction extends PreferencesAction {
    private PreferenceDeleteType preferenceDeleteType = PreferenceDeleteType.USER;
    private boolean onlyIfEmpty = true;

    public PreferenceDeleteType getPreferenceDeleteType() {
        return preferenceDeleteType;
    }

    public void setPreferenceDeleteType(PreferenceDeleteType preferenceDeleteType) {
        this.preferenceDeleteType = preferenceDeleteType;
    }

    public boolean isOnlyIfEmpty() {
        return onlyIfEmpty;
    }

    public void setOnlyIfEmpty(boolean onlyIfEmpty) {
        this.onlyIfEmpty = onlyIfEmpty;
    }

    protected boolean execute(Context context) throws UserCanceledException {

        // When both the key and the package name are blank there is nothing to address, so the
        // step fails.
        if (getKey().trim().length() == 0 && getPackageName().trim().length() == 0) {
            return false;
        }

        // A failure in one tree does not stop the other; it only turns the overall result to
        // false.
        boolean result = true;

        if (preferenceDeleteType == PreferenceDeleteType.USER || preferenceDeleteType == PreferenceDeleteType.SYSTEM_AND_USER) {
            try {
                deleteItem(getPackageNode(true));
            } catch (BackingStoreException e) {
                e.printStackTrace();
                result = false;
            }
        }

        if (preferenceDeleteType == PreferenceDeleteType.SYSTEM || preferenceDeleteType == PreferenceDeleteType.SYSTEM_AND_USER) {
            try {
                deleteItem(getPackageNode(false));
            } catch (BackingStoreException e) {
                e.printStackTrace();
                result = false;
            }
        }

        return result;
    }

    private void deleteItem(Preferences packageNode) throws BackingStoreException {
        String key = getKey().trim();

        PerformedAction action;
        if (key.length() == 0) {
            // A blank key means the whole node is removed. With onlyIfEmpty set, a node with any
            // child or any key is left in place and no undo entry is recorded.
            if (!onlyIfEmpty || packageNode.childrenNames().length == 0 && packageNode.keys().length == 0) {
                // The undo entry is built before removal because it exports the subtree that
                // removeNode is about to delete.
                action = new PerformedAction(packageNode);
                packageNode.removeNode();
            } else {
                return;
            }
        } else {
            // Built before remove so it can read the value still stored under the key.
            action = new PerformedAction(packageNode, key);
            packageNode.remove(key);
        }

        // Flushing writes the change to the backing store; only after that is the undo entry
        // registered.
        packageNode.flush();
        addRollbackAction(action);
    }

    /**
     * Undo record for one deletion. The key constructor keeps the node, the key and the prior
     * value; the node constructor keeps only the exported subtree bytes.
     */
    private static class PerformedAction extends AbstractInstallAction {
        private Preferences packageNode;
        private String key;
        private String oldValue;
        private byte[] exportedTree;

        public PerformedAction(Preferences packageNode, String key) {
            this.packageNode = packageNode;
            this.key = key;
            this.oldValue = packageNode.get(key, null);
        }

        public PerformedAction(Preferences packageNode) throws BackingStoreException {
            ByteArrayOutputStream ba = new ByteArrayOutputStream();
            try {
                packageNode.exportSubtree(ba);
                exportedTree = ba.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void rollback(InstallerContext context) {
            // If the key had no value before deletion, oldValue is null and nothing is restored.
            // Otherwise the node is looked up again by tree type and absolute path before the
            // value is written back.
            if (packageNode != null && oldValue != null) {
                Preferences currentNode = PreferencesAction.getPackageNode(packageNode.isUserNode(), packageNode.absolutePath());
                currentNode.put(key, oldValue);
                try {
                    currentNode.flush();
                } catch (BackingStoreException e) {
                    e.printStackTrace();
                }
            }
            if (exportedTree != null) {
                try {
                    // Importing the exported bytes recreates the removed node with its keys and
                    // children under its original path.
                    Preferences.importPreferences(new ByteArrayInputStream(exportedTree));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InvalidPreferencesFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        public boolean install(InstallerContext context) throws UserCanceledException {
            // Only rollback is meant to be used; running this as an install step throws.
            throw new UnsupportedOperationException();
        }
    }

}
