package com.install4j.runtime.installer.frontend;

import java.util.ResourceBundle;

public class Messages {

    /**
     * The installer's messages, from messages.properties beside this class.
     */
    public static ResourceBundle getMessages() {
        // Throws MissingResourceException when messages.properties is not on the class path.
        return ResourceBundle.getBundle("com.install4j.runtime.installer.frontend.messages");
    }
}
