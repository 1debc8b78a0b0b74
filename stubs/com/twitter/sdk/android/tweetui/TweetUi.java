/*
 * Stand-in for Twitter Kit's com.twitter.sdk.android.tweetui.TweetUi, which no registry serves:
 * the tweet-display kit handed to Fabric.with.
 */
package com.twitter.sdk.android.tweetui;

import io.fabric.sdk.android.Kit;

public class TweetUi extends Kit {
}
