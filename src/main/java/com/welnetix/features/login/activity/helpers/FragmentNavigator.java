/*
 * Performs navigation for the login activity. Three methods swap a fragment into R.id.container
 * and push it on the back stack. openMainScreen picks one of three main activities from
 * ConfigManager, passes the page id and finishes the login activity.
 */
package com.welnetix.features.login.activity.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.cleanstyle.CleanMainActivity;
import com.welnetix.structure.navigationview.DrawerMainActivity;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.velvedex.ConfigManager;

public class FragmentNavigator {

    private LoginBaseActivity activity;

    public FragmentNavigator(LoginBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets args on the fragment, replacing any it had, so callers must include every argument the
     * fragment needs.
     */
    public void replaceFragment(Fragment fragment, Bundle args) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        fragment.setArguments(args);
        ft.addToBackStack(null);
        ft.replace(R.id.container, fragment).commit();
    }

    /**
     * Runs the same transaction as replaceFragment; callers put page_id into args themselves, as
     * NavigationEventHandler does.
     */
    public void showFragment(Fragment fragment, String pageID, Bundle args) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        fragment.setArguments(args);
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Builds its own arguments: page_id from pageID and is_drawer from the flag.
     */
    public void showDrawerFragment(Fragment fragment, String pageID, boolean is) {
        Bundle args = new Bundle();
        args.putString("page_id", pageID);
        args.putBoolean("is_drawer", is);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        fragment.setArguments(args);
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void openMainScreen(String pageID) {
        Intent intent = null;
        // The configured layout style decides which main activity is opened
        try {
            // The getIsTabbarPage value is compared as a string: "2" opens DrawerMainActivity, "1"
            // opens TabMainActivity, and any other value opens CleanMainActivity.
            if (ConfigManager.getInstance().getIsTabbarPage(activity.getApplicationContext()).equals("2")) {
                intent = new Intent(activity, DrawerMainActivity.class);
            } else if (ConfigManager.getInstance().getIsTabbarPage(activity.getApplicationContext()).equals("1")) {
                intent = new Intent(activity, TabMainActivity.class);
            } else {
                intent = new Intent(activity, CleanMainActivity.class);
            }
        } catch (Exception e) {
            Log.e("FragmentContainerHelper", e.toString());
            intent = new Intent(activity, CleanMainActivity.class);
        }

        if (intent != null) {
            intent.putExtra("page_id", pageID);
        }
        // If the config lookup threw, the clean style main activity is opened.
        activity.startActivity(intent);
        // Finishing removes the login activity, so pressing back on the main screen does not
        // return to it.
        activity.finish();
    }
}
