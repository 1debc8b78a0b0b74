package com.welnetix.features.highlight.listener;

/**
 * Told which row of a highlight list was tapped.
 */
public interface HighlightItemClickListener {

    /**
     * position is the row's index in the adapter's list.
     */
    void onItemClick(int position);
}
