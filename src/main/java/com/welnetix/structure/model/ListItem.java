/*
 * Plain holder for one list entry. pageType is fixed at construction, and selected defaults to
 * false and can only be set through the second constructor. title and subtitle start as null and
 * change through their setters.
 */
package com.welnetix.structure.model;

public class ListItem {

    private String title;
    private String subtitle;
    private boolean selected = false;
    private String pageType;

    public ListItem(String pageType) {
        this.pageType = pageType;
    }

    public ListItem(String pageType, boolean selected) {
        this.pageType = pageType;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPageType() {
        return pageType;
    }
}
