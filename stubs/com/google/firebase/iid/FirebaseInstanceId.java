/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId, which no registry serves in
 * a support-library (non-AndroidX) build. The instance id service is a sign-in service: this
 * stand-in gives the app one random token per install run, made on first use, in place of the
 * token Firebase would hand out.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here; Firebase gives null until a token exists.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
