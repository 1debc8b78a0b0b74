package com.velvedex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velvedex.ConfigManager;
import com.velvedex.callback.ConfigResponseListener;
import com.velvedex.callback.ConfigVersionListener;
import com.velvedex.result.ConfigResult;

import de.greenrobot.event.EventBus;

/**
 * Splash step 1: asks the server for the config version; on a new target version posts 220,
 * fetches that config, stores it, marks its images as not loaded yet and posts 225. Failures
 * post 224 (version check) or 226 (config), which LoadConfigActivity answers with a retry dialog.
 */
public class LoadConfigIntentService extends IntentService implements ConfigVersionListener, ConfigResponseListener {

    public LoadConfigIntentService() {
        super("LoadConfigIntentService");
    }

    public static void start(Context context) {
        // Each call queues another intent. IntentService handles them one at a time on its single
        // worker thread.
        context.startService(new Intent(context, LoadConfigIntentService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The answers arrive on the main thread after this service has stopped, so they use the
        // application context.
        try {
            ConfigManager.getInstance().fetchConfigVersion(getApplicationContext(), this);
        } catch (Exception e) {
            EventBus.getDefault().post(new ConfigResult(224, e));
        }
    }

    @Override
    public void onTargetVersion(String version) {
        // 220 goes out before the download starts. The splash therefore hears of a new version
        // even when fetchConfig then fails with 226.
        EventBus.getDefault().post(new ConfigResult(220, null));
        try {
            ConfigManager.getInstance().fetchConfig(getApplicationContext(), this, version);
        } catch (Exception e) {
            EventBus.getDefault().post(new ConfigResult(226, e));
        }
    }

    @Override
    public void onConfigReceived(String config) {
        try {
            // Order matters: the config is stored first, then its images are marked not loaded,
            // and 225 is posted last. A subscriber reacting to 225 finds both steps done.
            ConfigManager.getInstance().saveConfig(getApplicationContext(), config);
            ConfigManager.getInstance().setResourceReady(getApplicationContext(), false);
            EventBus.getDefault().post(new ConfigResult(225, null));
        } catch (Exception e) {
            // A failed save reports 226, the same code as a failed download.
            EventBus.getDefault().post(new ConfigResult(226, e));
        }
    }
}
