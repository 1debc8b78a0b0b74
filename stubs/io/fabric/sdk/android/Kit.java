/*
 * Stand-in for Fabric's io.fabric.sdk.android.Kit, which no registry serves; a kit that
 * Fabric.with starts (Crashlytics, Twitter kits).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
