/*
 * Turns an HTTP response body into fragment state and view visibility. ResponseCallback parses the
 * JSON into a HighLightModel and stores it on the fragment. When its error_code is "0",
 * showResults copies the model's result list to the fragment. It then either shows the list and
 * has the adapter helper refresh the adapter, or shows the empty view. Unless parsing throws, the
 * loading bar and the pull-to-refresh spinner are stopped afterwards.
 */
package com.welnetix.features.highlight.helper;

import android.view.View;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.model.highlight.HighLightModel;

public class HighlightDataLoader {

    private HighlighBaseVariable variable = null;
    private ResponseCallback callback = null;

    public HighlightDataLoader(HighlighBaseVariable vars) {
        this.variable = vars;
        callback = new ResponseCallback();
    }

    private void showResults() {
        variable.setResultList(variable.getHighlightModel().results.getShoppening_list());
        // size() needs a non-null list; a null one throws, and onResponse catches it before the
        // loading bar is hidden.
        if(variable.getResultList().size() > 0) {
            variable.getRecyclerView().setVisibility(View.VISIBLE);
            variable.getNoItemLayout().setVisibility(View.GONE);
            variable.getHelpers().getAdapterHelper().updateAdapter();
        }
        else {
            variable.getRecyclerView().setVisibility(View.GONE);
            variable.getNoItemLayout().setVisibility(View.VISIBLE);
        }
    }


    public class ResponseCallback implements HttpCallback {

        @Override
        public void onResponse(int error_code, HttpResponse response, String content) {
            try {
                variable.setHighlightModel(
                    GsonProvider.getInstance().
                            getGson().create().
                                fromJson(content, HighLightModel.class)
                );
                // A code other than "0" leaves the previous result list and the views untouched.
                if (variable.getHighlightModel().error_code.equals("0")) {
                    showResults();
                }
                variable.getLoadingBar().setVisibility(View.GONE);
                variable.getRefreshLayout().setRefreshing(false);
            } catch (Exception e) { e.printStackTrace(); }
        }

        @Override
        public void onError(int error_code, HttpResponse response, Exception exception) {
            // Any error with no earlier model shows the empty view; with data already loaded and
            // error code 1002 the old results stay and an update event is posted instead.
            if (variable.getHighlightModel() == null)
            {
                variable.getNoItemLayout().setVisibility(View.VISIBLE);
                variable.getLoadingBar().setVisibility(View.GONE);
            }
            else if (error_code == 1002)
            {
                EventBusHelper.postUpdateEvent(false);
            }
            variable.getRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(HttpResponse response, int error_code, Exception exception)
        {

        }

    }

    /**
     * Returns the same callback on every call; it is created once in the constructor.
     */
    public ResponseCallback getCallback() { return this.callback; }
}
