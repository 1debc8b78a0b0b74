package com.welnetix.features.menu;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The menus' RecyclerView: lays its items out as a vertical list or as a grid of a given number
 * of columns.
 */
public class RecyclerViewWidget extends RecyclerView {

    public RecyclerViewWidget(Context context) {
        super(context);
    }

    public RecyclerViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each call replaces the current layout manager, so the last call decides between list and
     * grid.
     */
    public void setLayoutListManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * columns must be at least 1. GridLayoutManager throws IllegalArgumentException for a smaller
     * span count.
     */
    public void setLayoutGridManager(Context context, int columns) {
        setLayoutManager(new GridLayoutManager(context, columns));
    }
}
