/*
 * Builds the action bar drawer toggle for a ToolbarWidget and routes its navigation button to an
 * event bus post instead of the base toggle's open and close behavior.
 */
package com.welnetix.structure.navigationview.drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.structure.toolbar.ToolbarWidget;

/**
 * Replaces the toolbar's navigation click: a ToolbarState with dropdown and disabled set is handed
 * to de.greenrobot.event.EventBus, and the drawer is not toggled directly.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    ToolbarWidget toolbar;
    DrawerLayout drawerLayout;
    Activity activity;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, ToolbarWidget toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity,drawerLayout,toolbar,openDrawerContentDescRes,closeDrawerContentDescRes);
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        // Set after super, so it overrides the listener the base constructor put on the toolbar.
        // Each tap posts a new state object, and any drawer movement has to come from a subscriber
        // of that event.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarState s = new ToolbarState();
                s.setDropdown(true);
                s.setDisabled(true);
                de.greenrobot.event.EventBus.getDefault().post(s);
            }
        });
    }

}
