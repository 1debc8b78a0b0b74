package com.welnetix.features.menu.menustyle.style_slide_menu;

/**
 * Posted on the EventBus when a highlight page of a slide menu is tapped: the item's type code,
 * its applayout id (subtitle) and its item id (title).
 */
public class SlideMenuEvent {

    private String type;
    private String subtitle;
    private String title;

    /**
     * The order is type, then applayout id, then item id, matching how HighlightPage builds the
     * event. The fields never change after construction.
     */
    public SlideMenuEvent(String type, String subtitle, String title) {
        this.type = type;
        this.subtitle = subtitle;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
