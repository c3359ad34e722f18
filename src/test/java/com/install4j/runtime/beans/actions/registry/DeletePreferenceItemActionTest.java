package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.actions.control.RunScriptAction;
import installer.StandInInstaller;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.util.prefs.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DeletePreferenceItemActionTest {
    /**
     * The node that package name org.example.test maps to.
     */
    private static final String PATH = "/org/example/test";

    private final StandInInstaller installer = new StandInInstaller(new File("."), true);
    private Preferences user;
    private Preferences system;

    /**
     * Without this folder the system root falls back to one in the Java installation.
     */
    @BeforeClass
    public static void createSystemRoot() {
        // The folder comes from the java.util.prefs.systemRoot property. If that property is
        // unset, the folder is made relative to the working directory.
        new File(System.getProperty("java.util.prefs.systemRoot"), ".systemPrefs").mkdirs();
    }

    @Before
    public void setUp() throws Exception {
        // Rebuilt before each test, because tests delete the key or the whole node.
        user = Preferences.userRoot().node(PATH);
        user.put("key", "user value");
        // A child node, so that rollback of a node removal must restore the children too.
        user.node("child").put("childKey", "child value");
        system = Preferences.systemRoot().node(PATH);
        system.put("key", "system value");
    }

    private static DeletePreferenceItemAction delete(String packageName, String key) {
        DeletePreferenceItemAction action = new DeletePreferenceItemAction();
        action.setPackageName(packageName);
        action.setKey(key);
        return action;
    }

    /**
     * Fails, so that the install is rolled back, once the script finds the deletion done.
     */
    private static RunScriptAction failWhen(String deleted) {
        RunScriptAction action = new RunScriptAction();
        // Negated: the script returns false, and so fails the install, once the deletion is done.
        // If the deletion did not happen, the install succeeds and the assertFalse fails.
        action.setScript(new ScriptProperty("return !(" + deleted + ");"));
        return action;
    }

    @Test
    public void deletedKeyIsBackAfterRollback() throws Exception {
        // The deletion succeeds and then the script fails, so both are rolled back and install
        // returns false.
        assertFalse(installer.install(delete("org.example.test", "key"),
                failWhen("java.util.prefs.Preferences.userRoot().node(\"" + PATH + "\").get(\"key\", null) == null")));
        assertEquals("user value", Preferences.userRoot().node(PATH).get("key", null));
    }

    @Test
    public void packageNodeIsRemovedOnlyIfEmptyUnlessThatIsOffAndBackAfterRollback() throws Exception {
        // Blanks around the name are trimmed, and an empty key targets the package node itself.
        // With onlyIfEmpty on, a node that holds a key stays, yet the action succeeds.
        DeletePreferenceItemAction action = delete(" org.example.test ", "");
        assertTrue(installer.install(action));
        assertEquals("user value", user.get("key", null));

        action.setOnlyIfEmpty(false);
        assertFalse(installer.install(action,
                failWhen("!java.util.prefs.Preferences.userRoot().nodeExists(\"" + PATH + "\")")));
        // The node and its child come back with their values.
        Preferences restored = Preferences.userRoot().node(PATH);
        assertEquals("user value", restored.get("key", null));
        assertEquals("child value", restored.node("child").get("childKey", null));
    }

    @Test
    public void systemAndUserRemovesKeyFromBothRoots() throws Exception {
        DeletePreferenceItemAction action = delete("org.example.test", "key");
        // The system node needs a writable system root, which createSystemRoot provides.
        action.setPreferenceDeleteType(PreferenceDeleteType.SYSTEM_AND_USER);
        assertTrue(installer.install(action));
        assertNull(user.get("key", null));
        assertNull(system.get("key", null));
    }

    @Test
    public void blankKeyAndPackageNameFailAndChangeNothing() throws Exception {
        // Both are blank after trimming, and the action fails instead of acting on the root node.
        assertFalse(installer.install(delete(" ", " ")));
        assertEquals("user value", user.get("key", null));
        assertTrue(Preferences.userRoot().nodeExists(PATH));
    }
}
