/*
 * A mutable bean that callers fill through setters. ToolbarWidget.applyState reads it to rebuild
 * the menu, title and bar color, and ToolbarSearchView posts one with the submitted query as
 * subtitle. Every flag starts false, every number at 0 and every string or fragment at null, and
 * applyState treats 0 and null as unset.
 */
package com.welnetix.structure.toolbar;

import android.support.v4.app.Fragment;

public class ToolbarState {

	public ToolbarState() {}

	private Fragment fragment;
	private boolean enabled = false;
	private boolean searchEnabled = false;
	private boolean addEnabled = false;
	private boolean hasTitle = false;
	private boolean showTitle = false;
	private boolean hasNavigation = false;
	private boolean homeEnabled = false;
	private boolean indexed = false;
	private boolean tintEnabled = false;
	private boolean dropdown = false;
	private boolean visible = false;
	private boolean showBack = false;
	private boolean showMenu = false;

	/**
	 * applyState adds an icon entry only when this is nonzero, so resource id 0 means no icon.
	 */
	private int icon = 0;
	/**
	 * A non-null label makes applyState call applyTitle; null leaves the current title in place.
	 */
	private String label = null;
	private int menuResId = 0;
	private String title = null;
	private String description = null;
	private String subtitle = null;
	/**
	 * Passed to ToolbarMenuBuilder.addMenuIcon. 101, 102 and 103 make the icon post a title, home
	 * or cart ScreenState, 1 attaches a search view and 4 yields three dropdown entries.
	 */
	private int type;
	/**
	 * Any nonzero value makes applyState color the bar with SpnConfig value 1; this stored number
	 * is not itself applied.
	 */
	private int backgroundColor = 0;

	/**
	 * When true, applyState returns without touching the menu, title or bar color.
	 */
	private boolean disabled = false;

	boolean selected = false;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setSubtitle(String subtitle){
		this.subtitle=subtitle;
	}
	public void setDropdown(boolean dropdown) {
		this.dropdown = dropdown;
	}
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setHomeEnabled(boolean homeEnabled) {
		this.homeEnabled = homeEnabled;
	}
	public boolean isDropdown() {
		return dropdown;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setHasNavigation(boolean hasNavigation) {
		this.hasNavigation = hasNavigation;
	}

	public void setTintEnabled(boolean tintEnabled) {
		this.tintEnabled = tintEnabled;
	}

	public void setMenuResId(int menuResId) {
		this.menuResId = menuResId;
	}

	public void setIndexed(boolean indexed) {
		this.indexed = indexed;
	}
	public boolean isHomeEnabled() {
		return homeEnabled;
	}
	public int getBackgroundColor() {
		return backgroundColor;
	}

	public boolean isSearchEnabled() {
		return searchEnabled;
	}

	public boolean isAddEnabled() {
		return addEnabled;
	}

	public void setShowBack(boolean showBack) {
		this.showBack = showBack;
	}

	public boolean hasTitle() {
		return hasTitle;
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowMenu(boolean showMenu) {
		this.showMenu = showMenu;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getIcon() {
		return icon;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public Fragment getFragment() {
		return this.fragment;
	}

	public String getTitle() {
		return title;
	}

	public String getLabel() {
		return label;
	}

	public boolean isShowMenu() {
		return showMenu;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isDisabled() {
		return disabled;
	}

}
