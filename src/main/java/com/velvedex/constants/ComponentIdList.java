package com.velvedex.constants;

import java.util.HashSet;
import java.util.Set;

/**
 * Component ids of the pages that open in a custom tab (BaseActivity.openWebPage) instead of as
 * a fragment. Empty: nothing in the code or the config names such a component (the web pages,
 * about_app, website, twitter, youtube and facebook_brand, are fragments of WebViewProvider).
 */
public class ComponentIdList {
    /**
     * Mutable and shared. NavigationConfig.keepStackIds is this same set, so an id added here also
     * keeps the back stack.
     */
    public static final Set<String> ids = new HashSet<>();
}
