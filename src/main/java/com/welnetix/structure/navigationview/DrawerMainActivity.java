/*
 * Main screen that builds a side drawer from a configured page list and moves between pages
 * through the support back stack. onCreate creates the arrow animator, registers on the EventBus,
 * sets the layout and then loads the page ids for getPageId(), resolving each one to a page, with
 * "navbar_ctr" entries replaced by their root pages. Choosing a drawer entry may cut the back
 * stack to its root, sets AppState pending and posts a ListItem with the page id. Back presses
 * close the drawer, refresh a ready Refreshable page, pop a page or exit on a double back, while
 * toolbar and screen-state events set toolbar visibility, the arrow and share actions.
 */
package com.welnetix.structure.navigationview;

import de.greenrobot.event.EventBus;

import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.base.CouponFragment;
import com.welnetix.state2.SessionCache;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.signup.SignupFragment;
import com.welnetix.state.ScreenState;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.structure.callbacks.Refreshable;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.navigationview.animation.DrawerArrowAnimator;
import com.welnetix.structure.navigationview.drawer.DrawerArrowDrawable;
import com.welnetix.structure.navigationview.drawer.NavigationDrawerFragment;
import com.welnetix.structure.navigationview.modules.LoginEventModules;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ActivityHelper;
import com.welnetix.utilities.AppState;
import com.velvedex.SpnConfig;
import com.velvedex.navigation.NavigationConfig;
import com.velvedex.model.ComponentItem;
import library.com.core23library.display.ScreenMetrics;

import java.util.ArrayList;

public class DrawerMainActivity extends LoginEventModules implements NavigationDrawerFragment.NavigationDrawerCallbacks {

	private void initLayout() {
		setContentView(R.layout.activity_drawer_main);
		ButterKnife.inject(this);
	}

	/**
	 * Order matters: loadNavItems walks pageKeys, setUpDrawer uses the drawerFragment found by
	 * initDrawer, and entry 0 is selected only if at least one page resolved.
	 */
	private void setupScreen() {
		ActivityHelper.init(this);
		loadPageIds();
		loadNavItems();
		initDrawer();
		setUpDrawer();
		if (pages.size() > 0) {
			drawerFragment.selectItem(0);
		}
	}

	private void loadPageIds() {
		try {
			pageKeys = SpnConfig.getInstance().getModule(getPageId()).getMyPageConfig().menuItemGuidList;
		} catch (Exception e) {
			// A failure is only logged and leaves pageKeys unchanged.
			Log.e(TAG, e.toString());
		}
	}

	private void loadNavItems() {
		// items collects the component ids of pages reached through "navbar_ctr" only; if the loop
		// fails, pages already added stay but SessionCache is not updated.
		ArrayList<String> items = new ArrayList<>();
		try {
			for (String id : pageKeys) {
				ComponentItem itemId = SpnConfig.getInstance().getModule(id);
				if (itemId.getComponentId().equals("navbar_ctr")) {
					ComponentItem targetItem = SpnConfig.getInstance().getModule(itemId.getMyPageConfig().rootPageId);
					pages.add(targetItem);
					items.add(targetItem.getComponentId());
				} else {
					pages.add(itemId);
				}
			}
			SessionCache.getInstance().setItems(items);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	private void initDrawer() {
		/* Initialize the navigation drawer*/
		drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		if (drawerFragment.getView() != null) {
			ViewGroup.LayoutParams params = drawerFragment.getView().getLayoutParams();
			// The drawer takes 80% of the screen width, for example 1080 px gives 864 px.
			params.width = (int) (ScreenMetrics.screenWidth * 0.80);
			drawerFragment.getView().setLayoutParams(params);
		}
	}

	private void selectItem(int position) {
		ComponentItem item = pages.get(position);
		// For a page listed in badgeIds, the drawer badge is reset to "0" before the page is
		// posted.
		if (NavigationConfig.badgeIds.contains(item.getComponentId())) {
			drawerFragment.getAdapter().setBadgeCount("0");
			drawerFragment.getAdapter().notifyDataSetChanged();
		}
		AppState.getInstance().setPending(true);
		EventBus.getDefault().post(new ListItem(item.pageId, true));
		getNavigationController().animateOpen();
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		AppState.getInstance().setPending(true);
		ComponentItem item = pages.get(position);
		// Unless its component id is in keepStackIds, the back stack is cut to the root before the
		// new page is posted.
		if (!NavigationConfig.keepStackIds.contains(item.getComponentId())) {
			popToRoot();
		}
		// Entry 0 is posted only when the back stack is empty, as at first launch; otherwise the
		// root left after the pops is shown again.
		if (position == 0) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				selectItem(position);
			}
		} else {
			selectItem(position);
		}
	}

