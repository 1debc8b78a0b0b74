package com.velvedex.callback;

/**
 * Receives the raw config document (error_code "0") fetched by ConfigManager.fetchConfig, from
 * the server or from the bundled asset config.
 */
public interface ConfigResponseListener {
    /**
     * config is the whole document as text. LoadConfigIntentService stores it unchanged.
     */
    void onConfigReceived(String config);
}
