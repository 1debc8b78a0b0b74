/*
 * Keeps one process-wide set of share details (texts, share URL and favorite flag) that the share
 * popup's helpers write and read across calls. ShareController stores the fetched URL and the
 * favorite state here, and ShareActions reads them to fill the share intent and the popup result.
 */
package com.welnetix.share;

import android.support.v4.app.Fragment;

/**
 * Share Data ( Singleton )
 */
public class ShareData {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * sees the same fields.
     */
    private static ShareData instance = new ShareData();

    private Fragment fragment;
    /**
     * Text fields start as empty strings, so a getter returns "" rather than null until its setter
     * is called.
     */
    private String url = "";
    private String message = "";
    private String name = "";
    private String caption = "";
    private String link = "";
    private String description = "";
    private String picture = "";
    private boolean shareEnabled = false;
    private boolean favorite = false;

    public static ShareData getInstance() {
        return instance;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getUrl() {
        return this.url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCaption() {
        return caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isFavorite() {
        return favorite;
    }

}
