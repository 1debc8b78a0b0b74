package com.welnetix.features.highlight;

/**
 * Remembers the page id of the highlight page that is showing.
 */
public class NavigationState {

    /**
     * There is one instance per process. currentPageId is a plain field that stays null until a
     * page sets it.
     */
    private static final NavigationState instance = new NavigationState();

    public String currentPageId;

    public static NavigationState getInstance() {
        return instance;
    }
}
