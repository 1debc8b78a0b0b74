/*
 * A holder for one screen's toolbar flags (menu, search, share, back, progress, title, home,
 * cart), its root fragment and its current page. All flags start false, and every field is public
 * as well as having accessors.
 */
package com.welnetix.state;

import android.support.v4.app.Fragment;

import com.welnetix.payload.NotificationInfo;

public class ScreenState {

    public boolean menuVisible = false;
    public boolean searchVisible = false;
    public boolean shareVisible = false;
    /**
     * menuVisible, backVisible and progressVisible have no accessors, so they are reached only
     * through these public fields.
     */
    public boolean backVisible = false;
    public boolean progressVisible = false;
    public boolean titleVisible = false;
    public boolean homeVisible = false;
    public boolean cartVisible = false;

    /**
     * rootFragment and currentPage stay null until their setters run or the fields are assigned
     * directly.
     */
    public Fragment rootFragment;
    public NotificationInfo currentPage;

    public void setRootFragment(Fragment rootFragment) {
        this.rootFragment = rootFragment;
    }

    public void setCurrentPage(NotificationInfo currentPage) {
        this.currentPage = currentPage;
    }

    public void setHomeVisible(boolean homeVisible) {
        this.homeVisible = homeVisible;
    }

    public boolean getHomeVisible() {
        return homeVisible;
    }

    public void setShareVisible(boolean shareVisible) {
        this.shareVisible = shareVisible;
    }

    public boolean getShareVisible() {
        return shareVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public boolean getTitleVisible(){
        return titleVisible;
    }

    public void setSearchVisible(boolean searchVisible) {
        this.searchVisible = searchVisible;
    }

    public boolean getSearchVisible(){
        return searchVisible;
    }

    public void setCartVisible(boolean cartVisible){
        this.cartVisible = cartVisible;
    }

    public boolean getCartVisible(){
        return cartVisible;
    }

    public Fragment getRootFragment() {
        return rootFragment;
    }

    public NotificationInfo getCurrentPage() {
        return currentPage;
    }
}
