/*
 * Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterCore, which no registry serves:
 * the core kit handed to Fabric.with with the app's auth config; it signs nobody in.
 */
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit {

    private final TwitterAuthConfig authConfig;

    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }
}
