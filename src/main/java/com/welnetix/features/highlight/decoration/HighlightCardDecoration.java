/*
 * Item decoration for the card list: every item gets the spacing on its left and bottom, adapter
 * position 0 also gets it on top, and positions divisible by 3 (0, 3, 6…) also get it on their
 * right.
 */
package com.welnetix.features.highlight.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HighlightCardDecoration extends RecyclerView.ItemDecoration
{

    private int spacing;

    public HighlightCardDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        outRect.left    = this.spacing;
        outRect.bottom  = this.spacing;

        if(recyclerView.getChildAdapterPosition(view) == 0)
            outRect.top = this.spacing;

        if(recyclerView.getChildAdapterPosition(view) % 3 == 0)
            outRect.right    = this.spacing;
    }

}
