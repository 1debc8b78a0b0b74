/*
 * Binds the four view fields of an SPNImagePreviewBaseModule to views looked up by id in a given
 * source, and clears those fields again on reset.
 */
package com.welnetix.features.imagepreview.viewpager.modules;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewBaseModule$$ViewInjector<T extends SPNImagePreviewBaseModule> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, and castView then converts the found view to the field's declared type.
        target.mPagerView = finder.castView(finder.findRequiredView(source, R.id.sample_preview_viewpager, "field 'mPagerView'"), R.id.sample_preview_viewpager, "field 'mPagerView'");
        target.saveImage = finder.castView(finder.findRequiredView(source, R.id.save_image, "field 'saveImage'"), R.id.save_image, "field 'saveImage'");
        target.layoutImage = finder.castView(finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'"), R.id.layout_image, "field 'layoutImage'");
        target.indicatorViewpagerHighlight = finder.castView(finder.findRequiredView(source, R.id.indicator_viewpager_highlight, "field 'indicatorViewpagerHighlight'"), R.id.indicator_viewpager_highlight, "field 'indicatorViewpagerHighlight'");
    }

    @Override
    public void reset(T target) {

        // After reset these fields stay null until inject runs again, so the target no longer
        // holds references to the old view hierarchy.
        target.mPagerView = null;
        target.saveImage = null;
        target.layoutImage = null;
        target.indicatorViewpagerHighlight = null;
    }
}
