package com.velvedex.constants;

/**
 * Page-id parts of the web and social pages that get an analytics screen view when opened.
 */
public class PageKeys {
    /**
     * Entries are page-id parts, not whole component ids. The array is public and its elements can
     * be reassigned.
     */
    public static final String[] TRACKED_PAGES = {
            "about_app", "website", "twitter", "youtube", "facebook", "instagram"};
}
