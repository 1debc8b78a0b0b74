/*
 * Wraps a text about the config check for display; the constructor always overwrites the default
 * text.
 */
package com.velvedex.versioncheck;

public class ConfigMessage {
    String message = "Config is up-to-date.";

    public ConfigMessage(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }
}
