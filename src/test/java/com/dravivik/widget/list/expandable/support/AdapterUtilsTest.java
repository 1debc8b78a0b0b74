/*
 * Checks two sets of helpers. AdapterUtils.findAdapter follows a chain of AdapterWrapper adapters
 * to the first one of a requested class, or null. ViewHolderUtils maps a point inside a laid-out
 * RecyclerView to the row under it and that row's position.
 */
package com.dravivik.widget.list.expandable.support;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdapterUtilsTest {

    /**
     * Three fixed rows, each 100 wide and 10 high. A 100 × 100 list therefore lays them out at y
     * 0–10, 10–20 and 20–30.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    /**
     * Extends Rows so it is a real RecyclerView.Adapter itself, while getWrappedAdapter exposes
     * the adapter it was built around.
     */
    static class Wrapper extends Rows implements AdapterWrapper {
        final RecyclerView.Adapter inner;

        Wrapper(RecyclerView.Adapter inner) {
            this.inner = inner;
        }

        @Override
        public RecyclerView.Adapter getWrappedAdapter() {
            return inner;
        }
    }

    /**
     * Adds nothing, so the group checks below exercise SectionAdapter's own defaults.
     */
    static class Sections extends SectionAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    }

    @Test
    public void wrappedAdaptersAreFoundAndRowsAreFoundByPosition() {
        Sections sections = new Sections();
        Wrapper outer = new Wrapper(new Wrapper(sections));
        assertSame(sections, AdapterUtils.findAdapter(outer, Sections.class));
        // The outer wrapper already matches Wrapper.class. findAdapter therefore tests the adapter
        // it is given before unwrapping, and returns the outermost match.
        assertSame(outer, AdapterUtils.findAdapter(outer, Wrapper.class));
        // Rows is not a wrapper, so the search stops there and finds no Sections.
        assertNull(AdapterUtils.findAdapter(new Wrapper(new Rows()), Sections.class));
        assertTrue(sections.canExpandGroup(0, false) && sections.canCollapseGroup(0, true));

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new Rows());
        // Measuring and laying out is needed so the list creates and places its child rows; before
        // layout there is no view holder to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        // The point (5, 15) falls in the second row, which spans y 10–20, so its position is 1.
        RecyclerView.ViewHolder second = ViewHolderUtils.findViewHolderAt(list, 5, 15);
        assertEquals(1, ViewHolderUtils.getSafePosition(second));
        // y = 95 is below the last row, which ends at y = 30, so no view holder is found.
        assertNull(ViewHolderUtils.findViewHolderAt(list, 5, 95));
    }
}
