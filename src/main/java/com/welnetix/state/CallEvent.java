package com.welnetix.state;

/**
 * Asks the open screen to offer a phone call to the named contact (BaseActivity dials tel).
 */
public class CallEvent {

    private String name;
    private String tel;

    /**
     * Both values are stored as given, null included.
     */
    public CallEvent(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
