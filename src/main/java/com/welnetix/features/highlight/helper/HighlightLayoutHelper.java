/*
 * Picks the RecyclerView layout manager from the page's configured componentStyle and installs it,
 * and stores a matching item decoration on the fragment. Horizontal and card styles get a vertical
 * LinearLayoutManager, grid styles get a GridLayoutManager with grid spacing, and every other
 * style gets a GridLayoutManager with card decoration. The column count and the spacing come from
 * integer resources.
 */
package com.welnetix.features.highlight.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.highlight.decoration.HighlightCardDecoration;
import com.welnetix.features.highlight.decoration.HighlightGridDecoration;
import com.welnetix.features.highlight.decoration.HighlightLinearDecoration;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.welnetix.state2.ContextHolder;

public class HighlightLayoutHelper {
    private HighlighBaseVariable variable = null;

    public HighlightLayoutHelper(HighlighBaseVariable vars) {
        this.variable = vars;
    }

    /**
     * Each setup stores the decoration and the manager on the fragment, then sets that manager on
     * the RecyclerView; the decoration is not added to the RecyclerView here.
     */
    private void setupLinearLayout() {
        variable.setItemDecoration(
                new HighlightLinearDecoration(
                variable.getHostActivity().getResources().getInteger(R.integer.highlight_item_spacing)
        ));
        variable.setLayoutManager(new LinearLayoutManager(variable.getHostActivity()));
        variable.getRecyclerView().setLayoutManager(variable.getLayoutManager());
    }

    private void setupGridLayout() {
        variable.setItemDecoration(new HighlightGridDecoration(
                variable.getHostActivity().getResources().getInteger(R.integer.highlight_column),
                variable.getResources().getInteger(R.integer.highlight_item_spacing),
                true
        ));
        // Both the manager and the decoration read highlight_column, so they use the same column
        // count.
        variable.setLayoutManager(new GridLayoutManager(
                variable.getHostActivity(),
                ContextHolder.getInstance().getContext().getResources().getInteger(R.integer.highlight_column)
        ));
        variable.getRecyclerView().setLayoutManager(variable.getLayoutManager());
    }

    private void setupSimpleGridLayout() {
        variable.setItemDecoration(new HighlightCardDecoration(variable.getResources().getInteger(R.integer.highlight_item_spacing)));
        variable.setLayoutManager(new GridLayoutManager(
                variable.getHostActivity(),
                ContextHolder.getInstance().getContext().getResources().getInteger(R.integer.highlight_column)
        ));
        variable.getRecyclerView().setLayoutManager(variable.getLayoutManager());
    }

    /**
     * Goes through the fragment's helper holder, so the holder must already be set; a null holder
     * throws here and is not caught.
     */
    public void applyLayout()  {
        variable.getHelpers().getLayoutHelper().chooseLayout();
    }

    public void chooseLayout() {
        try
        {
            String styleName = variable.getPageConfig().getMyPageConfig().componentStyle;
            // Horizontal and card are tested before grid, so a name containing both gets the
            // linear layout. Exceptions, such as a null style, are printed and leave the previous
            // layout in place.
            if(styleName.contains("_style_horizontal") || styleName.contains("_style_card")) {
                setupLinearLayout();
            } else if(styleName.contains("_style_grid")) {
                setupGridLayout();
            } else {
                setupSimpleGridLayout();
            }
        } catch(Exception e) { e.printStackTrace(); }
    }
}
