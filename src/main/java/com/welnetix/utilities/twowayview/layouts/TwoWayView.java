/*
 * Adds nothing to RecyclerView beyond its three standard constructors, so it can be inflated from
 * layout XML with or without a style and given a twowayview layout manager.
 */
package com.welnetix.utilities.twowayview.layouts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView that the twowayview layout managers (e.g. SpannableGridLayoutManager) lay out.
 */
public class TwoWayView extends RecyclerView {

    public TwoWayView(Context context) {
        super(context);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
