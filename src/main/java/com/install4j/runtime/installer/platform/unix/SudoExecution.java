/*
 * Runs commands with root rights on Unix by prefixing them with sudo unless the user is already
 * root. A static password is fed to sudo on standard input to validate it, and it is revalidated
 * before each sudo command. It can be passed on as comma-separated character codes shifted by
 * five.
 */
package com.install4j.runtime.installer.platform.unix;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

public class SudoExecution {
    private static String password = "";

    public static final String SPEC_PASS_PROPERTY_NAME = "install4j.mac_origin";

    public static boolean checkPassword(String pass) throws IOException {
    if (UnixUserInfo.ROOT_USER) {
      return true;
    }
    // Stored before the check, so getCommand reuses this value whether or not sudo accepts it.
    password = pass;

    // invalidate cached sudo credentials
    Process p = Runtime.getRuntime().exec(new String[]{"sudo", "-k"});
    try {
      p.waitFor();
    } catch (InterruptedException e1) { }
    // check password
    p = Runtime.getRuntime().exec(new String[]{"sudo", "-S", "-v"});
    // With -S, sudo reads the password from standard input, and closing the writer ends that
    // input.
    PrintWriter writer = new PrintWriter(p.getOutputStream(), true);
    writer.println(pass);
    writer.close();

    int returnCode = 0;
    try {
      returnCode = p.waitFor();
    } catch (InterruptedException e) { }
    return returnCode == 0;
  }

  public static boolean executeAndWait(String[] command) throws IOException {
    return Execution.executeAndWait(getCommand(command), null);
  }

  public static Process execute(String[] command) throws IOException {
    return Execution.execute(getCommand(command));
  }

  private static String[] getCommand(String[] command) throws IOException {
    if (UnixUserInfo.ROOT_USER) {
      return command;
    }
    String[] retVal = new String[command.length + 1];
    retVal[0] = "sudo";
    System.arraycopy(command, 0, retVal, 1, command.length);
    // Renews sudo's cached credentials with the stored password so the command that follows can
    // run; the boolean result is not used here.
    checkPassword(password);
    return retVal;
  }


  public static boolean checkScrambledPassword(String scrambledPass) throws IOException {
    String pass = "";
    StringTokenizer st = new StringTokenizer(scrambledPass, ",");
    while (st.hasMoreTokens()) {
      int current = Integer.parseInt(st.nextToken());
      // Each token is a decimal code minus 5, e.g. "77,78" becomes "HI".
      pass += (char)(current - 5);
    }
    return checkPassword(pass);

  }

  public static String getScrambledPassword() {
    String scrambledPass = "";
    for (int i = 0; i < password.length(); i++) {
      // A char plus an int is an int, so the decimal code is appended, e.g. 'H' becomes "77".
      scrambledPass += password.charAt(i) + 5;
      if (i < password.length() - 1)
        scrambledPass += ",";
    }
    return scrambledPass;
  }
}
