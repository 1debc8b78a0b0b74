/*
 * Builds a new ToolbarState on each setup call, fills in its home button, visibility, title,
 * colours and action, updates the ready flag in AppState, and posts the state on the default
 * EventBus. The toolbar's own subscribers apply it. Two of the methods differ only in the share
 * type they set. setupDynamicToolbar picks visibility from ConfigManager and AppState and adds a
 * search action.
 */
package com.welnetix.toolbar;

import de.greenrobot.event.EventBus;

import android.util.Log;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

public class ToolbarSetup {

    private BaseFragment adapter;

    /**
     * Replaced by every setup method; the private helpers write into it, so they run only after a
     * setup method has assigned it.
     */
    private ToolbarState toolbar;


    public ToolbarSetup(BaseFragment adapter) {
        this.adapter = adapter;
    }

    /**
     * Besides the label, each call sets the background colour and menu resource from SpnConfig int
     * values, so all three setup methods take these from SpnConfig.
     */
    private void applyTitle(String title){
        this.toolbar.setLabel(title);
        this.toolbar.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
        this.toolbar.setMenuResId(SpnConfig.getInstance().getIntValue(4));

    }

    private void addSearchAction(boolean search){
        if (search){
            // Type and icon are set only when the flag is true; otherwise they keep ToolbarState's
            // defaults.
            this.toolbar.setType(101);
            this.toolbar.setIcon(R.drawable.ic_action_search);
        }
    }

    private void addShareAction(boolean share){
        if (share){
            this.toolbar.setType(102);
            this.toolbar.setIcon(R.drawable.ic_action_share);

        }
    }

    private void addAltShareAction(boolean share){
        if (share){
            this.toolbar.setType(103);
            this.toolbar.setIcon(R.drawable.ic_action_share);
        }
    }

    public void setupToolbar(String title, boolean share){
        this.toolbar = new ToolbarState();
        try {
            this.toolbar.setHomeEnabled(true);
            AppState.getInstance().setReady(true);
            this.toolbar.setVisible(true);
            applyTitle(title);
            addShareAction(share);
        }
        catch (Exception exc){
            Log.e("setupToolbar", exc.toString());
        }
        // The post sits outside the try, so if a step throws, a partly filled toolbar is still
        // posted.
        EventBus.getDefault().post(this.toolbar);
    }

    public void setupShareToolbar(String title, boolean share){
        this.toolbar = new ToolbarState();
        try {
            this.toolbar.setHomeEnabled(true);
            AppState.getInstance().setReady(true);
            this.toolbar.setVisible(true);
            applyTitle(title);
            addAltShareAction(share);
        }
        catch (Exception exc){
            Log.e("setupToolbar", exc.toString());
        }
        // As in setupToolbar, a partly built toolbar is posted even after an exception.
        EventBus.getDefault().post(this.toolbar);
    }

    public void setupDynamicToolbar(String title, boolean search){
        try {
            this.toolbar = new ToolbarState();

            // When the value is "2", visibility follows AppState: pending means hidden and not
            // ready, otherwise visible and ready. Any other value only enables home, leaving
            // visibility at ToolbarState's default and AppState's ready flag unchanged; a null
            // value throws here and is caught below.
            if (ConfigManager.getInstance().getIsTabbarPage(this.adapter.getHostActivity()).equals("2")){
                if (AppState.getInstance().isPending()){
                    this.toolbar.setVisible(false);
                    AppState.getInstance().setReady(false);
                }else{
                    this.toolbar.setVisible(true);
                    AppState.getInstance().setReady(true);
                }
            }else {
                this.toolbar.setHomeEnabled(true);
            }

            applyTitle(title);
            addSearchAction(search);
            // AppState's token is set to the title.
            AppState.getInstance().setToken(title);
            // Unlike the other two methods, the post is inside the try, so nothing is posted if an
            // earlier step throws.
            EventBus.getDefault().post(this.toolbar);
        }
        catch (Exception exc){
            exc.printStackTrace();
        }
    }
}
