/*
 * Passes a config response body unchanged to the listener when its error_code is "0"; parse
 * failures and transport errors are instead posted on EventBus as a ConfigResult with code 226.
 */
package com.velvedex.callback;

import de.greenrobot.event.EventBus;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.velvedex.result.ConfigResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSuccessCallback implements HttpCallback{

    private ConfigResponseListener callback;

    public ConfigSuccessCallback(ConfigResponseListener callback){
        this.callback = callback;
    }

    private void parseSuccess(String body) throws JSONException {

        JSONObject json = new JSONObject(body);
        // getString throws JSONException when error_code is missing, and onResponse turns that
        // into a code 226 result.
        String errorCode = json.getString("error_code");

        // Any other error_code produces neither a listener call nor an event.
        if (errorCode.equals("0")) {
            callback.onConfigReceived(body);
        }
    }

    @Override
    public void onResponse(int flag, HttpResponse httpRequest, String body) {
        try {
            parseSuccess(body);
        }catch(Exception e){
            EventBus.getDefault().post(new ConfigResult(226, e));
        }
    }

    @Override
    public void onFailure(HttpResponse request, int requestId, Exception error) {

    }

    @Override
    public void onError(int flag, HttpResponse httpRequest, Exception ex) {
        EventBus.getDefault().post(new ConfigResult(226, ex));
    }
}
