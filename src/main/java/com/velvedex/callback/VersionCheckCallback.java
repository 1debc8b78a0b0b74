/*
 * Reads a version-check response by its error_code and reports the outcome. Most codes become
 * ConfigResult events posted on EventBus, while 31001 instead hands the target config version to
 * the listener. Malformed bodies and transport errors both end in a code 224 result.
 */
package com.velvedex.callback;

import de.greenrobot.event.EventBus;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.velvedex.result.ConfigResult;

import org.json.JSONObject;

public class VersionCheckCallback implements HttpCallback{

    private ConfigVersionListener listener;

    public VersionCheckCallback(ConfigVersionListener listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(int flag, HttpResponse httpRequest, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errorCode = json.getString("error_code");

            // Codes not listed here fall through with no event and no listener call.
            switch (errorCode){
                case "0":
                    EventBus.getDefault().post(new ConfigResult(221, null));
                    break;
                case "31002":
                    EventBus.getDefault().post(new ConfigResult(222, null));
                    break;
                case "31001":
                    // Requires a results object holding target_app_config_version; if either is
                    // missing, the JSONException reaches the catch and a 224 result is posted
                    // instead.
                    String version = json.getJSONObject("results").getString("target_app_config_version");
                    listener.onTargetVersion(version);
                    break;
                case "31003":
                    EventBus.getDefault().post(new ConfigResult(223, null));
                    String appMessage = json.getJSONObject("results").getString("download_url");
                    ConfigResult result = new ConfigResult(223, null);
                    result.setMessage(appMessage);
                    EventBus.getDefault().post(result);
                    break;
            }
        }catch (Exception e) {
            EventBus.getDefault().post(new ConfigResult(224, e));
        }
    }

    @Override
    public void onFailure(HttpResponse request, int requestId, Exception error) {

    }

    @Override
    public void onError(int flag, HttpResponse httpRequest, Exception ex) {
        // The exception passed in is replaced by one with a fixed message, so subscribers see that
        // text rather than the underlying cause.
        EventBus.getDefault().post(new ConfigResult(224, new Exception("No Internet Connection")));
    }
}
