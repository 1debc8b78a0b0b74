/*
 * Reacts to ScreenState, FeatureFlag and LoginState events. For a ScreenState, it first records
 * either a fragment or a page, chosen by the root fragment's type. It then runs an action for each
 * set flag, and two of those actions receive the recorded values. A LoginState with the reset flag
 * pops the stack and opens a SignupFragment on a page id read from SpnConfig before its other
 * flags are checked. The recorded eventTarget and activeFragment persist between events, so a
 * later event can act on a value stored by an earlier one.
 */
package com.welnetix.structure.tablayout.modules;

import android.support.v4.app.Fragment;

import com.welnetix.base.CouponFragment;
import com.welnetix.features.course.CourseCategoryFragment;
import com.welnetix.features.course.CourseListFragment;
import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.welnetix.features.login.events.LoginState;
import com.welnetix.features.login.signup.SignupFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.state.FeatureFlag;
import com.welnetix.state.ScreenState;
import com.welnetix.payload.NotificationInfo;
import com.velvedex.SpnConfig;

public class TabEventModule extends TabMainVariableModule {

	/**
	 * Last page taken from a ScreenState. A ShoppeningListFragment root that reports a null page
	 * leaves it unchanged, but the category and course roots overwrite it even with null.
	 */
	NotificationInfo eventTarget;
	Fragment activeFragment;

	@Override
	public void onEvent(ScreenState screenState) {
		if (screenState.getRootFragment() instanceof CouponFragment)
			activeFragment = screenState.getRootFragment();
		else if (screenState.getRootFragment() instanceof ShoppeningListFragment) {
			if (screenState.getCurrentPage() != null)
				eventTarget = screenState.getCurrentPage();
		} else if (screenState.getRootFragment() instanceof ProductCategoryFragment)
			eventTarget = screenState.getCurrentPage();
		else if (screenState.getRootFragment() instanceof CourseCategoryFragment)
			eventTarget = screenState.getCurrentPage();
		else if(screenState.getRootFragment() instanceof CourseListFragment)
			eventTarget = screenState.getCurrentPage();
		// The four flags are tested independently, so one event can run several of these actions,
		// in this order.
		if (screenState.getTitleVisible())
			showCategoryDialog(eventTarget);
		if (screenState.getHomeVisible())
			shareToFacebook(activeFragment);
		if (screenState.getCartVisible())
			shareContent();
		if(screenState.getShareVisible())
			getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onEvent(FeatureFlag featureFlag) {
		super.onEvent(featureFlag);
	}

	/**
	 * Handles events posted with a login state.
	 */
	public void onEvent(LoginState loginState) {
		
		if(loginState.getResetStack()){
			try {
				getSupportFragmentManager().popBackStack();

				String version = SpnConfig.getInstance().getVersion();

				// The page id comes from two lookups: the module keyed by the version supplies
				// rootPageId, and the module keyed by that id supplies onSignupPageId. Any
				// exception along the way skips the fragment replacement, but the flag checks
				// below still run.
				String moduleID = SpnConfig.getInstance().getModule(version).getMyPageConfig().rootPageId;

				String pageID = SpnConfig.getInstance().getModule(moduleID).getMyPageConfig().onSignupPageId;

				replaceFragmentWithPageId(new SignupFragment(), pageID);

			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		
		// Each flag set on the event calls popBackStack() once, so several flags lead to several calls.
		if (loginState.getOpenHome())
			getSupportFragmentManager().popBackStack();
		if (loginState.getOpenPage())
			getSupportFragmentManager().popBackStack();
		if (loginState.getOpenLogin())
			getSupportFragmentManager().popBackStack();
		if (loginState.getShowSignup())
			getSupportFragmentManager().popBackStack();
		if (loginState.getShowCancel())
			getSupportFragmentManager().popBackStack();

	}
}
