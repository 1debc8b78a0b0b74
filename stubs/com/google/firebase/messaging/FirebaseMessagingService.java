/*
 * Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService, which no registry
 * serves in a support-library (non-AndroidX) build: a service that hands each push message it is
 * started with (the intent's extras, as Firebase delivers a message's data) to onMessageReceived,
 * then stops.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each push message that reaches this install. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
