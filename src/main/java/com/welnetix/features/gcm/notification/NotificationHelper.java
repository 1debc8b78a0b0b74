/*
 * Static helpers for push messages. showNotification posts a system notification that relaunches
 * the app at LoadConfigActivity, and markNotificationOpened reports a message id as opened with a
 * GET whose reply is ignored. formatTimeAgo turns a server timestamp into relative text, and
 * publishConfigUpdate posts a ListItem for the current language's root page on the default
 * EventBus. The methods share no state; each takes the context or fragment manager it needs.
 */
package com.welnetix.features.gcm.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.configuration.LoadConfigActivity;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.RelativeTime;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;
import com.torbeza.generateUrl.GcmNotificationManager;
import com.torbeza.model.notification.NotificationMessageEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NotificationHelper {

    /**
     * Opens LoadConfigActivity (the splash) in a new, cleared task, flagged so the launcher can
     * tell it came from a notification.
     */
    private static PendingIntent createContentIntent(Context context) {
        Intent i = new Intent(context, LoadConfigActivity.class);
        i.putExtra("from_notification_message", true);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is always 0, so FLAG_CANCEL_CURRENT replaces any earlier pending intent
        // for this Intent instead of reusing its old extras. FLAG_IMMUTABLE stops the holder from
        // changing it.
        return PendingIntent.getActivity(
                context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    public static void showNotification(Context context, final NotificationMessageEvent data,
                                        NotificationCompat.BigPictureStyle style) {

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Priority 1 equals NotificationCompat.PRIORITY_HIGH, and auto-cancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(data.getMsg())
                .setPriority(1)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setSound(alarmSound);

        // From Lollipop on, the status bar draws small icons as a silhouette of their alpha
        // channel, so a separate drawable is used there instead of the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.noti_small_icon);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }

        final PendingIntent pendingIntent = createContentIntent(context);
        builder.setContentIntent(pendingIntent);

        // A null style leaves the default text layout.
        if (style != null) builder.setStyle(style);
        NotificationManager manager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is constant, so each new message replaces the one already shown instead of adding
        // another.
        manager.notify(2001, builder.build());

    }

    public static void markNotificationOpened(Context context, NotificationMessageEvent data) {
        // Every outcome is ignored, so the report is fire-and-forget.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onError(int i, HttpResponse request, Exception e) {

            }

            @Override
            public void onResponse(int i, HttpResponse request, String s) {

            }

            @Override
            public void onFailure(HttpResponse request, int i, Exception e) {

            }
        };
        // Uses the message's msg_id, whereas the list screen passes the list item's id.
        String url = GcmNotificationManager.openedNotiItem(context, data.getMsg_id());
        HttpResponse task = new com.c.b.request.GetRequest(url, callback);
        // NETWORK_ONLY sends the request over the network instead of answering it from cache.
        task.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);

        com.core.net.task.TaskManager.getInstance(context).submit(context.getClass(), task);
    }

    public static String formatTimeAgo(String createdAt) {
        // The input is returned unchanged if parsing or formatting throws, because the catch
        // leaves this value as it is.
        String time = createdAt;
        try {
            // Pattern uses "HH" (0 to 23) with no AM/PM marker, as the input is read.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Date dateFormated = format.parse(createdAt);

            // current time shifted back by the device's raw timezone offset
            Calendar c = Calendar.getInstance();
            TimeZone z = c.getTimeZone();
            // Example: on a device at UTC+2 the raw offset is 7,200,000 ms. A string parsed in the
            // local zone lands 2 h before the same wall-clock reading in UTC, and subtracting the
            // offset from now cancels that. So a string holding the current UTC time gives a
            // difference of 0. getRawOffset leaves out daylight saving.
            int offset = z.getRawOffset();
            Date date = new Date(Calendar.getInstance().getTimeInMillis() - offset);

            // Elapsed milliseconds from the parsed time to the shifted now.
            RelativeTime relativeTime = new RelativeTime(
                    date.getTime() - dateFormated.getTime());
            time = relativeTime.toRelativeString();
        } catch (Exception ex) {

        }
        return time;
    }

    public static void publishConfigUpdate(final FragmentManager f_mgr) {
        List<Fragment> f_frg = f_mgr.getFragments();
        // getFragments may return null, hence the check. With no fragments nothing is posted.
        if (f_frg != null && f_frg.size() != 0) {
            try {
                com.velvedex.SpnConfig config = com.velvedex.SpnConfig.getInstance();
                String configKey = config.getLanguage();
                // The module is looked up with the language as key. A null module or page config
                // ends in the catch below and is only logged.
                ComponentItem component = config.getModule(configKey);
                de.greenrobot.event.EventBus.getDefault().post(new ListItem(component.getMyPageConfig().rootPageId));
            } catch (Exception ex) {
                Log.e("NotificationHelper", ex.toString());
            }
        }
    }
}
