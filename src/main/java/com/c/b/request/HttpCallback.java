package com.c.b.request;

public interface HttpCallback {

    /**
     * Called when a response is received.
     */
    public void onResponse(int state, HttpResponse call, String response);

    /**
     * Called when an error response is received.
     */
    public void onError(int state, HttpResponse call, Exception e);

    /**
     * The argument order differs from onError: call comes first, then state.
     */
    public void onFailure(HttpResponse call, int state, Exception e);

}
