/*
 * Base for a request that runs as a prioritized task. call and execute run loadData, which checks
 * the cache policy and may deliver a value from the TaskManager cache store. Unless a cached value
 * already answered or the cache read failed, it then calls the subclass's fetch. Results and
 * errors go to the TaskListener set through setResponseCallback. Failures of fetch pass through a
 * RetryPolicy that belongs to this instance and is never replaced, so one instance has one retry
 * budget. The setters have to be called before execution, because loadData reads these fields
 * while the task runs.
 */
package com.c.b.request;

import android.util.Log;

import java.io.IOException;
import java.net.UnknownHostException;

import com.c.b.retry.DefaultRetryPolicy;
import com.c.b.retry.RetryPolicy;
import com.core.net.task.PrioritizedCallable;
import com.core.net.task.TaskListener;
import com.core.net.task.TaskManager;

/**
 * An HTTP response.
 */
public abstract class HttpResponse implements PrioritizedCallable {

    protected String tag = HttpResponse.class.getName();

    private HttpCallback requestListener = null;

    private TaskListener responseCallback = null;

    /**
     * Under the default NETWORK_ONLY, loadData never touches the cache store and always goes to
     * fetch.
     */
    private CachePolicy cachePolicy = CachePolicy.NETWORK_ONLY;

    private ResponseListener listener;

    private int priority = 50;

    private TaskManager cacheStore;

    /**
     * The fetch implementations compare this with "bzip2". Any other value, including this
     * default, means the body is read uncompressed.
     */
    private String encoding = "none";

    /** The request URL. */
    protected String url = "";

    /**
     * Created once per instance with no setter, so its decremented count carries across every
     * retry of this instance.
     */
    private RetryPolicy retryPolicy = new DefaultRetryPolicy();

    /**
     * Values are in milliseconds: 300000 is five minutes to connect and 60000 is one minute to
     * read. GetRequest applies these, while PostRequest sets its own shorter values.
     */
    private int connectTimeout = 300000;

    private int readTimeout = 60000;

    public enum CachePolicy {
        /**
         * Uses the cached response; falls back to the network when the cache is empty.
         */
        CACHE_ONLY,

        /** Will not use the cache. */
        NETWORK_ONLY,

        /**
         * Delivers the cached value, or a cache-empty error, through the callback first, and
         * loadData then still runs the network fetch.
         */
        CACHE_WITH_BACKGROUND_NETWORK,

    }

    public interface ResponseListener {
        public void onLog(String logMessage);
    }



    protected HttpResponse(String url,  HttpCallback listener) {
        this.url = url;
        this.requestListener = listener;
    }

