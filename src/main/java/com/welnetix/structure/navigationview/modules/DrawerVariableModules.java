/*
 * Holds the drawer and toolbar state that activities built on it share: the optionally bound
 * toolbar and drawer views, a Handler, page data, the drawer fragment, the current fragment and
 * the drawer slide offset. Its methods are plain accessors and empty hooks, and onToolbarAction
 * and onEvent(ScreenState) do nothing here. Subclasses such as LoginEventModules read and assign
 * these protected fields directly.
 */
package com.welnetix.structure.navigationview.modules;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.Optional;

import com.welnetix.dentalplanet.R;
import com.welnetix.state.ScreenState;
import com.welnetix.payload.NotificationInfo;
import com.welnetix.structure.base.BaseActivity;
import com.welnetix.structure.navigationview.animation.DrawerArrowAnimator;
import com.welnetix.structure.navigationview.drawer.DrawerArrowDrawable;
import com.welnetix.structure.navigationview.drawer.NavigationDrawerFragment;
import com.welnetix.structure.toolbar.ToolbarMenuBuilder;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.structure.toolbar.ToolbarWidget;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that holds shared drawer and toolbar state for subclasses; isTopPageReady and
 * refreshTopPage only return false here.
 */
public class DrawerVariableModules extends BaseActivity {

    @Optional
    protected final  String TAG = getClass().getSimpleName();
    @InjectView(R.id.toolbar_view)
    @Optional
    protected ToolbarWidget toolbarView;

    @InjectView(R.id.drawer_layout)
    @Optional
    protected DrawerLayout mDrawerLayout;

    @InjectView(R.id.linear_main_container)
    @Optional
    protected RelativeLayout mMainContainer;

    @InjectView(R.id.menu_control)
    @Optional
    protected LinearLayout menuControl;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the activity, and getHandler hands out this same instance.
     */
    protected Handler handler = new Handler();

    protected List<String> pageKeys;

    protected ArrayList<ComponentItem> pages = new ArrayList<>();

    protected ToolbarMenuBuilder toolbarMenuBuilder;
    protected DrawerArrowDrawable fragmentList;
    protected NotificationInfo pageId;
    protected NavigationDrawerFragment drawerFragment;

    protected Fragment currentFragment;

    /**
     * Starts at 0 and changes only through setSlideOffset, and getSlideOffset returns the last
     * value set.
     */
    protected float slideOffset = 0;

    protected DrawerArrowAnimator navigationController;

    public DrawerArrowAnimator getNavigationController() { return this.navigationController; }

    public void setSlideOffset(float offset) {this.slideOffset = offset; }

    /**
     * LoginEventModules forwards every ToolbarState event here, so toolbar events do nothing
     * unless a subclass overrides this hook.
     */
    public void onToolbarAction(ToolbarState state){}

    public NavigationDrawerFragment getDrawerFragment() {
        return drawerFragment;
    }

    /**
     * Not ready by default; subclasses override this to change back handling.
     */
    @Override
    protected boolean isTopPageReady() {
        return false;
    }

    @Override
    public void onEvent(ScreenState state) {}

    @Override
    protected boolean refreshTopPage() {
        return false;
    }

    public DrawerArrowDrawable getFragmentList() {
        return fragmentList;
    }

    public Handler getHandler() {
        return handler;
    }

    public float getSlideOffset() {
        return slideOffset;
    }
}
