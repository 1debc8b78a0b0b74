package com.welnetix.features.gcm.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torbeza.CMSManager;
import com.torbeza.model.notification.NotificationMessageEvent;
import com.welnetix.applications.GsonProvider;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Receives the CMS's push messages. While a shell shows, the message goes on the bus (the shell
 * asks whether to open it); otherwise it is kept as the pending notification and shown as a
 * system notification that opens the app on its page.
 */
public class PushMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The data map is turned into JSON so Gson can fill the event. The same raw JSON is kept
        // on the event.
        String json = new JSONObject(message.getData()).toString();
        NotificationMessageEvent event = GsonProvider.getInstance().getGson().create().fromJson(json, NotificationMessageEvent.class);
        event.setJsonData(json);
        // A registered subscriber, meaning a shell is showing, takes the message. Otherwise it is
        // saved as pending before the system notification is built.
        if (EventBus.getDefault().hasSubscriberForEvent(NotificationMessageEvent.class)) {
            EventBus.getDefault().post(event);
        } else {
            CMSManager.getInstance().saveDetailEvent(getApplicationContext(), event);
            NotificationHelper.showNotification(getApplicationContext(), event, null);
        }
    }
}
