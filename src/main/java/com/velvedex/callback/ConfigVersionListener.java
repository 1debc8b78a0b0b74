package com.velvedex.callback;

/**
 * Receives the config version the server wants the app to load (version check answer 31001).
 */
public interface ConfigVersionListener {
    /**
     * LoadConfigIntentService passes version unchanged to fetchConfig as the config to download.
     */
    void onTargetVersion(String version);
}
