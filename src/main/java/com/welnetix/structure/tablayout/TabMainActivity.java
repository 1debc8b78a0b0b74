/*
 * Hosts a TabLayoutFragment for the page id given in the launching intent and applies toolbar
 * states to the toolbar. It is registered on the default EventBus from onResume until onStop. Each
 * ToolbarState it receives sets toolbar visibility from the fragment in the container, and shows a
 * tinted back arrow when home is enabled and the back stack holds more than one entry. A state
 * that enables both home and menu sets loaded, which makes the next back press or arrow tap pop to
 * the root instead of popping one entry.
 */
package com.welnetix.structure.tablayout;

import de.greenrobot.event.EventBus;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.signup.SignupFragment;
import com.welnetix.features.setting.SettingsFragment;
import com.welnetix.structure.callbacks.Refreshable;
import com.welnetix.structure.tablayout.modules.TabEventModule;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ActivityHelper;
import com.velvedex.SpnConfig;

import java.lang.reflect.Field;

public class TabMainActivity extends TabEventModule {

    private void initLayout() {
        setContentView(R.layout.activity_tab_main);
        ButterKnife.inject(this);
    }

    private void showTabLayoutFragment() {
        currentFragment = TabLayoutFragment.newInstance();
        replaceFragmentWithPageId(currentFragment, pageName);
    }

    private void readPageIdFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pageName = extras.getString("page_id");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // super.onCreate and initLayout. initLayout comes before createMenuBuilder because
        // injection assigns toolbarView, and readPageIdFromIntent comes before
        // showTabLayoutFragment, which uses pageName.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initLayout();
        ActivityHelper.init(this);
        readPageIdFromIntent();
        toolbarMenuBuilder = toolbarView.createMenuBuilder(this);
        showTabLayoutFragment();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so this check lets onResume run
        // again after a pause that had no onStop in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setSoftInputAlwaysHidden();
    }

    @Override
    public void onEvent(ToolbarState state) {
        applyToolbarState(state);
    }

    @Override
    public void applyToolbarState(ToolbarState state) {
        toolbarView.applyState(state, this, toolbarMenuBuilder);
        // The back arrow below shows while the back stack holds more than the root entry.
        fragments = getSupportFragmentManager().getFragments();
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        // Login and signup pages hide the toolbar, and every other fragment, including none at
        // all, shows it.
        if (f instanceof TabLayoutFragment) {
            toolbarView.setVisibility(View.VISIBLE);
        } else if (f instanceof LoginFragment) {
            toolbarView.setVisibility(View.GONE);
        } else if (f instanceof SignupFragment) {
            toolbarView.setVisibility(View.GONE);
        } else if (f instanceof SettingsFragment) {
            toolbarView.setVisibility(View.VISIBLE);
        } else {
            toolbarView.setVisibility(View.VISIBLE);
        }
        if (state.isHomeEnabled()) {
            if(state.isShowMenu()) loaded = true;
            if(getSupportFragmentManager().getBackStackEntryCount() > 1){
                try {
                    toolbarView.setNavigationIcon(R.drawable.ic_action_arrow_back);
                    // the toolbar does not expose its navigation button, so it is read by reflection
                    Field navField = Toolbar.class.getDeclaredField("mNavButtonView");
                    if(navField != null){
                        navField.setAccessible(true);
                        ImageButton navButtonCameView=(ImageButton)navField.get(toolbarView);
                        int color = SpnConfig.getInstance().getIntValue(2);
                        navButtonCameView.setColorFilter(new LightingColorFilter(Color.BLACK, color));
                    }
                    toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // loaded is read when the arrow is tapped, not when the listener was
                            // set.
                            if(loaded) popToRoot();
                            else getSupportFragmentManager().popBackStack();
                        }
                    });
                }
                catch (Exception e){
                    Log.e(logTag,e.toString());
                }
            }
            else
                removeNavigationButton();
        } else {
            removeNavigationButton();
        }
    }

    /**
     * Takes the navigation button out of the toolbar through reflection. A failed lookup is
     * logged, and the toolbar is left as it was.
     */
    public void removeNavigationButton() {
        try {
            Field navField = Toolbar.class.getDeclaredField("mNavButtonView");
            if(navField != null){
                navField.setAccessible(true);
                ImageButton navButtonCameView=(ImageButton)navField.get(toolbarView);
                toolbarView.removeView(navButtonCameView);
            }
        }
        catch (Exception e){
            Log.e(logTag,e.toString());
        }
    }

    /**
     * Pops every entry except the first one; with one or zero entries it only clears loaded.
     */
    public void popToRoot() {

        // popBackStack only queues a pop, so the count the loop reads stays fixed. With four
        // entries it queues three pops, for i = 1, 2 and 3, leaving the root entry.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            for (int i=1 ; i<this.getSupportFragmentManager().getBackStackEntryCount() ; i++)
                this.getSupportFragmentManager().popBackStack();
        }
        loaded = false;
    }

    @Override
    public void onBackPressed() {
        if(loaded) popToRoot();
        else handleBack();
    }

    /**
     * The order matters. A ready Refreshable top page takes the back press and refreshes, and two
     * or more entries pop one. A single entry removes the arrow and returns the tab pager to page
     * 0, or calls exitOnDoubleBack if the pager is already there, and an empty stack calls
     * exitOnDoubleBack. loaded is cleared on every path.
     */
    public void handleBack() {
        if (isTopPageReady()) {
            refreshTopPage();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            removeNavigationButton();
            if(currentFragment instanceof TabLayoutFragment && ((TabLayoutFragment)currentFragment).getCurrentPosition() > 0)
                ((TabLayoutFragment)currentFragment).setCurrentPosition(0);
            else
                exitOnDoubleBack();
        } else {
            exitOnDoubleBack();
        }
        loaded = false;
    }

    /**
     * Refreshes the container fragment only if it is a Refreshable that reports ready, and returns
     * false whatever happens.
     */
    @Override
    protected boolean refreshTopPage() {
        // The top entry of the back stack is the page in the container.
        int index = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (index >= 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof Refreshable) {
                if (((Refreshable) fragment).isReady()) {
                    ((Refreshable) fragment).refresh();
                }
            }
        }
        return false;
    }

    @Override
    protected boolean isTopPageReady() {
        // Returns true only when the back stack is not empty and the container fragment is a
        // Refreshable that reports ready.
        int index = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (index >= 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof Refreshable) {
                return ((Refreshable) fragment).isReady();
            }
        }
        return false;
    }
}
