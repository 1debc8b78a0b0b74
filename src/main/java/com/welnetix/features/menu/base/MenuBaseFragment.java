/*
 * Base fragment holding the state that menu screens share: the page's own component item, the ids
 * of its child items and the resolved child list, which builders fill in place.
 */
package com.welnetix.features.menu.base;

import com.welnetix.base.BaseFragment;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

public class MenuBaseFragment extends BaseFragment {


    /**
     * getClass makes the log tag the concrete subclass's name, not MenuBaseFragment.
     */
    protected final String tag = this.getClass().getSimpleName();
    /**
     * This is never assigned here, so getController returns null unless a subclass sets it.
     */
    protected MenuPresenter controller;
    protected List<String> itemIds;
    protected ComponentItem menuItem;
    /**
     * The list is created once and has no setter, so callers clear and refill it. A reference
     * handed out by getMenuItems therefore stays current.
     */
    protected ArrayList<ComponentItem> menuItems = new ArrayList<ComponentItem>();

    public MenuBaseFragment() {

    }


    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public void setMenuItem(ComponentItem menuItem) {
        this.menuItem = menuItem;
    }

    public ComponentItem getMenuItem() {
        return this.menuItem;
    }


    public List<String> getItemIds() {
        return itemIds;
    }

    public ArrayList<ComponentItem> getMenuItems() {
        return menuItems;
    }

    public MenuPresenter getController() {
        return controller;
    }

}
