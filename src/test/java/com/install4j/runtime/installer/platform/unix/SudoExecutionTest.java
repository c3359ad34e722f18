package com.install4j.runtime.installer.platform.unix;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

/**
 * CI runs as root, where no password is asked.
 */
public class SudoExecutionTest {

    @Test
    public void checkPasswordSucceedsForRoot() throws Exception {
        // Skipped unless running as root. For root, any password is accepted.
        assumeTrue(UnixUserInfo.ROOT_USER);
        assertTrue(SudoExecution.checkPassword("any"));
    }

    @Test
    public void executeAndWaitReportsExitStatus() throws Exception {
        // The commands true and false exit with 0 and 1.
        assertTrue(SudoExecution.executeAndWait(new String[]{"true"}));
        assertFalse(SudoExecution.executeAndWait(new String[]{"false"}));
    }

    @Test
    public void executeReturnsStartedProcess() throws Exception {
        Process p = SudoExecution.execute(new String[]{"echo", "hello"});
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        // The output is piped to the caller, not inherited.
        assertEquals("hello", reader.readLine());
    }
}
