package com.welnetix.utilities;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.widget.Toast;

import com.welnetix.state2.ContextHolder;

import java.util.List;

public class CustomTabsHelper {

    public static void openCustomTab(Activity activity,
                                     CustomTabsIntent customTabsIntent,
                                     Uri uri, OpenUriFallback fallback) {
        // Resolved on every call, so a provider installed or removed since binding is picked up
        // here.
        String packageName = CustomTabsPackageFinder.findPackageName(activity);

        // No Custom Tabs package was found, so the fallback (if any) opens the uri
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package makes the tab open in the resolved provider rather than a
            // chooser.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    private CustomTabsClient client;
    private CustomTabsSession session;
    private ConnectionListener connectionListener;

    /**
     * Returns null while unbound; the session is created lazily once and reused until the client
     * is dropped.
     */
    public CustomTabsSession getSession() {
        if (client == null) {
            // Clearing here keeps a session from a disconnected client from being handed out.
            session = null;
        } else if (session == null) {
            session = client.newSession(new CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int event, Bundle extras) {
                    super.onNavigationEvent(event, extras);
                }
            });
        }
        return session;
    }

    private CustomTabsServiceConnection serviceConnection;

    /** The connection of the binding, or null while nothing is bound. */
    public CustomTabsServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    public interface OpenUriFallback {

        /**
         * Opens the URI when no Custom Tabs provider is available
         *
         * @param activity the activity used to start the fallback
         * @param uri      the Uri to be opened
         */
        void openUri(Activity activity, Uri uri);
    }

    public void bindCustomTabsService(Activity activity) {
        // Binding happens at most once; after a disconnect the system connects the same binding
        // again, and the activity unbinds it when it is destroyed.
        if (serviceConnection != null) return;

        String packageName = CustomTabsPackageFinder.findPackageName(activity);
        if (packageName == null) return;

        serviceConnection = new CustomTabsServiceConnection() {

            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                CustomTabsHelper.this.client = client;
                // Warms up the browser process as soon as the service is available.
                CustomTabsHelper.this.client.warmup(0L);
                if (connectionListener != null) {
                    connectionListener.onConnected();
                }
                // Creates the session eagerly so a following mayLaunchUrl can use it.
                getSession();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The session field is left as is, but getSession discards it on the next call
                // because client is null.
                CustomTabsHelper.this.client = null;
                if (connectionListener != null) {
                    connectionListener.onDisconnected();
                }
            }
        };
        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection);
    }


    // Tells the browser that the uri is likely to be opened
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        // Returns false until the service has connected.
        if (client == null) return false;

        CustomTabsSession session = getSession();

        return session != null && session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
