/*
 * Creates one ShareActions and one ShareController for the same popup, so the popup and both
 * helpers reach each other through this holder.
 */
package com.welnetix.share.helper;

import com.welnetix.share.modules.PopupShareBaseVariable;

public class ShareComponents {

    //Parent popup
    private PopupShareBaseVariable popup = null;

    //Controllers
    private ShareActions actions = null;
    private ShareController controller = null;

    public ShareComponents(PopupShareBaseVariable popup) {
        this.popup = popup;

        // Both helpers exist as soon as this holder does.
        this.actions = new ShareActions(popup);
        this.controller = new ShareController(popup);
    }

    public ShareActions getActions() {
        return this.actions;
    }

    public ShareController getController() {
        return this.controller;
    }
}
