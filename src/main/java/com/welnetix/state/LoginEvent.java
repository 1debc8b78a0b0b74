package com.welnetix.state;

/**
 * Posted after a successful login; BaseActivity then registers the device for push messages.
 */
public class LoginEvent {
}
