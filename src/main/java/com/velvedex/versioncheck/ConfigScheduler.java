package com.velvedex.versioncheck;

/**
 * The polling side of the version check: ConfigResponseHandler tells it to check again later or
 * to stop.
 */
public interface ConfigScheduler {
    /**
     * Plans one more version check. stopChecking ends the polling.
     */
    void scheduleNext();

    void stopChecking();
}
