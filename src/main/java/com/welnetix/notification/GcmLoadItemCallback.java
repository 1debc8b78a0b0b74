/*
 * HTTP callback for fetching a notification item's details. onResponse parses the JSON as
 * GCMItemModel and passes it to showItem when the error code is "0". Any other code, an error or a
 * failure calls showFallback with the same event and a null style.
 */
package com.welnetix.notification;

import android.support.v4.app.NotificationCompat;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.torbeza.model.notification.GCMItemModel;
import com.torbeza.model.notification.NotificationMessageEvent;

public class GcmLoadItemCallback implements HttpCallback {
    private final String tag = "GCMLoadItemCallback";
    private ResultListener listener = null;
    private NotificationMessageEvent event = null;

    public GcmLoadItemCallback(ResultListener listener, NotificationMessageEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void onError(int id, HttpResponse response, Exception exception) {
        // A request error leads to the same fallback as a non-zero error code.
        listener.showFallback(event, null);
    }

    @Override
    public void onResponse(int id, HttpResponse response, String value) {
        GCMItemModel detail = GsonProvider.getInstance().getGson().create().fromJson(value, GCMItemModel.class);
        if (detail.getError_code().equals("0")) {
            listener.showItem(event, detail);
        } else {
            listener.showFallback(event, null);
        }
    }

    /**
     * Failures fall back to the plain notification with no picture style.
     */
    @Override
    public void onFailure(HttpResponse response, int id, Exception exception) {
        listener.showFallback(event, null);
    }

    /**
     * The caller implements this to receive either the fetched item or the fallback, with the
     * original event.
     */
    public static interface ResultListener {
        void showItem(NotificationMessageEvent event, GCMItemModel detail);
        void showFallback(NotificationMessageEvent event, NotificationCompat.BigPictureStyle style);
    }
}
