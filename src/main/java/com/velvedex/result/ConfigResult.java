/*
 * Carries a config check outcome as a numeric code plus either an exception or an integer value;
 * the message stays empty unless setMessage is called.
 */
package com.velvedex.result;

/**
*  Contain result code and values of config checking result.
 */
public class ConfigResult {
    private int code;
    private int primaryValue;
    private int secondaryValue;
    private Exception error;
    private String message = "";

    /**
     * The value is stored by code: 227 keeps it as primary, 228 as secondary, and any other code
     * drops it. For example, new ConfigResult(228, 5) gives primary 0 and secondary 5.
     */
    public ConfigResult(int code, int primaryValue){
        this.code = code;
        if(code == 227){
            this.primaryValue = primaryValue;
        }else if(code == 228){
            this.secondaryValue = primaryValue;
        }

    }

    public ConfigResult(int code, Exception error){
        this.code = code;
        this.error = error;
    }

    public int getSecondaryValue() {
        return secondaryValue;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getPrimaryValue() {
        return primaryValue;
    }

    public String getMessage(){
        return message;
    }
}
