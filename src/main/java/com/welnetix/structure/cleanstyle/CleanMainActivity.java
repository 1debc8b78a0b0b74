package com.welnetix.structure.cleanstyle;

import de.greenrobot.event.EventBus;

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
import java.util.List;

/**
 * Activity that hosts a single CleanStyleFragment in the container and drives the toolbar from
 * ToolbarState events.
 */
public class CleanMainActivity extends TabEventModule {

	private void initLayout() {
		setContentView(R.layout.activity_tab_main);
		ButterKnife.inject(this);
	}

	private void showCleanStyleFragment() {
		currentFragment = CleanStyleFragment.newInstance();
		replaceFragmentWithPageId(currentFragment, pageName);
	}

	/**
	 * Leaves pageName unchanged when the intent carries no extras.
	 */
	private void readPageId() {
		Bundle photoData = getIntent().getExtras();
		if (photoData != null) {
			pageName = photoData.getString("page_id");
		}
	}
	@Override
	protected boolean isTopPageReady() {
		// The page in the container is the top of the back stack; with an empty back stack the top is
		// not checked and the result is false.
		int index = getSupportFragmentManager().getBackStackEntryCount();
		if (index > 0) {
			List<Fragment> fragments = getSupportFragmentManager().getFragments();
			Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
			if (f instanceof Refreshable) {
				return ((Refreshable) f).isReady();
			}
		}
		return false;
	}

	@Override
	public void applyToolbarState(ToolbarState event) {

		toolbarView.applyState(event, this, toolbarMenuBuilder);
		fragments = getSupportFragmentManager().getFragments();
		Fragment currentFragmentEvent = getSupportFragmentManager()
				.findFragmentById(R.id.container);
		if (currentFragmentEvent instanceof LoginFragment) {
			// hide toolbar
			toolbarView.setVisibility(View.GONE);
		} else if (currentFragmentEvent instanceof SignupFragment) {
			// hide toolbar
			toolbarView.setVisibility(View.GONE);
		} else if (currentFragmentEvent instanceof SettingsFragment) {
			toolbarView.setVisibility(View.VISIBLE);
		} else {
			toolbarView.setVisibility(View.VISIBLE);
		}

		if (event.isHomeEnabled()) {
			if (event.isShowMenu()) {
				loaded = true;
			}
			// A back arrow is shown only when the back stack holds more than the first page;
			// otherwise the navigation button is removed.
			if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
				try {
					toolbarView.setNavigationIcon(R.drawable.ic_action_arrow_back);
					// the navigation button is only reachable through Toolbar's private field
					Field f = Toolbar.class.getDeclaredField("mNavButtonView");
					if (f != null) {
						f.setAccessible(true);
						ImageButton navigationIcon =
								(ImageButton)
										f.get(toolbarView);
						// LightingColorFilter with multiply 0xFF000000 keeps only alpha from the
						// icon, so the arrow is drawn in config color 2 as added color.
						int color =SpnConfig.getInstance().getIntValue(2);
						LightingColorFilter filter = new LightingColorFilter(0xFF000000, color);
						navigationIcon.setColorFilter(filter);
					}
					toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The listener reads loaded when clicked, not when set, so a later
							// back-to-root event also changes this button.
							if (loaded) {
								popToRoot();
							} else {
								getSupportFragmentManager().popBackStack();
							}
						}
					});

				} catch (Exception e) {
					// A failed reflective lookup or a null button is only logged; the toolbar
					// stays as apply left it.
					Log.e(logTag, e.toString());
				}
			} else {
				removeNavigationButton();
			}
		} else {
			removeNavigationButton();
		}
	}

	/**
	 * Removes the toolbar's navigation button through the private field.
	 */
	public void removeNavigationButton() {
		try {
			Field f = Toolbar.class.getDeclaredField("mNavButtonView");
			if (f != null) {
				f.setAccessible(true);
				ImageButton navigationIcon =
						(ImageButton)
								f.get(toolbarView);
				toolbarView.removeView(navigationIcon);
			}
		} catch (Exception e) {
			Log.e(logTag, e.toString());
		}
	}

	@Override
	public void onBackPressed() {
		// loaded, set by a back-to-root toolbar event, pops to the first entry; otherwise a
		// ready Refreshable on top is refreshed or one entry is popped.
		if (loaded) {
			popToRoot();
		} else {
			handleBack();
		}
	}

	public void popToRoot() {

		// Pops getBackStackEntryCount() - 1 entries, for example 4 entries gives 3 pops, leaving
		// the root. The loop re-reads the count, so it assumes each popBackStack() does not
		// shrink the count right away.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			for (int i = 1; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
				getSupportFragmentManager().popBackStack();
			}
		}
		loaded = false;
	}

	public void handleBack() {
		// If the top fragment is ready, back refreshes it instead of popping.
		if (isTopPageReady()) {
			refreshTopPage();
		} else {
			if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
				getSupportFragmentManager().popBackStack();
			} else if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
				getSupportFragmentManager().popBackStack();
			} else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				// With one entry or none, back goes to double-back exit.
				exitOnDoubleBack();
			} else {
				exitOnDoubleBack();
			}
		}
		loaded = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		initLayout();
		ActivityHelper.init(this);
		readPageId();
		// toolbarView comes from the injection above, so the layout and inject must run first;
		// readPageId must run before the fragment is built with pageName.
		toolbarMenuBuilder = toolbarView.createMenuBuilder(this);
		showCleanStyleFragment();
	}

	@Override
	public void onEvent(ToolbarState event) {
		applyToolbarState(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setSoftInputAlwaysHidden();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Register in onStart and unregister in onStop on EventBus so events reach only a started
		// activity.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected boolean refreshTopPage() {
		int index = getSupportFragmentManager().getBackStackEntryCount();
		if (index > 0) {
			List<Fragment> fragments = getSupportFragmentManager().getFragments();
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
