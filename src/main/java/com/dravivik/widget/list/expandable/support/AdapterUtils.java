package com.dravivik.widget.list.expandable.support;

import android.support.v7.widget.RecyclerView;

/**
 * Utility methods for adapter instances.
 */
public class AdapterUtils {

    /**
     * Returns the first adapter instance from the given adapter that is a subclass of the specified class.
     *
     * @param adapter the adapter to examine
     * @param type the type of the adapter to look for
     * @return the adapter or null if non found
     */
    public static <T> T findAdapter(RecyclerView.Adapter adapter, Class<T> type) {
        // The type check runs before unwrapping, so a wrapper that is itself of the type is
        // returned.
        if (type.isInstance(adapter)) {
            return type.cast(adapter);
        } else if (adapter instanceof AdapterWrapper) {
            // Unwraps outermost first until a match is found; a null wrapped adapter ends the
            // search with null.
            return findAdapter(((AdapterWrapper) adapter).getWrappedAdapter(), type);
        }
        return null;
    }
}
