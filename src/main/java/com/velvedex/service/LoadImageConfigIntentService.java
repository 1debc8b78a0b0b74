package com.velvedex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvedex.AssetImageResolver;
import com.velvedex.ConfigManager;
import com.velvedex.result.ConfigResult;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Splash step 2: loads every image of the stored config into the image cache, posting 227 with
 * the count and 228 with the number loaded so far after each image, then marks the resources
 * ready. A failed image posts 230 (retry). A config without images is ready at once (221).
 */
public class LoadImageConfigIntentService extends IntentService {

    public LoadImageConfigIntentService() {
        super("LoadImageConfigIntentService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, LoadImageConfigIntentService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Only the map's values are loaded. Two keys naming the same URL load it twice and
            // count twice in 227.
            ArrayList<String> urls = new ArrayList<>(AssetImageResolver.getImageUrls(this).values());
            // The total goes out before any image loads, including 0 for a config without images.
            EventBus.getDefault().post(new ConfigResult(227, urls.size()));
            if (urls.isEmpty()) {
                ConfigManager.getInstance().setResourceReady(this, true);
                EventBus.getDefault().post(new ConfigResult(221, null));
                return;
            }
            int loaded = 0;
            for (String url : urls) {
                // Blocks this worker thread until the image is fetched. A null result means the
                // load failed.
                Bitmap image = ImageLoader.getInstance().loadImageSync(url);
                if (image == null) {
                    EventBus.getDefault().post(new ConfigResult(230, new Exception("Image not loaded: " + url)));
                    // Stops at the first failure without marking resources ready, so the next run
                    // starts over from the first image.
                    return;
                }
                loaded++;
                EventBus.getDefault().post(new ConfigResult(228, loaded));
            }
            // No 221 is posted on this path. The last 228 carries the same number as the 227
            // count.
            ConfigManager.getInstance().setResourceReady(this, true);
        } catch (Exception e) {
            EventBus.getDefault().post(new ConfigResult(230, e));
        }
    }
}
