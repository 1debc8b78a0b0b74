/*
 * Turns a version-check reply into scheduler calls and user messages. error_code 0 schedules the
 * next check and posts an up-to-date ConfigMessage, while any other code stops checking and posts
 * a message for the three known codes. Transport errors and unparseable bodies only reschedule, so
 * a failed check is retried after the current delay.
 */
package com.velvedex.versioncheck;

import de.greenrobot.event.EventBus;

import android.util.Log;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;

import org.json.JSONObject;

public class ConfigResponseHandler implements HttpCallback {
    private final String logTag = "ConfigHttp";
    ConfigScheduler checker;

    public ConfigResponseHandler(ConfigScheduler checker){
        this.checker = checker;
    }

    @Override
    public void onError(int requestId, HttpResponse request, Exception error) {
        checker.scheduleNext();
    }

    @Override
    public void onFailure(HttpResponse request, int requestId, Exception error) {

    }

    @Override
    public void onResponse(int code, HttpResponse httpRequest, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errorCode = json.getString("error_code");

            if(errorCode.equals("0")){
                // This runs before the post, so if no one subscribes to ConfigMessage, the
                // resulting NoSubscriberEvent makes ConfigChecker cancel the check just scheduled.
                checker.scheduleNext();
                EventBus.getDefault().post(new ConfigMessage("Config is up-to-date."));
            }else{
                // Unknown non-zero codes also stop checking but post no message.
                checker.stopChecking();
                if(errorCode.equals("31001")){
                    //update
                    EventBus.getDefault().post(new ConfigMessage("SHOPPENING needs to be updated version."));
                }else if(errorCode.equals("31002")){
                    //expired
                    EventBus.getDefault().post(new ConfigMessage("Package is Expired."));
                }else if(errorCode.equals("31003")){
                    EventBus.getDefault().post(new ConfigMessage("SHOPPENING needs to be updated in PlayStore."));
                }
            }
        }catch (Exception e) {
            Log.e(logTag, "error : "+e.toString());
            checker.scheduleNext();
        }
    }
}
