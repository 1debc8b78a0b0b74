/*
 * ViewHolder base that implements ExpandableItem by storing a flat position set from outside. The
 * value is 0 until setFlatPosition is called, and the holder never recomputes it.
 */
package com.dravivik.widget.list.expandable.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravivik.widget.list.expandable.contract.ExpandableItem;

/**
 * RecyclerView.ViewHolder subclass that stores its flat position.
 */
public abstract class SectionViewHolder extends RecyclerView.ViewHolder implements ExpandableItem {

    private int flatPosition;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getFlatPosition() {
        return flatPosition;
    }

    @Override
    public void setFlatPosition(int flatPosition) {
        this.flatPosition = flatPosition;
    }
}
