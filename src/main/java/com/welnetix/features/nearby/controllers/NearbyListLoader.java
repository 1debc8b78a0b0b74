/*
 * Turns the server's JSON reply for the nearby list into a model and pushes it into the fragment's
 * expandable recycler view. The fragment passes the inner callback to its request helper.
 * onResponse parses the output, switches the views through the view controller and calls
 * updateList. On the first load updateList builds the adapter chain; after that it only swaps the
 * items. The parsed model is kept between replies, and onError uses whether a model exists to
 * choose between the empty view and an update event.
 */
package com.welnetix.features.nearby.controllers;

import android.view.View;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.nearby.NearbyFragment;
import com.welnetix.features.nearby.adapter.NearbyAdapter;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.model.nearby.NearbyModel;

public class NearbyListLoader
{
    NearbyFragment host;
    NearbyModel model;
    ResponseCallback callback;

    public NearbyListLoader(NearbyFragment hostSection)
    {
        host = hostSection;
        callback = new ResponseCallback();
    }

    /**
     * On the first data, the adapter is wrapped by the expandable manager before the manager
     * attaches to the recycler view. Later calls reuse that wrapper and only notify it, so in this
     * class the attach happens once per adapter.
     */
    private void updateList()
    {
        if (host.getNearbyAdapter() == null)
        {
            host.setNearbyAdapter(new NearbyAdapter(model.getResults().getNearbylist(),host.getConfigKey()));
            host.setRecyclerAdapter(host.getExpandableManager().createWrappedAdapter(host.getNearbyAdapter()));
            host.getRecyclerView().setAdapter(host.getRecyclerAdapter());
            host.getRecyclerView().setHasFixedSize(false);
            host.getExpandableManager().attachRecyclerView(host.getRecyclerView());

            // Runs every group index through the manager right after attaching, using the number
            // of groups in the loaded list.
            int groupCount = model.getResults().getNearbylist().size();
            for(int i=0; i< groupCount ; i++ )
            {
                host.getExpandableManager().expandGroup(i);
            }
        }
        else
        {
            host.getNearbyAdapter().setItems(model.getResults().getNearbylist());
            host.getRecyclerAdapter().notifyDataSetChanged();
        }
    }

    public ResponseCallback getCallback()
    {
        return callback;
    }

    public class ResponseCallback implements HttpCallback
    {
        private ResponseCallback()
        {
        }

        @Override
        public void onError(int moduleId, HttpResponse response, Exception error)
        {
            // Only module 1002 changes the views. With no earlier model, the empty view is shown.
            // Otherwise an update event is posted with false and the previous list stays on
            // screen. The refresh spinner is stopped for every module id.
            if (model == null && moduleId == 1002)
                host.getController().getViewController().showNoItems();
            else if (moduleId == 1002)
                EventBusHelper.postUpdateEvent(false);

            host.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onResponse(int moduleId, HttpResponse response, String output)
        {
            model = GsonProvider.getInstance().getGson().create().fromJson(output, NearbyModel.class);

            // Only error code "0" touches the list. Any other code leaves the views as they were,
            // but the loading bar, the spinner and screen tracking below still run.
            if (model.getError_code().equals("0"))
            {
                // An empty list with code "0" shows the empty view instead of building or updating
                // the adapter.
                if (model.getResults().getNearbylist().size() > 0)
                {
                    host.getController().getViewController().showList();
                    updateList();
                }
                else
                    host.getController().getViewController().showNoItems();
            }

            host.getLoadingBar().setVisibility(View.GONE);
            host.getSwipeRefreshLayout().setRefreshing(false);
            host.getController().getViewController().trackScreen();
        }

        @Override
        public void onFailure(HttpResponse response, int moduleID, Exception error)
        {
        }
    }
}
