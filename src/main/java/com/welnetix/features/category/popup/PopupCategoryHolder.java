/*
 * Creates one loader and one listener set for a given popup and hands them out. Both keep the same
 * popup reference, so whatever one of them changes is what the other reads.
 */
package com.welnetix.features.category.popup;

import com.welnetix.features.category.modules.PopupCategoryBaseVariable;

public class PopupCategoryHolder {
    private PopupCategoryLoader loader = null;
    private PopupCategoryListeners callback = null;

    public PopupCategoryHolder(PopupCategoryBaseVariable popup) {
        loader = new PopupCategoryLoader(popup);
        callback = new PopupCategoryListeners(popup);
    }

    public PopupCategoryLoader getLoader() {
        return loader;
    }

    public PopupCategoryListeners getCallback() {
        return callback;
    }
}
