package com.velvedex.constants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Component ids of the social pages that open in a custom tab (BaseActivity.openWebPage) instead
 * of as a fragment.
 */
public class ComponentIdList {
    public static final Set<String> ids = new HashSet<>(Arrays.asList(
            "facebook_page", "youtube_channel_page", "instagram_page"));
}
