package com.welnetix.utilities.twowayview.core;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the twowayview layout managers: scrolls along one orientation over the content length
 * that the subclass's layout gives.
 */
public abstract class TwoWayLayoutManager extends RecyclerView.LayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private final Orientation orientation;

    /** How far the content is scrolled, in pixels. */
    protected int scrollOffset;

    /** The content's length along the scroll direction, set by the subclass's layout. */
    protected int contentLength;

    protected TwoWayLayoutManager(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public boolean isVertical() {
        return orientation == Orientation.VERTICAL;
    }

    @Override
    public boolean canScrollVertically() {
        return isVertical();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !isVertical();
    }

    /** The space the children are laid out in, across the scroll direction. */
    protected int getLaneSpace() {
        // Across the scroll direction, for example the width minus padding when vertical.
        return isVertical() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** The visible length along the scroll direction. */
    protected int getVisibleLength() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Keeps the offset inside the content, moving the laid out children with it. */
    protected void clampScrollOffset() {
        // Example: content 1000 and visible 800 give a max of 200. An offset of 250 is clamped to
        // 200, and the children move by +50 so they sit where that offset puts them.
        int max = Math.max(0, contentLength - getVisibleLength());
        int clamped = Math.min(max, Math.max(0, scrollOffset));
        offsetChildren(scrollOffset - clamped);
        scrollOffset = clamped;
    }

    private void offsetChildren(int by) {
        if (isVertical()) {
            offsetChildrenVertical(by);
        } else {
            offsetChildrenHorizontal(by);
        }
    }

    private int scrollBy(int delta) {
        int max = Math.max(0, contentLength - getVisibleLength());
        // Example: offset 150, max 200, delta 100 gives target 200, so only 50 is consumed.
        // Returning less than asked tells RecyclerView the edge was reached.
        int target = Math.min(max, Math.max(0, scrollOffset + delta));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        // Negative because scrolling forward moves the content up or left. Content shorter than
        // the view has max 0 and never scrolls.
        offsetChildren(-consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx);
    }
}
