package com.velvedex.callback;

import a.a.a.c_2;

import com.net.http.request.HttpCallback;
import com.net.http.request.HttpRequest;
import com.velvedex.result.ConfigResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSuccessCallback implements HttpCallback{

    private ConfigResponseListener callback;

    public ConfigSuccessCallback(ConfigResponseListener callback){
        this.callback = callback;
    }

    /**
     * Passes the whole raw body on only when error_code is "0"; other codes are dropped silently.
     */
    private void parseSuccess(String body) throws JSONException {

        JSONObject json = new JSONObject(body);
        String errorCode = json.getString("error_code");

        if (errorCode.equals("0")) {
            callback.onConfigReceived(body);
        }
    }

    @Override
    public void onSuccess(int flag, HttpRequest httpRequest, String body) {
        try {
            parseSuccess(body);
        }catch(Exception e){
            // Parse errors and failures both post code 226 with the cause.
            c_2.a().d(new ConfigResult(226, e));
        }
    }

    @Override
    public void onError(HttpRequest request, int requestId, Exception error) {

    }

    @Override
    public void onFailure(int flag, HttpRequest httpRequest, Exception ex) {
        c_2.a().d(new ConfigResult(226, ex));
    }
}
