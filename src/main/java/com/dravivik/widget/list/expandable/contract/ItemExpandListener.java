package com.dravivik.widget.list.expandable.contract;

import android.support.v7.widget.RecyclerView;

/**
 * Asked before a group of an expandable list is expanded or collapsed; false refuses the toggle.
 * GVH and CVH are the group and child view holder types.
 */
public interface ItemExpandListener<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> {

    /**
     * Returning false keeps the group collapsed.
     */
    boolean canExpandGroup(int groupPosition, boolean selected);

    /**
     * Returning false keeps the group expanded.
     */
    boolean canCollapseGroup(int groupPosition, boolean selected);
}
