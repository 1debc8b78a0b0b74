package com.welnetix.features.menu.helper;

import com.welnetix.features.menu.base.MenuBaseFragment;

/**
 * Holds the helpers of one menu fragment; its menu loader fills the fragment's menu items.
 */
public class MenuPresenter {

    private MenuUIHelper menuLoader;

    /**
     * The loader is built once per presenter and tied to this fragment.
     */
    public MenuPresenter(MenuBaseFragment fragment) {
        this.menuLoader = new MenuUIHelper(fragment);
    }

    public MenuUIHelper getMenuLoader() {
        return menuLoader;
    }
}
