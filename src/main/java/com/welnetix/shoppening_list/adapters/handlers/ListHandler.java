package com.welnetix.shoppening_list.adapters.handlers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.torbeza.model.utilities.ListModel;
import com.velvedex.model.ComponentItem;

/**
 * Interface with one method to ask handler for requested adapter
 */

public interface ListHandler {
    /**
     * Return null when this handler does not serve the component, so the factory moves on to the
     * next handler.
     */
    RecyclerView.Adapter createAdapter(Activity activity, String tag, ListModel listModel, String layout, String configId, ComponentItem componentItem);
}
