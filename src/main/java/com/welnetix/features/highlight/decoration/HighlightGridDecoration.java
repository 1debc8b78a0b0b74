/*
 * Spreads one spacing value over a grid so every column ends up the same width. With includeEdge
 * the outer edges and the first row's top are padded too; otherwise only the gaps between cells
 * and between rows are padded.
 */
package com.welnetix.features.highlight.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HighlightGridDecoration extends RecyclerView.ItemDecoration
{

    private int spacing;
    private int columns;
    private boolean includeEdge;

    public HighlightGridDecoration(int columns, int spacing, boolean includeEdge) {
        this.columns            = columns;
        this.spacing            = spacing;
        this.includeEdge        = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.columns;

        if(this.includeEdge) {
            // Example with 3 columns and spacing 30: columns 0, 1, 2 get left 30, 20, 10 and right
            // 10, 20, 30, so each inner gap is 30 and each outer edge is 30.
            outRect.left    = this.spacing - column * this.spacing / this.columns;
            outRect.right   = (column + 1) * this.spacing / this.columns;

            if(position < this.columns)
                outRect.top = this.spacing;
            outRect.bottom = this.spacing;
        }
        else {
            outRect.left    = column * this.spacing / this.columns;
            outRect.right   = this.spacing - (column + 1) * this.spacing / this.columns;
            if(position >= this.columns)
                outRect.top = this.spacing;
        }
    }

}
