/*
 * Adapts the infinite-indicator slider's image loading to Universal Image Loader, casting each
 * path to a String and skipping null paths.
 */
package com.welnetix.features.home_widgets;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeWidgetsImageLoader implements cn.lightsky.infiniteindicator.loader.ImageLoader {

    @Override
    public void load(Context context, ImageView imageView, Object path) {
        if (path != null) {
            ImageLoader.getInstance().displayImage((String) path, imageView);
        }
    }
}
