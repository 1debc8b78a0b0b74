/*
 * Counts down attempts for one request. canRetry grants a retry while the count is above 1 and
 * decrements it, so a count of 3 allows two retries. getTimeout gives the fixed pause between
 * them.
 */
package com.c.b.retry;

public class DefaultRetryPolicy implements RetryPolicy{

    /**
     * The current retry count.
     */
    private int retryCount = 3;

    private long timeoutMs = 3000;

    public DefaultRetryPolicy() {
        this(3, 3000);
    }

    public DefaultRetryPolicy(int retryCount, long timeoutMs)
    {
        this.retryCount = retryCount;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public boolean canRetry() {
        if(retryCount>1){
            retryCount--;
            return true;
        }else {
            return false;
        }
    }

    @Override
    public long getTimeout() {
        return timeoutMs;
    }
}
