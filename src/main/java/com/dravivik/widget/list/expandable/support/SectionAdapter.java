/*
 * Implements the RecyclerView.Adapter methods as final, inert stubs: zero items, a single view
 * type, no stable ids, null holders and empty binding. Subclasses can therefore override the two
 * expand and collapse checks, which default to true, but none of these adapter methods.
 */
package com.dravivik.widget.list.expandable.support;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dravivik.widget.list.expandable.contract.ItemExpandListener;

/**
 * Base adapter that lets every group expand and collapse by default.
 */
public abstract class SectionAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemExpandListener<GVH, CVH> {

    @Override
    public boolean canExpandGroup(int groupPosition, boolean selected) {
        return true;
    }

    @Override
    public boolean canCollapseGroup(int groupPosition, boolean selected) {
        return true;
    }

    @Override
    public final long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * With a count of zero, a RecyclerView bound directly to this adapter shows no rows and never
     * calls onCreateViewHolder or onBindViewHolder.
     */
    @Override
    public final int getItemCount() {
        return 0;
    }
}
