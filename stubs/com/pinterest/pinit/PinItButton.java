/*
 * Stand-in for the Pinterest Pin It SDK's com.pinterest.pinit.PinItButton, which no registry
 * serves. A click opens Pinterest's web pin page (pinterest.com/pin/create/button/) with the url,
 * image and description, and reports start, then completion or the exception, to its listener.
 */
package com.pinterest.pinit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class PinItButton extends View {

    private static boolean debugMode;
    private static String partnerId;

    private String description;
    private String imageUrl;
    private String url;
    private PinItListener listener;

    public PinItButton(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pin();
            }
        });
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setPartnerId(String id) {
        partnerId = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(PinItListener listener) {
        this.listener = listener;
    }

    private void pin() {
        PinItListener l = listener != null ? listener : new PinItListener();
        l.onStart();
        try {
            Uri uri = Uri.parse("https://www.pinterest.com/pin/create/button/").buildUpon()
                    .appendQueryParameter("url", url)
                    .appendQueryParameter("media", imageUrl)
                    .appendQueryParameter("description", description)
                    .build();
            if (debugMode) {
                Log.d("PinItButton", "partner " + partnerId + " pin " + uri);
            }
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            l.onComplete(true);
        } catch (Exception e) {
            l.onException(e);
        }
    }
}
