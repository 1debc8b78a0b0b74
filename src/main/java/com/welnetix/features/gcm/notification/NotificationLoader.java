/*
 * Holds two HTTP callbacks, each built once per loader. The no-op one serves requests whose reply
 * is ignored, such as the opened report from NotificationItemModule. The list one parses the JSON
 * reply, stores the list in the fragment, redraws it and stops the swipe spinner.
 */
package com.welnetix.features.gcm.notification;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.gcm.NotificationListFragment;
import com.torbeza.model.notification.ResponseNotiModel;

public class NotificationLoader {
    private NotificationListFragment fragment;
    private NoOpLoadCallback emptyCallback;
    private NotificationListCallback listCallback;

    public NotificationLoader(NotificationListFragment fragment) {
        this.fragment = fragment;
        listCallback = new NotificationListCallback();
        emptyCallback = new NoOpLoadCallback();
    }

    public NoOpLoadCallback getEmptyCallback() {
        return emptyCallback;
    }

    public NotificationListCallback getListCallback() {
        return listCallback;
    }

    public class NoOpLoadCallback implements HttpCallback {
        /**
         * The private constructor lets only the enclosing loader create it, so getEmptyCallback
         * returns the same instance every time.
         */
        private NoOpLoadCallback() {
        }

        @Override
        public void onError(int requestId, HttpResponse request, Exception e) {

        }

        @Override
        public void onResponse(int requestId, HttpResponse request, String resultString) {

        }

        @Override
        public void onFailure(HttpResponse request, int reasonCode, Exception e) {

        }
    }

    /**
     * The string-result handler updates the list; on error only the swipe spinner is stopped, and
     * on the reason-code path it is not stopped here.
     */
    public class NotificationListCallback implements HttpCallback {
        private NotificationListCallback() {
        }

        @Override
        public void onError(int requestId, HttpResponse request, Exception e) {
            fragment.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onResponse(int requestId, HttpResponse request, String resultString) {
            ResponseNotiModel data = GsonProvider.getInstance().getGson().create().fromJson(resultString, ResponseNotiModel.class);
            // The list is stored before refreshList runs, because refreshList reads it back
            // through getNotifications.
            fragment.setNotifications(data.getResults().getNotification_list());
            fragment.getComponents().getUiHelper().refreshList();
            // The spinner is stopped only after the list has been redrawn.
            fragment.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(HttpResponse request, int reasonCode, Exception e) {

        }
    }
}
