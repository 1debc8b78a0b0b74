package com.dravivik.widget.list.expandable.support;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter that wraps another adapter; AdapterUtils.findAdapter unwraps through it.
 */
public interface AdapterWrapper {

    /**
     * Returns the adapter directly inside this one, which can itself be a wrapper.
     */
    RecyclerView.Adapter getWrappedAdapter();
}
