/*
 * Bundles one instance of each highlight helper, all built around the same fragment, so they read
 * and write its shared state. The data loader, for instance, reaches the adapter helper through
 * this holder.
 */
package com.welnetix.features.highlight.helper;

import com.welnetix.features.highlight.modules.HighlighBaseVariable;

public class HighlightHelperHolder {
    private HighlightDataLoader dataLoader                  = null;
    private HighlightAdapterHelper adapterHelper            = null;
    private HighlightLayoutHelper layoutHelper              = null;
    private HighlightBackgroundLoader backgroundLoader      = null;

    /**
     * Each constructor only stores the fragment reference, and the data loader also creates its
     * callback, so no views are touched yet.
     */
    public HighlightHelperHolder(HighlighBaseVariable vars) {
        this.dataLoader             = new HighlightDataLoader(vars);
        this.adapterHelper          = new HighlightAdapterHelper(vars);
        this.layoutHelper           = new HighlightLayoutHelper(vars);
        this.backgroundLoader       = new HighlightBackgroundLoader(vars);
    }

    public HighlightLayoutHelper getLayoutHelper() { return this.layoutHelper; }
    public HighlightAdapterHelper getAdapterHelper() { return this.adapterHelper; }
    public HighlightDataLoader getDataLoader() { return this.dataLoader; }
    public HighlightBackgroundLoader getBackgroundLoader() { return this.backgroundLoader; }
}
