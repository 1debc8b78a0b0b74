package com.velvedex.sync;

import android.content.Context;

import com.velvedex.checker.ConfigRestartEvent;
import com.velvedex.versioncheck.DialogClosedEvent;

import de.greenrobot.event.EventBus;

/**
 * Links the version poll to a reload: while a screen is started, closing a config dialog
 * (DialogClosedEvent) posts a ConfigRestartEvent, so the app goes back to the splash and loads
 * the config again.
 */
public class ConfigSync {
    /**
     * Created eagerly, one per process. start and stop from different screens act on the same
     * registration.
     */
    private static ConfigSync instance = new ConfigSync();

    private ConfigSync() {
    }

    public static ConfigSync getInstance() {
        return instance;
    }

    public void start(Context context) {
        // Calling start again from another screen does nothing. greenrobot EventBus throws when
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void stop(Context context) {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread, so the restart event is posted from wherever the dialog was
     * closed.
     */
    public void onEvent(DialogClosedEvent event) {
        EventBus.getDefault().post(new ConfigRestartEvent());
    }
}
