/*
 * Builds a big-picture notification style off the main thread. doInBackground sets the message as
 * the big title and, when the model's first item has an image URL, loads that image synchronously
 * and attaches it. onPostExecute then passes the event and the style to the listener on the main
 * thread.
 */
package com.welnetix.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.torbeza.model.notification.GCMItemModel;
import com.torbeza.model.notification.NotificationMessageEvent;

/**
 * Asynctask that creates gcm notifications running in background
 *
 */
public class BuildNotificationTask extends AsyncTask {
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    OnNotificationBuiltListener listener;
    NotificationMessageEvent event;
    GCMItemModel model = null;

	public BuildNotificationTask(Context context, OnNotificationBuiltListener listener, NotificationMessageEvent message, GCMItemModel model) {
		this.context = context;
		this.event = message;
		this.listener = listener;
		this.model = model;
	}

	protected NotificationCompat.BigPictureStyle buildNotification(Void... unused) {
        NotificationCompat.BigPictureStyle builder = new NotificationCompat.BigPictureStyle();
        builder.setBigContentTitle(event.getMsg());

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // On a 1080-pixel-wide display the image is requested at 1040 × 520, that is, width minus
        // 40 by half that width.
        int width = wm.getDefaultDisplay().getWidth() - 40;
        String url = model.getFirstItem().getImageUrl();
        ImageSize mImageSize = new ImageSize(width, width / 2);
        Bitmap bm = null;
        if (!TextUtils.isEmpty(url)) {
            bm = imageLoader.loadImageSync(url, mImageSize);
        }

        // When the URL is empty or the load returns null, the style carries only the title.
        if (bm != null) {
            builder.bigPicture(bm);
        }
		return(builder);
	}

	protected void deliverNotification(NotificationCompat.BigPictureStyle builder) {
		super.onPostExecute(builder);
        // The listener is called on the main thread, after the background work has finished.
        listener.onNotificationBuilt(event, builder);
	}

    @Override
    protected Object doInBackground(Object[] p1) {
        return buildNotification();
    }

    @Override
    protected void onPostExecute(Object builder) {
        // The cast holds because doInBackground always returns the style built by
        // buildNotification.
        deliverNotification((NotificationCompat.BigPictureStyle)builder);
    }

    public static interface OnNotificationBuiltListener {
        void onNotificationBuilt(NotificationMessageEvent messageEvent, NotificationCompat.BigPictureStyle builder);
    }
}
