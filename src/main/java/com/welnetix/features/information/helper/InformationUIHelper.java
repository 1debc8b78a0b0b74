/*
 * Switches a detail fragment between its detail and no-item layouts and loads its configured
 * background image, reaching every view through the fragment's getters.
 */
package com.welnetix.features.information.helper;

import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.information.InformationDetailFragment;
import com.velvedex.SpnConfig;

public class InformationUIHelper {

    private final String TAG = "InformationUIHelper";

    InformationDetailFragment fragment;

    public InformationUIHelper(InformationDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void loadBackground() {
        try {
            // The setting id comes from the fragment's page config, so that config must already be
            // loaded; any failure, such as a null config, is only logged and the background stays
            // unset.
            String imageUrl = SpnConfig.getInstance().getSetting(
                    fragment.getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(imageUrl,
                    fragment.getBackgroundImage());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Both states hide the loading view, so calling either one ends the loading phase.
     */
    public void showDetail() {
        fragment.getDetailLayout().setVisibility(View.VISIBLE);
        fragment.getNoItemLayout().setVisibility(View.GONE);
        fragment.getLoadingView().setVisibility(View.GONE);
    }

    public void showNoItem() {
        fragment.getDetailLayout().setVisibility(View.GONE);
        fragment.getNoItemLayout().setVisibility(View.VISIBLE);
        fragment.getLoadingView().setVisibility(View.GONE);
    }
}
