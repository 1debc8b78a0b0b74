/*
 * When Firebase reports a new instance ID token, onTokenRefresh reads the current token and passes
 * it to registerToken. registerToken saves the token through CMSManager, then sends it to the
 * server as a GET request whose URL GcmNotificationManager.regisToken builds. The request is
 * queued on TaskManager under this class. The response body is parsed as an ApiResponse, and any
 * status other than "0" is shown through showError; nothing is done on error or failure.
 */
package com.welnetix.features.gcm.regis;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.c.b.request.GetRequest;
import com.core.net.task.TaskManager;
import com.welnetix.applications.GsonProvider;
import com.welnetix.utilities.response.ApiResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.GcmNotificationManager;

public class RegisTokenToSPNIntentService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        registerToken(refreshedToken);
    }

    /**
     * Stores the token locally and registers it with the CMS server.
     */
    private void registerToken(final String token) {
        // The token is stored before the request is built, so the saved value changes even when
        // the server call later fails.
        CMSManager.getInstance().setGCM_TOKEN(getApplicationContext(), token);

        HttpCallback cb = new HttpCallback() {
            @Override
            public void onError(int priority, HttpResponse request, Exception e) {
            }

            @Override
            public void onResponse(int priority, HttpResponse request, String result) {
                ApiResponse apiResponse = GsonProvider.getInstance().getGson().create()
                        .fromJson(result, ApiResponse.class);
                // A status other than "0" is shown with showError; a "0" status is left without
                // further handling.
                if (!apiResponse.getStatus().equalsIgnoreCase("0")) {
                    apiResponse.showError(getApplicationContext());
                }
            }

            @Override
            public void onFailure(HttpResponse request, int progress, Exception e) {

            }
        };
        String url = com.torbeza.generateUrl.GcmNotificationManager.regisToken(getApplicationContext(), token);
        HttpResponse request = new GetRequest(url, cb);
        request.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);
        // Submitting under this class groups the request by that key, the same kind of key
        // HighlightFragment passes to cancelTasks to target its own requests.
        TaskManager.getInstance(getApplicationContext()).submit(this.getClass(), request);
    }
}
