package com.velvedex.navigation;

import com.velvedex.constants.ComponentIdList;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Drawer rules by component id: badgeIds carry the unread badge (reset when opened); pages in
 * keepStackIds open outside the page stack (custom tab), so choosing them keeps the back stack.
 */
public class NavigationConfig {
    public static final Set<String> badgeIds = new HashSet<>(Arrays.asList("notification_page"));

    /**
     * This is the same set object as ComponentIdList.ids, not a copy, so both always hold the same
     * ids.
     */
    public static final Set<String> keepStackIds = ComponentIdList.ids;
}
