/*
 * Item decoration for a vertical list: each item gets the spacing on its left and bottom, and only
 * adapter position 0 also gets it on top, so no gap between items is doubled.
 */
package com.welnetix.features.highlight.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HighlightLinearDecoration extends RecyclerView.ItemDecoration
{
    private int spacing;

    public HighlightLinearDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        outRect.left    = this.spacing;
        outRect.bottom  = this.spacing;

        if(recyclerView.getChildAdapterPosition(view) == 0)
            outRect.top = this.spacing;
    }

}
