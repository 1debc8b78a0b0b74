/*
 * Creates or refreshes the fragment's RecyclerView adapter according to the page's configured
 * componentStyle. A card style gets a HighlightCardAdapter, and the horizontal, grid and default
 * styles get a HighlightViewAdapter. The first call builds the adapter, sets the fragment as its
 * click listener and attaches it. Later calls only hand the fragment's current result list to the
 * existing adapter.
 */
package com.welnetix.features.highlight.helper;

import android.util.Log;

import com.welnetix.features.highlight.adapter.HighlightCardAdapter;
import com.welnetix.features.highlight.adapter.HighlightViewAdapter;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;

public class HighlightAdapterHelper {

    private HighlighBaseVariable variable = null;

    public HighlightAdapterHelper(HighlighBaseVariable vars) {
        this.variable = vars;
    }

    /**
     * True only when the configured item text background contains the exact lowercase "#ffffff"; a
     * missing config or a null colour is logged and counts as false.
     */
    private boolean hasWhiteColor() {
        boolean haveWhiteColor = false;
        try
        {
            if(variable.getPageConfig().getMyPageConfig().itemTextBackgroundColor.contains("#ffffff"))
                haveWhiteColor = true;
        }
        catch (Exception e) {
            Log.e("HighlightAdapterHelper", e.toString());
        }
        return haveWhiteColor;
    }

    public void updateAdapter() {
        try
        {
            String styleName = variable.getPageConfig().getMyPageConfig().componentStyle;
            // Styles are matched by substring and the card check runs first, so a name containing
            // both "_style_card" and a list style gets the card adapter; any other name changes
            // nothing.
            if(styleName.contains("_style_card")) {
                if (variable.getCardAdapter() == null) {
                    variable.setCardAdapter(new HighlightCardAdapter(
                            variable.getResultList(),
                            variable.getConfigKey(),
                            hasWhiteColor()
                    ));
                    variable.getCardAdapter().setClickListener(variable);
                    variable. getRecyclerView().setAdapter(variable.getCardAdapter());
                } else {
                    // Keeping the existing adapter means the RecyclerView is not given a new one;
                    // any exception in this method is only printed.
                    variable.getCardAdapter().setItems(variable.getResultList());
                    variable.getCardAdapter().notifyDataSetChanged();
                }
            }
            else if(styleName.contains("_style_horizontal") || styleName.contains("_style_grid") || styleName.contains("_style_default")) {
                if (variable.getListAdapter() == null) {
                    variable.setListAdapter(new HighlightViewAdapter(
                            variable.getHostActivity(),
                            variable.getResultList(),
                            styleName,
                            variable.getConfigKey()
                    ));
                    variable.getListAdapter().setClickListener(variable);
                    variable. getRecyclerView().setAdapter(variable.getListAdapter());
                } else {
                    variable.getListAdapter().setItems(variable.getResultList());
                    variable.getListAdapter().notifyDataSetChanged();
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
