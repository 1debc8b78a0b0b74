/*
 * Turns a ListItem navigation event into a fragment from PageFragmentFactory, keyed by the item's
 * page type, and shows it through FragmentNavigator.
 */
package com.welnetix.features.login.activity.helpers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.welnetix.base.CouponFragment;
import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.model.PageFragmentFactory;

public class NavigationEventHandler {

    private LoginBaseActivity activity;

    public NavigationEventHandler(LoginBaseActivity activity) {
        this.activity = activity;
    }

    public void handleNavigation(ListItem item) {
        Fragment fragment = null;
        try {
            PageFragmentFactory pageFragmentsManager = PageFragmentFactory.getInstance();
            fragment = pageFragmentsManager.createFragment(item.getPageType());
        } catch (Exception e) {
            Log.e("EventNavigationHelper", e.toString());
        }
        // A factory exception or a null result leaves fragment null, and the event is ignored.
        if (fragment == null) return;

        // A CouponFragment gets item_id from the item's title and page_id from its page type.
        // Every other fragment gets page_id plus the item's selected flag as is_drawer.
        if (fragment instanceof CouponFragment) {
            Bundle args = new Bundle();
            args.putString("item_id", item.getTitle());
            args.putString("page_id", item.getPageType());
            activity.getHandlers().getFragmentHandler().showFragment(fragment, item.getPageType(), args);
        } else {
            activity.getHandlers().getFragmentHandler().showDrawerFragment(fragment, item.getPageType(), item.isSelected());
        }
    }
}
