package com.core.net.task;

import com.c.b.request.HttpResponse;

/**
 *
 * Listener Interface to listen HttpResponse object states
 *
 */

public interface TaskListener {

    /**
     * Each method may be called from a worker thread; TaskManager moves callbacks to the main
     * thread.
     */
    public void onError(HttpResponse response, int errorCode, Exception error);

    // for cache only taskListeners
    public void onCacheUpdated(HttpResponse response, String cachedValue);

    public void onCacheError(HttpResponse response, Exception error);

    // for only network typed taskListeners
    public void onNetworkResponse(HttpResponse response, String value);

    public void onNetworkError(HttpResponse response, Exception ex);

}
