/*
 * Lays items out in a grid of laneCount lanes, a lane being a column when scrolling vertically and
 * a row when scrolling horizontally. onLayoutChildren keeps a growing list of boolean occupancy
 * lines, finds for each item the first line and lane where its whole span fits, marks those cells,
 * then measures and places the child there. Once every item is placed, the line count gives the
 * content length and the scroll offset is clamped to it.
 */
package com.welnetix.utilities.twowayview.layouts;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welnetix.utilities.twowayview.core.TwoWayLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of square cells in which an item may span several rows and columns (its LayoutParams'
 * rowSpan and colSpan); each item takes the first free place, in item order. Every item is laid
 * out (menus are short), and the grid scrolls along its orientation.
 */
public class SpannableGridLayoutManager extends TwoWayLayoutManager {

    private final int laneCount;

    public SpannableGridLayoutManager(Orientation orientation, int numColumns, int numRows) {
        super(orientation);
        // At least one lane, so laneSize never divides by zero.
        this.laneCount = Math.max(1, orientation == Orientation.VERTICAL ? numColumns : numRows);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Copying a MarginLayoutParams keeps the child's margins; returning false here makes
        // RecyclerView convert other params through generateLayoutParams, so the cast in
        // onLayoutChildren holds.
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Cells are square and sized by integer division, so leftover pixels stay unused; e.g. a
        // lane space of 310 with 3 lanes gives 103-pixel cells.
        int laneSize = getLaneSpace() / laneCount;
        List<boolean[]> lines = new ArrayList<>();
        int firstOpenLine = 0;
        Rect insets = new Rect();

        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The span across lanes is cut to laneCount so it always fits on an empty line; the
            // span along lines is not cut, and both are at least 1.
            int laneSpan = Math.min(laneCount, Math.max(1, isVertical() ? lp.colSpan : lp.rowSpan));
            int lineSpan = Math.max(1, isVertical() ? lp.rowSpan : lp.colSpan);

            // The first line and lane, in reading order, where the whole span is free.
            int line = firstOpenLine;
            int lane = findFreeLane(lines, line, laneSpan, lineSpan);
            // Ends because a line past the end of the list is empty, and any cut span fits there.
            while (lane < 0) {
                line++;
                lane = findFreeLane(lines, line, laneSpan, lineSpan);
            }
            for (int l = line; l < line + lineSpan; l++) {
                boolean[] cells = getLine(lines, l);
                for (int k = lane; k < lane + laneSpan; k++) {
                    cells[k] = true;
                }
            }
            // Only leading full lines are skipped, so a later small item may still fill a gap left
            // before a larger one.
            while (firstOpenLine < lines.size() && isFull(lines.get(firstOpenLine))) {
                firstOpenLine++;
            }

            int across = laneSpan * laneSize;
            int along = lineSpan * laneSize;
            int width = isVertical() ? across : along;
            int height = isVertical() ? along : across;
            calculateItemDecorationsForChild(child, insets);
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, width - insets.left - insets.right
                            - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, height - insets.top - insets.bottom
                            - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY));

            // Positions along the scroll direction subtract the current offset, so a relayout
            // keeps what was scrolled into view.
            int left = getPaddingLeft() + (isVertical() ? lane * laneSize : line * laneSize - scrollOffset);
            int top = getPaddingTop() + (isVertical() ? line * laneSize - scrollOffset : lane * laneSize);
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
        }

        contentLength = lines.size() * laneSize;
        // When the content shrank below the offset, this pulls the offset back and shifts the
        // just-placed children with it.
        clampScrollOffset();
    }

    private int findFreeLane(List<boolean[]> lines, int line, int laneSpan, int lineSpan) {
        for (int lane = 0; lane + laneSpan <= laneCount; lane++) {
            boolean free = true;
            for (int l = line; l < line + lineSpan && free; l++) {
                // A line not yet in the list counts as wholly free.
                boolean[] cells = l < lines.size() ? lines.get(l) : null;
                for (int k = lane; k < lane + laneSpan && cells != null; k++) {
                    if (cells[k]) {
                        free = false;
                        break;
                    }
                }
            }
            if (free) {
                return lane;
            }
        }
        return -1;
    }

    private boolean[] getLine(List<boolean[]> lines, int line) {
        // Appends empty lines up to the requested one, so an item spanning past the end grows the
        // grid.
        while (lines.size() <= line) {
            lines.add(new boolean[laneCount]);
        }
        return lines.get(line);
    }

    private static boolean isFull(boolean[] cells) {
        for (boolean cell : cells) {
            if (!cell) {
                return false;
            }
        }
        return true;
    }

    /**
     * An item's layout params: how many rows and columns it covers (1 each by default).
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        public int rowSpan = 1;
        public int colSpan = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
