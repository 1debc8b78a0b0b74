/*
 * Bundles the three news helpers around one detail fragment. The fragment keeps this object as its
 * presenter, and the helpers reach each other through fragment.getPresenter(), for example the
 * network helper calling the view and pager helpers once a response arrives.
 */
package com.welnetix.features.news.helper;

import com.welnetix.features.news.modules.NewsDetailVariableModule;

public class NewsComponents {
    NewsNetworkHelper networkHelper;
    NewsViewHelper viewHelper;
    NewsPagerHelper pagerHelper;


    /**
     * Each helper constructor only stores the fragment, and the network helper also creates its
     * callback, so the order of creation here does not matter.
     */
    public NewsComponents(NewsDetailVariableModule fragment) {
        networkHelper = new NewsNetworkHelper(fragment);
        pagerHelper = new NewsPagerHelper(fragment);
        viewHelper = new NewsViewHelper(fragment);
    }

    public NewsNetworkHelper getNetworkHelper(){
        return networkHelper;
    }
    public NewsPagerHelper getPagerHelper() { return pagerHelper;}
    public NewsViewHelper getViewHelper() { return viewHelper; }

}
