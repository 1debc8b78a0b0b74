/*
 * Carries a link URL and whether it is external as an event object; the defaults are false and the
 * empty string.
 */
package com.welnetix.webview;

public class WebLinkEvent {

    private boolean external = false ;

    private String url = "";

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public boolean isExternal() {
        return external;
    }

    public String getUrl() {
        return url;
    }
}
