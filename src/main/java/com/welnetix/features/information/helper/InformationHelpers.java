/*
 * Builds the two helpers that serve one detail fragment: a network helper that handles its
 * responses and a UI helper that toggles its layouts, both holding that same fragment.
 */
package com.welnetix.features.information.helper;

import com.welnetix.features.information.InformationDetailFragment;

public class InformationHelpers {

    private NetworkHelper networkHelper;

    private InformationUIHelper uiHelper;

    public NetworkHelper getNetworkHelper() {
        return networkHelper;
    }

    public InformationUIHelper getUiHelper() {
        return uiHelper;
    }

    public InformationHelpers(InformationDetailFragment fragment) {
        this.networkHelper = new NetworkHelper(fragment);
        this.uiHelper = new InformationUIHelper(fragment);
    }
}
