package com.c.b.retry;

/**
 * An interface for determining how to perform retries for a given request.
 * All times are in units of milliseconds.
 */
public interface RetryPolicy {

    /**
     * Returns the current retry count.
     *
     * @return retry count
     */
    int getRetryCount();

    /**
     * Consumes one attempt and returns true if this policy has attempts remaining, false otherwise.
     */
    boolean canRetry();

    /**
     * Returns the delay to wait before the next retry.
     *
     * @return timeout
     */
    long getTimeout();
}
