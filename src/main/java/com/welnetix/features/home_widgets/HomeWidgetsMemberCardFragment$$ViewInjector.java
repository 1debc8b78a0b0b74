/*
 * Binds the six views of the member-card widget layout to the matching fields of a
 * HomeWidgetsMemberCardFragment by resource id, and clears them again on reset. The fragment calls
 * ButterKnife.inject, which runs inject here. Each findRequiredView call locates a view under the
 * given source, and castView converts it to the field's declared type. A layout edit that drops or
 * retypes one of these views therefore fails here, at injection, rather than later.
 */
package com.welnetix.features.home_widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class HomeWidgetsMemberCardFragment$$ViewInjector<T extends com.welnetix.features.home_widgets.HomeWidgetsMemberCardFragment> implements ButterKnife.Injector<T> {
    /**
     * The quoted descriptions only name the field in the error raised when a required view is
     * absent or of the wrong type; the view variable is reused for all six lookups.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_home_widgets_member_card_image, "field 'adapterHomeWidgetsMemberCardImage'");
        target.adapterHomeWidgetsMemberCardImage = finder.castView(view, R.id.adapter_home_widgets_member_card_image, "field 'adapterHomeWidgetsMemberCardImage'");
        view = finder.findRequiredView(source, R.id.adapter_home_widgets_member_card_point_txt, "field 'adapterHomeWidgetsMemberCardPointTxt'");
        target.adapterHomeWidgetsMemberCardPointTxt = finder.castView(view, R.id.adapter_home_widgets_member_card_point_txt, "field 'adapterHomeWidgetsMemberCardPointTxt'");
        view = finder.findRequiredView(source, R.id.adapter_home_widgets_member_card_point, "field 'adapterHomeWidgetsMemberCardPoint'");
        target.adapterHomeWidgetsMemberCardPoint = finder.castView(view, R.id.adapter_home_widgets_member_card_point, "field 'adapterHomeWidgetsMemberCardPoint'");
        view = finder.findRequiredView(source, R.id.adapter_home_widgets_member_card_point_level, "field 'adapterHomeWidgetsMemberCardPointLevel'");
        target.adapterHomeWidgetsMemberCardPointLevel = finder.castView(view, R.id.adapter_home_widgets_member_card_point_level, "field 'adapterHomeWidgetsMemberCardPointLevel'");
        view = finder.findRequiredView(source, R.id.layout_member_card_home_widgets, "field 'layoutMemberCardHomeWidgets'");
        target.layoutMemberCardHomeWidgets = finder.castView(view, R.id.layout_member_card_home_widgets, "field 'layoutMemberCardHomeWidgets'");
        view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
        target.arrowRight = finder.castView(view, R.id.arrow_right, "field 'arrowRight'");
    }

    /**
     * Nulls every field set in inject, so the fragment holds no view references after its view is
     * released.
     */
    @Override public void reset(T target) {
        target.adapterHomeWidgetsMemberCardImage = null;
        target.adapterHomeWidgetsMemberCardPointTxt = null;
        target.adapterHomeWidgetsMemberCardPoint = null;
        target.adapterHomeWidgetsMemberCardPointLevel = null;
        target.layoutMemberCardHomeWidgets = null;
        target.arrowRight = null;
    }
}
