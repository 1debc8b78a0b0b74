/*
 * Fetches the store list with a cached request and puts the result into the shared state. The list
 * is replaced, the marker map is cleared, and when the map is ready and the list is not empty, the
 * list view and the markers are redrawn; otherwise the empty-state layout is shown.
 * loadList(true), used by swipe refresh, goes to the refresh listener, and loadList(false) goes to
 * the normal one. Both listeners use handleResponse and stop the spinner, but they react
 * differently to errors. A body identical to the stored query is skipped.
 */
package com.welnetix.features.store.controllers;

import android.util.Log;
import android.view.View;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.welnetix.global_helper.EntityFieldsConfig;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.storelocation.StoreListResponseModel;

public class ListLoader {

    private StoreBaseVariable variables;
    private ListResponseListener responseListener;
    private ListRefreshResponseListener refreshResponseListener;

    public ListLoader(StoreBaseVariable variables) {
        this.variables = variables;
        responseListener = new ListResponseListener();
        refreshResponseListener = new ListRefreshResponseListener();
    }

    private void handleResponse(String body) {
        // A body equal to the stored query is skipped. Any other body is stored as the query.
        if (!variables.getQuery().equals(body)) {
            variables.setQuery(body);

            try {
                StoreListResponseModel responseModel = GsonProvider.getInstance().getGson().create().fromJson(body, StoreListResponseModel.class);
                // The current list object is emptied and then replaced by the parsed shopping
                // list.
                variables.getStoreList().clear();
                variables.setStoreList(responseModel.getResults().getShoppening_list());

                // The marker map is cleared even when no map is ready, so keys from the old list
                // are dropped; refreshMarkers clears it again before it adds new markers.
                variables.getMarkerMap().clear();
                // Drawing needs both a stored map and at least one store; in every other case the
                // empty-state layout is shown.
                if (variables.getMap() != null && variables.getStoreList().size() > 0) {
                    variables.getNoItemLayout().setVisibility(View.GONE);
                    variables.getPresenter().getListViewSetup().updateList();
                    variables.getPresenter().getListMapMarkers().refreshMarkers();
                }
                else {
                    variables.getNoItemLayout().setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // The query was already updated before parsing, so if this exact body failed, the
                // next identical body is skipped and not retried.
                Log.e("NetworkHelper", e.toString());
            }
        }
    }

    public void loadList(boolean forceUpdate) {
        // The URL is built from the page config's layout id and the location entity fields, with
        // an empty last argument.
        String url = ListManager.getListUrl(variables.getContext(), variables.getPageConfig().applayoutId, EntityFieldsConfig.locationEntityFields, "");

        // forceUpdate only picks the listener; the request itself is the same in both cases.
        if (forceUpdate) {
            RequestHelper.sendCachedRequest(variables.getContext(), refreshResponseListener, url, true, variables.getClass(), 0, "none");
        } else {
            RequestHelper.sendCachedRequest(variables.getContext(), responseListener, url, true, variables.getClass(), 0, "none");

        }
    }

    private class ListResponseListener implements HttpCallback {
        @Override
        public void onFailure(HttpResponse response, int requestType, Exception e) {}

        @Override
        public void onResponse(int responseCode, HttpResponse response, String body) {
            handleResponse(body);

            if (variables.getSwipeRefreshLayout() != null) {
                variables.getSwipeRefreshLayout().setRefreshing(false);
            }
        }

        @Override
        public void onError(int responseCode, HttpResponse response, Exception e) {
            // Only response code 1002 posts an update event with false. The spinner is stopped for
            // every error code.
            if (responseCode == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
            variables.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private class ListRefreshResponseListener implements HttpCallback {
        @Override
        public void onFailure(HttpResponse response, int requestType, Exception e) {

        }

        @Override
        public void onResponse(int responseCode, HttpResponse response, String body) {
            handleResponse(body);
            if (variables.getSwipeRefreshLayout() != null) {
                variables.getSwipeRefreshLayout().setRefreshing(false);
            }
        }

        @Override
        public void onError(int responseCode, HttpResponse response, Exception e) {
            // On a refresh error with an empty list, only the empty-state layout is shown and no
            // event is posted, even for 1002. With stores loaded, 1002 posts the event and the
            // list stays as it is.
            if (variables.getStoreList().size() == 0) {
                variables.getNoItemLayout().setVisibility(View.VISIBLE);
            } else if (responseCode == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
            if (variables.getSwipeRefreshLayout() != null) {
                variables.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    }
}
