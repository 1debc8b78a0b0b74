/*
 * Runs HttpResponse tasks on a priority-ordered thread pool and relays their outcomes to each
 * task's request listener on the main thread. submit registers this manager as the task's callback
 * and cache handler, then tracks the resulting Future and the task under a key built from the
 * caller class hash code and the URL, which cancelTasks later matches. Network results are
 * reported with code 1001 and cache results with 1002. Cache values are read synchronously from
 * SqliteCacheStore and written back on an AsyncTask.
 */
package com.core.net.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.core.net.cache.CacheEntry;
import com.core.net.cache.CacheStore;
import com.core.net.cache.SqliteCacheStore;
import com.c.b.request.HttpResponse;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *
 * TaskManager submits HttpResponse objects to its pool for execution
 *
 */
public class TaskManager implements TaskListener {

    /**
     * Static and read when the instance fields below are initialised, so changes affect only
     * TaskManager instances created afterwards.
     */
    public static int QUEUE_CAPACITY = 12, MAX_POOL_SIZE = 12, CORE_POOL_SIZE = 3;
    public static long KEEP_ALIVE_SECONDS = 60;

    private final String TAG = TaskManager.class.getName();

    private Context context;

    // work queue of the thread pool, ordered by task priority
    PriorityBlockingQueue<Runnable> taskQueue =
            new PriorityBlockingQueue<Runnable>(QUEUE_CAPACITY, PriorityFuture.COMPARATOR);

    /**
     * Since a PriorityBlockingQueue never reports itself full, ThreadPoolExecutor only adds
     * threads up to CORE_POOL_SIZE; further tasks wait in the queue ordered by
     * PriorityFuture.COMPARATOR, lowest priority value first and, on ties, earliest created first.
     */
    PriorityThreadPool executor = new PriorityThreadPool(CORE_POOL_SIZE, MAX_POOL_SIZE, 0, TimeUnit.MILLISECONDS, taskQueue);

    /**
     * Both tables share keys of the form classHash_url, e.g. class hash 12345 and URL u give
     * 12345_u; a second submit with the same class and URL replaces the earlier entries.
     */
    Hashtable<String, Future<?>> futures = new Hashtable<String, Future<?>>();

    Hashtable<String, HttpResponse> tasks = new Hashtable<String, HttpResponse>();

    private static TaskManager instance;

    private CacheStore cacheStore;

    private Handler handler;

