/*
 * Builds one ToolbarSetup for the given fragment and returns it through getHelper.
 */
package com.welnetix.toolbar;

import com.welnetix.base.BaseFragment;

public class ToolbarController {

    private BaseFragment adapter;
    private ToolbarSetup helper;

    public ToolbarController(BaseFragment adapter){
        this.adapter = adapter;
        this.helper = new ToolbarSetup(this.adapter);
    }

    public ToolbarSetup getHelper() {
        return helper;
    }
}
