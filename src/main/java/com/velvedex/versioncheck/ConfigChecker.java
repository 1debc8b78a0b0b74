/*
 * Runs a repeating config version check on one background thread. Each run builds the version URL
 * and submits a network-only GET through TaskManager, and ConfigResponseHandler answers by calling
 * scheduleNext to repeat or stopChecking to end. start gives a 30-second cycle and startDelayed a
 * 15-minute one, because scheduleNext reuses the current initialDelaySeconds. The scheduled task
 * reads the shared context field, so start or startDelayed must run before any check.
 */
package com.velvedex.versioncheck;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;

import android.content.Context;
import android.util.Log;

import com.c.b.request.HttpResponse;
import com.c.b.request.GetRequest;
import com.core.net.task.TaskManager;
import com.velvedex.ApiConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ConfigChecker implements ConfigScheduler {
    final String logTag = "CheckConfigVersion";
    private static ConfigChecker INSTANCE = new ConfigChecker();
    ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    ScheduledFuture<?> scheduledCheck;

    Context context;
    final int retryDelaySeconds = 30;
    final int checkIntervalSeconds = 15*60;
    int initialDelaySeconds = retryDelaySeconds;

    Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            checkVersion(context);
        }
    };

    ConfigResponseHandler responseHandler = new ConfigResponseHandler(this);

    private ConfigChecker() {
    }

    public static ConfigChecker getInstance(){
        return INSTANCE;
    }

    private void checkVersion(Context context) {
        try{
            String checkConfigVersionUrl = ApiConfig.getInstance().buildVersionUrl(context);
            HttpResponse request = new GetRequest(checkConfigVersionUrl, responseHandler);
            request.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);
            TaskManager.getInstance(context).submit(getClass(), request);

        }catch(Exception e){
            // A failure here is only logged and schedules nothing, so checking halts until start
            // or startDelayed is called again.
            Log.e(logTag, "error : "+e.toString());
        }
    }

    public void start(Context context){
        // Registers with EventBus only once, so repeated start calls do not register twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.context = context;
        initialDelaySeconds = retryDelaySeconds;
        scheduleNext();
    }

    @Override
    public void scheduleNext() {
        // Cancelling first keeps at most one check pending, so repeated start calls do not stack
        // timers; cancel(true) also interrupts a run already in progress.
        if(scheduledCheck != null){
            scheduledCheck.cancel(true);
        }
        scheduledCheck = executor.schedule(checkTask, initialDelaySeconds, TimeUnit.SECONDS);
    }

    public void startDelayed(Context context) {
        this.context = context;
        initialDelaySeconds = checkIntervalSeconds;
        scheduleNext();
    }

    @Override
    public void stopChecking() {
        scheduledCheck.cancel(true);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus posts NoSubscriberEvent when nothing receives an event; if that event was a
     * ConfigMessage, checking stops and the delay resets to 30 seconds.
     */
    public void onEvent(NoSubscriberEvent event) {
        if(event.originalEvent instanceof ConfigMessage){
            this.initialDelaySeconds = retryDelaySeconds;
            this.stopChecking();
        }
    }
}
