package com.dravivik.widget.list.expandable.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Utility methods for ViewHolder instances.
 */
public class ViewHolderUtils {

    /**
     * Returns the position of the given ViewHolder in the list adapter. If it is different from the adapter
     * position or if the adapter position is not available (i.e. does not match the layout position), no position
     * is returned.
     *
     * @param viewHolder the ViewHolder instance
     * @return the position of the ViewHolder within the adapter or NO_POSITION if not currently available
     */
    public static int getSafePosition(RecyclerView.ViewHolder viewHolder) {
        final int layoutPosition = viewHolder.getLayoutPosition();
        // The two positions differ while an adapter change is not yet laid out, so NO_POSITION
        // keeps callers from acting on a row whose data may have moved.
        if (layoutPosition != viewHolder.getAdapterPosition()) {
            return RecyclerView.NO_POSITION;
        }

        return layoutPosition;
    }

    /**
     * Get the ViewHolder object visible at the given position
     *
     * @param recyclerView the list view to obtain the ViewHolder from
     * @param x the x coordinate
     * @param y the y coordinate
     * @return the ViewHolder instance or null if not available
     */
    public static RecyclerView.ViewHolder findViewHolderAt(RecyclerView recyclerView, float x, float y) {
        final View view = recyclerView.findChildViewUnder(x, y);
        // findChildViewUnder gives null when no child covers the point, such as over padding or
        // empty space.
        return view != null ? recyclerView.getChildViewHolder(view) : null;
    }
}
