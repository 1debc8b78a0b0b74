/*
 * Creates the scanner component fragment for a component whose id is exactly "scanner_page",
 * passing its page id; any other id gives null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.scanner.ScannerComponentFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class ScannerProvider implements PageProvider {
    private HashSet<String> pageNames;

    public ScannerProvider() {
        pageNames = new HashSet<>(Arrays.asList("scanner_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Matching is case-sensitive, so "Scanner_Page" returns null.
        return pageNames.contains(componentItem.componentId) ? ScannerComponentFragment.newInstance(componentItem.pageId) : null;
    }
}