    /**
     * retry on error
     * @param error
     */
    private void retryOnError(Exception error) {
        // canRetry uses up one attempt before it answers. With the default count of 3, the first
        // two failures are retried, logged with counts 2 and 1. The third failure is reported
        // through notifyError, so there are three fetches in all.
        boolean canRetry = retryPolicy.canRetry();
        if (canRetry) {
            Log.d(tag, "retry count : " + retryPolicy.getRetryCount()
                    + " on url : " + getUrl());
            if (getResponseCallback() != null)
                getResponseCallback().onError(this,retryPolicy.getRetryCount(), error);
            try {
                // This blocks the task thread for the policy's delay, 3000 ms by default. An
                // interrupt is only printed and clears the interrupt status, and the retry then
                // goes ahead.
                Thread.sleep(retryPolicy.getTimeout());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The retry recurses on the same thread, so each further attempt nests loadFromNetwork
            // inside retryOnError until one succeeds or the policy runs out.
            loadFromNetwork();
        } else {
            Log.e(tag, "retry end : " + retryPolicy.getRetryCount()
                    + " on url : " + getUrl());
            notifyError(error);
        }
    }

    /**
     * notify callBack on error
     * @param error
     */
    private void notifyError(Exception error) {
        // Every error report goes to onCacheError whatever its source, and it is dropped when no
        // callback is set.
        if (getResponseCallback() != null)
            getResponseCallback().onCacheError(this, error);
    }

    /**
     * deliver cached response on cache call back
     * @param cachedResponse
     */
    private void deliverCachedResponse(String cachedResponse) {
        // A null or empty value counts as a miss and goes to onNetworkError. The callback is not
        // null-checked here; in loadData the resulting exception is caught and passed to
        // notifyError.
        if (cachedResponse != null && cachedResponse.length() > 0) {
            getResponseCallback().onNetworkResponse(this, cachedResponse);
        } else {
            getResponseCallback().onNetworkError(this, new Exception("Cache is empty\n"));
        }
    }

    /**
     * all operation to submit start here
     */
    private void loadData() {

        Log.d(tag + "_startGetData", getUrl());
        // True means the network load still runs. It is cleared only when CACHE_ONLY found a
        // non-empty cached value or when a cache read threw.
        boolean useCacheResponse = true;

        if (listener != null) {
            listener.onLog("start GetData : " + getUrl());
        }

        try {
            if (getCachePolicy() == CachePolicy.CACHE_ONLY) {

                String cachedResponse = getCacheStore().getCachedValue(getUrl());
                // This uses the same emptiness test as deliverCachedResponse, so under CACHE_ONLY
                // a miss never reaches the cache-empty error and falls through to the network.
                if (cachedResponse != null && cachedResponse.length() > 0) {

                    //deliver response
                    deliverCachedResponse(cachedResponse);
                    useCacheResponse = false;
                }

            } else if (getCachePolicy() == CachePolicy.CACHE_WITH_BACKGROUND_NETWORK) {
                //deliver response first
                try {
                    // A failure in this cache read is reported but leaves the network load
                    // enabled. The outer catch instead turns the network load off.
                    deliverCachedResponse(getCacheStore().getCachedValue(getUrl()));
                } catch (Exception error) {
                    notifyError(error);
                }
                //then do background update
            }

        } catch (Exception error) {
            useCacheResponse = false;
            notifyError(error);
        }
        if (useCacheResponse) {
            loadFromNetwork();
        }
    }

    /**
     * load from network using get or post request
     */
    private void loadFromNetwork() {
        try {
            Log.i(tag,"request "+getRetryPolicy().getRetryCount()+" loadFromNetwork  on hashcode : "+hashCode());
            String response_data = fetch();

            //fetch data from server and update cache
            if (getResponseCallback() != null) {
                // Each successful fetch is passed to onCacheUpdated, whatever the cache policy.
                getResponseCallback().onCacheUpdated(this, response_data);
            }
        } catch (UnknownHostException error) {
            retryOnError(error);

        } catch (IOException error) {
            // Only an IOException whose message contains the uppercase text "NOT FOUND" is
            // retried. Other I/O failures are reported once, with no retry.
            if (error.getMessage() != null && error.getMessage().contains("NOT FOUND")) {
                retryOnError(error);
            } else {
                notifyError(error);
            }

        } catch (Exception error) {

            notifyError(error);
        }


    }

    @Override
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCacheStore(TaskManager cacheStore) {
        this.cacheStore = cacheStore;
    }

    public void setResponseCallback(TaskListener responseCallback) {
        this.responseCallback = responseCallback;
    }

    public void setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public abstract String fetch() throws IOException;


    /**
     * Runs the whole load on the calling thread, including any retry sleeps. It returns 1 whatever
     * the outcome, which is reported only through the callback.
     */
    public Long execute() {
        loadData();
        return 1l;
    }

    @Override
    public Object call() {
        return execute();
    }

    /**
     * After clear, the null-checked callback calls are skipped. A cache policy other than
     * NETWORK_ONLY then makes the cache read throw, which loadData catches and passes to the now
     * absent callback.
     */
    public void clear() {
        cacheStore = null;
        requestListener = null;
        responseCallback = null;
    }

    public String getUrl() {
        return url;
    }


    public String getEncoding() {
        return encoding;
    }

    public HttpCallback getRequestListener() {
        return requestListener;
    }

    public TaskListener getResponseCallback() {
        return responseCallback;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }

    public TaskManager getCacheStore() {
        return cacheStore;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

}
