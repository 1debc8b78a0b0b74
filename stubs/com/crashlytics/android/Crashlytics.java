/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which no registry serves: the
 * crash-reporting kit handed to Fabric.with; it sends no reports.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
