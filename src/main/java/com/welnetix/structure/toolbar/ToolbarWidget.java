/*
 * Toolbar subclass that renders a ToolbarState. applyState empties the builder's item list, lets
 * ToolbarMenuBuilder add an entry for each enabled feature, and then has populateMenu rebuild the
 * Menu from that list. It also swaps in a styled title through applyTitle and colors the bar when
 * a background is set. createMenuBuilder binds each builder to this widget's own menuItems list,
 * while applyState works on whichever builder it is given.
 */
package com.welnetix.structure.toolbar;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import com.welnetix.dentalplanet.R;
import com.velvedex.SpnConfig;

import java.util.ArrayList;

import library.com.core23library.display.ScreenMetrics;
import library.com.core23library.menu.model.ToolbarItem;
import library.com.core23library.utilities.TextViewPlus;

public class ToolbarWidget extends android.support.v7.widget.Toolbar {

	/**
	 * ToolbarWidget Class used to perform various operation
	 * like creating the menu,setting the titles,etc.
	 */
	private ToolbarMenuBuilder menuBuilder;
	/**
	 * One instance per widget, created in each constructor and reused by every applyTitle call.
	 */
	TextViewPlus titleView;
	private ArrayList<ToolbarItem> menuItems = new ArrayList<ToolbarItem>();
	/**
	 * menuItem is the entry most recently created by addMenuItem. lastMenuItem keeps the final
	 * entry from the latest populateMenu and is not reset when the list is empty.
	 */
	public MenuItem menuItem, lastMenuItem;

	public ToolbarWidget(Context context) {
		super(context);
		// Create Title
		titleView = new TextViewPlus(context);

		Toolbar.LayoutParams params = new android.support.v7.widget.Toolbar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleView.setLayoutParams(params);
	}

	public ToolbarWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Create Title
		titleView = new TextViewPlus(context);
		Toolbar.LayoutParams params = new android.support.v7.widget.Toolbar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleView.setLayoutParams(params);
	}

	public ToolbarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Create Title
		titleView = new TextViewPlus(context);
		Toolbar.LayoutParams params = new android.support.v7.widget.Toolbar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleView.setLayoutParams(params);
	}

	//Main method to add items to menu
	//according to the type of item.
	private MenuItem addMenuItem(Menu menu, int position, ToolbarItem menuItem) {
		// The item id serves as both group id and item id, and every entry gets order 9, so
		// entries keep the order in which they were added.
		this.menuItem = menu.add(menuItem.getId(), menuItem.getId(), 9,
					menuItem.getTitle());
		this.menuItem.setTitle(menuItem.getTitle());
		this.menuItem.setIcon(menuItem.getIcon());
		this.menuItem.setActionView(menuItem.getActionView());

		// Action views that are support-library SearchViews are always shown; any other entry uses
		// its own showAsAction value.
		if (menuItem.getActionView() != null && menuItem.getActionView() instanceof SearchView) {
			this.menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
		} else {
			this.menuItem.setShowAsActionFlags(menuItem.getShowAsAction());
		}
		return this.menuItem;
	}

	public ToolbarMenuBuilder createMenuBuilder(Context context) {
		menuBuilder = new ToolbarMenuBuilder(context, menuItems, this);
		return menuBuilder;
	}

	/**
	 * Set title to the toolbar.
	 */
	public void applyTitle(Context context, String label) {
		// Removing first lets the same titleView be added again, since adding a view that already
		// has a parent throws IllegalStateException.
		removeView(titleView);
		titleView.setText(label);
		// Both limits must hold: 480x800 gets text_size_sm, while 480x854 or 720x1280 get
		// text_size_xlg.
		if (ScreenMetrics.screenWidth <= 480
				&& ScreenMetrics.screenHeight <= 800)
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
					.getResources().getDimension(R.dimen.text_size_sm));
		else
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
					.getResources().getDimension(R.dimen.text_size_xlg));
		titleView.setTypefontMedium(context);
		titleView.setSingleLine();
		titleView.setMaxLines(1);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		// The title color is SpnConfig value 3; if the lookup throws, the previous color stays.
		try {
		titleView.setTextColor(SpnConfig.getInstance().getIntValue(3).intValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
		addView(titleView);
	}

	/**
	 * Main method to set the state of toolbar.
     */
	public void applyState(ToolbarState toolbarState,
			Context context,
			ToolbarMenuBuilder menuBuilder) {
			// A disabled state changes nothing, not even the existing menu or title.
			if (!toolbarState.isDisabled()) {

				menuBuilder.getItems().clear();

				if (toolbarState.isSearchEnabled())
					menuBuilder.addSearchItem();

				if (toolbarState.isAddEnabled())
					menuBuilder.addAddItem();

				if (toolbarState.hasTitle()) {
					menuBuilder.addTextItem(context, toolbarState.getTitle());
				}

				if (toolbarState.getIcon() != 0) {
					menuBuilder.addMenuIcon(toolbarState.getType(), toolbarState.getIcon());
				}

				if (toolbarState.isShowTitle()) {
					menuBuilder.addTextItem(context, toolbarState.getTitle());
				}

				populateMenu(menuBuilder.getItems(), context);
				if (toolbarState.getLabel() != null)
					applyTitle(context, toolbarState.getLabel());

				// Any nonzero value colors the bar with SpnConfig value 1; the stored color itself
				// is not used.
				if (toolbarState.getBackgroundColor() != 0) {
					try {
						menuBuilder.setBarColor(SpnConfig.getInstance().getIntValue(1).intValue());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
	}

	/**
	 * Method to populate the menu.
	 */
	public void populateMenu(final ArrayList<ToolbarItem> menuItems,
			Context context) {
		// Clearing first stops repeated calls from stacking duplicate entries. A null list leaves
		// the menu empty.
		getMenu().clear();
		if (menuItems != null) {
			for (int i = 0; i < menuItems.size(); i++) {
				lastMenuItem = addMenuItem(getMenu(), i, menuItems.get(i));
			}
		}
	}
}