	public void setUpDrawer() {
		toolbarMenuBuilder = toolbarView.createMenuBuilder(this);
		drawerFragment.setUp(mMainContainer, R.id.navigation_drawer, mDrawerLayout, toolbarView, pages);
		// Turns off the toggle's own indicator, then tints fragmentList with config color 6 through
		// the multiply-by-black filter.
		drawerFragment.getDrawerToggle().setDrawerIndicatorEnabled(false);
		drawerFragment.setSlideContent(true);
		fragmentList = new DrawerArrowDrawable(this);
		try {
			// Multiplying by 0xFF000000 zeroes each colour channel and the add term then sets it
			// to config colour 6, so the arrow takes that solid colour.
			LightingColorFilter filter = new LightingColorFilter(0xFF000000, SpnConfig.getInstance().getIntValue(6));
			fragmentList.setColorFilter(filter);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		getNavigationController().animateOpen();
	}

	public void handleBack() {

		if (drawerFragment.isDrawerOpen()) {
			drawerFragment.closeDrawer();
		} else if (isTopPageReady()) {
			refreshTopPage();
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			// Popping from two entries returns to the root page, so the drawer selection and
			// current position go back to 0.
			if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
				AppState.getInstance().setPending(true);
				getSupportFragmentManager().popBackStack();
				drawerFragment.updateAdapterSelection(0);
				drawerFragment.setCurrentPosition(0);
			} else {
				getSupportFragmentManager().popBackStack();
			}
		} else {
			// With one entry or none, back goes to exitOnDoubleBack.
			exitOnDoubleBack();
		}
	}

	public void popToRoot() {
		// The count is read once and counted down, so 4 entries request 3 pops; with 0 or 1
		// entries nothing is popped.
		int index = getSupportFragmentManager().getBackStackEntryCount();
		while (index > 1) {
			getSupportFragmentManager().popBackStack();
			index--;
		}
	}


	@Override
	public void onToolbarAction(ToolbarState toolbarState) {

		toolbarView.applyState(toolbarState, this, toolbarMenuBuilder);
		Fragment currentFragment = getSupportFragmentManager()
				.findFragmentById(R.id.container);
		if (currentFragment instanceof LoginFragment) {
			// hide toolbar
			toolbarView.setVisibility(View.GONE);
		} else if (currentFragment instanceof SignupFragment) {
			// hide toolbar
			toolbarView.setVisibility(View.GONE);
		} else {
			toolbarView.setVisibility(View.VISIBLE);
		}
		// A hidden toolbar closes the arrow; a visible one opens it only when AppState is ready.
		if (!toolbarState.isVisible()) {
			getNavigationController().animateClose();
		} else {
			if (AppState.getInstance().isReady())
				getNavigationController().animateOpen();
			else
				getNavigationController().animateClose();
		}

		// A dropdown tap acts as back while a selection is pending, otherwise it opens the drawer.
		if (toolbarState.isDropdown()) {
			if (AppState.getInstance().isPending()) {
				handleBack();
			} else {
				if (!drawerFragment.isDrawerOpen()) {
					drawerFragment.openDrawer();
				}
			}

		}

	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navigationController = new DrawerArrowAnimator(this);
		EventBus.getDefault().register(this);
		initLayout();
		setupScreen();

	}

	@Override
	protected boolean isTopPageReady() {
		int index = getSupportFragmentManager().getBackStackEntryCount();
		// Requiring more than one entry means the root page is never reported ready, so back from
		// the root is not turned into a refresh.
		if (index > 1) {
			// The top entry of the back stack is the page in the container.
			Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
			if (f instanceof Refreshable) {
				return ((Refreshable) f).isReady();
			}
		}
		return false;
	}

	@Override
	public void onEvent(ScreenState event) {
		// A coupon root becomes the fragment later passed to shareToFacebook; each flag below then
		// triggers its own action.
		if (event.getRootFragment() instanceof CouponFragment) {
			currentFragment = event.getRootFragment();
		} else if (event.getRootFragment() instanceof ShoppeningListFragment) {
			// A null current page keeps the previous pageId for showCategoryDialog.
			if (event.getCurrentPage() != null) {
				pageId = event.getCurrentPage();
			}
		}
		if (event.getTitleVisible()) {
			showCategoryDialog(pageId);
		}
		if (event.getHomeVisible()) {
			shareToFacebook(currentFragment);
		}
		if (event.getCartVisible()) {
			shareContent();
		}
		if (event.getShareVisible()) {
			// With more than two entries one page is popped; otherwise drawer entry 0 is selected
			// again.
			if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
				getSupportFragmentManager().popBackStack();
			} else {
				drawerFragment.selectItem(0);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		setSoftInputAlwaysHidden();
	}

	@Override
	protected boolean refreshTopPage() {

		int index = getSupportFragmentManager().getBackStackEntryCount();
		// Uses the same more-than-one-entry rule as isTopPageReady, and the result is false
		// whether or not a refresh ran.
		if (index > 1) {
			Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
			if (f instanceof Refreshable) {
				boolean ready = ((Refreshable) f).isReady();
				if (ready) {
					((Refreshable) f).refresh();
				}
			}
		}
		return false;
	}
}
