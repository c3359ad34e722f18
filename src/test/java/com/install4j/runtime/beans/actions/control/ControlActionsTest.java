package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beans.ScriptProperty;
import installer.StandInInstaller;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ControlActionsTest {
    /**
     * JUnit makes a new instance for each test method, so variables do not carry over between
     * tests.
     */
    private final StandInInstaller installer = new StandInInstaller(new File("."), true);

    private static RunScriptAction runScript(String script) {
        RunScriptAction action = new RunScriptAction();
        action.setScript(new ScriptProperty(script));
        return action;
    }

    private static SetVariableAction setVariable(String name, String script, boolean onlyIfUndefined) {
        SetVariableAction action = new SetVariableAction();
        action.setVariableName(name);
        action.setScript(new ScriptProperty(script));
        action.setOnlyIfUndefined(onlyIfUndefined);
        return action;
    }

    @Test
    public void runScriptSucceedsOnlyForTrueOrNull() throws Exception {
        // Only true or null counts as success. Any other value, even a string, fails, and so does
        // a script that throws.
        assertTrue(installer.install(runScript("return true;")));
        assertTrue(installer.install(runScript("return null;")));
        assertFalse(installer.install(runScript("return false;")));
        assertFalse(installer.install(runScript("return \"yes\";")));
        assertFalse(installer.install(runScript("throw new IllegalStateException();")));
    }

    @Test
    public void rollbackRunsRollbackScriptAndSwallowsItsError() throws Exception {
        // The script fails, so rollback runs. The rollback script's exception must not escape
        // install.
        RunScriptAction action = runScript("return false;");
        action.setRollbackScript(new ScriptProperty(
                "context.setVariable(\"rolledBack\", true); throw new IllegalStateException();"));
        assertFalse(installer.install(action));
        // Shows that the rollback script ran up to its throw.
        assertEquals(true, installer.getVariable("rolledBack"));
    }

    @Test
    public void setVariableStoresResultUnlessKeptOrScriptThrows() throws Exception {
        assertTrue(installer.install(setVariable("answer", "return 42;", false)));
        assertEquals(42, installer.getVariable("answer"));

        // onlyIfUndefined is on and answer is already set, so 43 is not stored, yet the action
        // succeeds.
        assertTrue(installer.install(setVariable("answer", "return 43;", true)));
        assertEquals(42, installer.getVariable("answer"));

        // A throwing script fails the action and leaves the old value in place.
        assertFalse(installer.install(setVariable("answer", "throw new IllegalStateException();", false)));
        assertEquals(42, installer.getVariable("answer"));
    }

    @Test
    public void setMessageShowsOnlyFlaggedTextsWithVariablesReplaced() throws Exception {
        final List<String> shown = new ArrayList<String>();
        // Records the messages instead of printing them.
        StandInInstaller installer = new StandInInstaller(new File("."), true) {
            public void setStatusMessage(String message) {
                shown.add("status " + message);
            }

            public void setDetailMessage(String message) {
                shown.add("detail " + message);
            }
        };
        SetMessageAction message = new SetMessageAction();
        message.setStatusMessage("Installing for ${installer:user}");
        // Only the status text is flagged for use, so this text must not appear.
        message.setDetailMessage("not shown");
        message.setUseStatus(true);

        // The variable action comes first, so ${installer:user} resolves to alice.
        assertTrue(installer.install(setVariable("user", "return \"alice\";", false), message));
        assertEquals(Collections.singletonList("status Installing for alice"), shown);
    }
}
