/*
 * Keeps one shared bitmap and a drawable made from it in static fields. getDrawable reflects a
 * newly set bitmap only after updateDrawable has run.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welnetix.dentalplanet.R;
import com.torbeza.CMSManager;

public class ImageHolder {

    static Drawable drawable;
    static Bitmap bitmap;

    public static Drawable getDrawable() {
        return drawable;
    }

    public static String getDefaultImageUrl(Context context) {
        // Joins the CMS prefix url with the default_image string resource.
        return ((CMSManager.getInstance().getPrefixUrl(context))
                + (context.getResources().getString(R.string.default_image)));
    }

    public static void setBitmap(Bitmap bitmap) {
        ImageHolder.bitmap = bitmap;
    }

    public static void updateDrawable(Context context) {
        drawable = new BitmapDrawable(context.getResources(), bitmap);
    }
}
