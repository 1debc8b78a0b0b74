/*
 * Base activity state for tab screens. It holds the injected toolbar, a menu builder, a fragment
 * list and a loaded flag, and leaves applyToolbarState and onEvent(ScreenState) empty for
 * subclasses such as TabEventModule to override.
 */
package com.welnetix.structure.tablayout.modules;

import android.support.v4.app.Fragment;

import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.state.ScreenState;
import com.welnetix.structure.base.BaseActivity;
import com.welnetix.structure.toolbar.ToolbarMenuBuilder;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.structure.toolbar.ToolbarWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared fields for tab screens; here isTopPageReady and refreshTopPage only return false.
 */
public class TabMainVariableModule extends BaseActivity {

	/**
	 * Filled by the generated ViewInjector from R.id.toolbar_view and set back to null on reset.
	 */
	@InjectView(R.id.toolbar_view)
	protected ToolbarWidget toolbarView;

	protected String pageName;

	protected ToolbarMenuBuilder toolbarMenuBuilder;

	/**
	 * Taken per instance from the runtime class, so in a TabEventModule it reads "TabEventModule".
	 */
	protected final String logTag = getClass().getSimpleName();

	protected List<Fragment> fragments = new ArrayList<Fragment>();

	protected Fragment currentFragment;

	protected boolean loaded = false;

	public void applyToolbarState(ToolbarState toolbarState) {
	}

	@Override
	protected boolean isTopPageReady() {
		return false;
	}

	@Override
	protected boolean refreshTopPage() {
		return false;
	}

	@Override
	public void onEvent(ScreenState event) {
	}
}