    public TaskManager(Context context) {
        this.context = context;
        this.cacheStore = SqliteCacheStore.getInstance(this.context);
        this.handler = new Handler(Looper.getMainLooper());
        // On rejection the thread that called execute sleeps one second and then hands the task to
        // the executor again.
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {

            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                // wait a second, then hand the rejected task to the executor again
                Log.e(TAG, "DemoTask Rejected : " + ((HttpResponse) r).getUrl());
                Log.e(TAG, "Waiting for a second !!");
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                Log.e(TAG, "Lets add another time : " + ((HttpResponse) r).getUrl());
                e.execute(r);
            }
        });
        // Starts all CORE_POOL_SIZE threads now instead of on the first submit.
        executor.prestartAllCoreThreads(); // prestart all core threads
    }

    /**
     * Lazily creates one shared manager; only the first call's Context is used.
     */
    public static TaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskManager(context);
        }
        return instance;
    }

    /**
     * Returns an empty string, never null, when no row exists or its value is null.
     */
    public String getCachedValue(String key) {
        CacheEntry cachedEntry = (CacheEntry) cacheStore.get(key);
        if(cachedEntry != null && cachedEntry.getValue() != null) {
            return cachedEntry.getValue();
        }
        return "";
    }

    /**
     * Listener callbacks are posted to the main looper and skipped when the task has no request
     * listener.
     */
    @Override
    public void onError(final HttpResponse response, final int errorCode, final Exception error) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (response.getRequestListener() != null) {
                    response.getRequestListener().onFailure(response, errorCode, error);
                }
            }
        });
    }

    @Override
    public void onCacheError(final HttpResponse response, final Exception error) {
        // InterruptedException is only logged; other errors reach the listener's onError with code
        // 1002.
        if(error instanceof InterruptedException) {
            Log.e(TAG, "error : " + error.getMessage());
        } else {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (response.getRequestListener() != null) {
                        response.getRequestListener().onError(1002, response, error);
                    }
                }
            });
        }
    }

    @Override
    public void onCacheUpdated(final HttpResponse response, final String cachedValue) {
        // For the two cache-first policies the new value is stored and reported only when it
        // changed; any other policy passes it to the listener unconditionally. Exceptions in the
        // first branch are sent to onError with code 1002.
        if (response.getCachePolicy() == HttpResponse.CachePolicy.CACHE_WITH_BACKGROUND_NETWORK
                || response.getCachePolicy() == HttpResponse.CachePolicy.CACHE_ONLY) {
            try {
                String previousCachedData = getCachedValue(response.getUrl());
                // getCachedValue never returns null, so this requires a non-empty value that
                // differs from the stored one; e.g. stored abc and new abc is skipped, while
                // stored empty and new abc is written.
                if(cachedValue != null && cachedValue.length() > 0 && previousCachedData != null && !previousCachedData.equals(cachedValue)) {
                    // The write runs asynchronously, so the listener may be called before the new
                    // value is in the database.
                    updateCache(response, cachedValue);
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getRequestListener() != null) {
                                response.getRequestListener().onResponse(1002, response, cachedValue);
                            }
                        }
                    });
                }
            } catch (final Exception e) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getRequestListener() != null) {
                            response.getRequestListener().onError(1002, response, e);
                        }
                    }
                });
            }
        } else {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (response.getRequestListener() != null) {
                        response.getRequestListener().onResponse(1002, response, cachedValue);
                    }
                }
            });
        }
    }

    /**
     * Cancels all requests submitted for the given class
     */
    public void cancelTasks(Class<?> clz) {
        Enumeration<String> enumeration = futures.keys();
        while (enumeration.hasMoreElements()) {
            String tag = enumeration.nextElement();
            // Matches keys by substring of the class hash code; e.g. class hash 12345 matches key
            // 12345_u.
            if(tag.contains(String.valueOf(clz.hashCode()))) {
                // A failure for one key, such as cancelFuture throwing for a null Future, is
                // printed and leaves that key's entries in both tables while the loop continues.
                try {
                    cancelFuture(futures.get(tag));
                    tasks.get(tag).clear();
                    tasks.remove(tag);
                    futures.remove(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * submits given HttpResponse
     *
     * @param task the task to execute
     */

    public void submit(Class<?> clz, HttpResponse task) {
        // we add the listener to the task object so we can process its states
        task.setResponseCallback((TaskListener) this);
        task.setCacheStore(this);
        Future<?> future = executor.submit(task);
        futures.put(clz.hashCode() + "_" + task.getUrl(), future);
        tasks.put(clz.hashCode() + "_" + task.getUrl(), task);
    }

    public void postToMain(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Throws for a null Future; a done or already cancelled Future is left alone, otherwise
     * cancel(true) also interrupts a running task.
     */
    public void cancelFuture(Future<?> fut) throws Exception {
        if (fut == null) {
            throw new Exception("Null Future<?>.");
        }

        if (!fut.isDone() && !fut.isCancelled()) {
            if (fut.cancel(true)) {
                Log.d(TAG, "Running task cancelled.");
            } else {
                Log.d(TAG, "Running task cannot be cancelled.");
            }
        }
    }

    @Override
    public void onNetworkError(final HttpResponse response, final Exception e) {
        // InterruptedException is only logged; other network errors reach the listener's onError
        // with code 1001.
        if(e instanceof InterruptedException) {
            Log.e(TAG, "error : " + e.getMessage());
        } else {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (response.getRequestListener() != null) {
                        response.getRequestListener().onError(1001, response, e);
                    }
                }
            });
        }
    }

    @Override
    public void onNetworkResponse(final HttpResponse response, final String s) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (response.getRequestListener() != null) {
                    response.getRequestListener().onResponse(1001, response, s);
                }
            }
        });
    }

    /**
     * Stores the value in the cache in the background, keyed by the task
     */
    public void updateCache(final HttpResponse task, final String value) {
        // Returns at once; the entry keyed by the task URL is written off the calling thread.
        new CacheWriteTask(task, value).execute();
    }

    /**
     * AsyncTask for update cache part
     */
    private class CacheWriteTask extends AsyncTask<Void, Void, Void> {

        HttpResponse task;
        String value;

        private CacheWriteTask(HttpResponse task, String value) {
            this.task = task;
            this.value = value;
        }

        /**
         * Keys the entry by the task's URL, the same key getCachedValue reads with in
         * onCacheUpdated.
         */
        protected Void writeCache(Void... ignored) {
            CacheEntry entry = new CacheEntry();
            entry.setKey(task.getUrl());
            entry.setValue(value);
            cacheStore.put(entry);
            return null;
        }

        @Override
        protected Void doInBackground(Void... ignored) {
            return writeCache(ignored);
        }
    };
}
