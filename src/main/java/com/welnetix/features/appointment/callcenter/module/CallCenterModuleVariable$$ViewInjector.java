/*
 * Butter Knife injector for CallCenterModuleVariable. inject looks up each of the three views in
 * the source by resource id and casts it to the field's type. reset sets the same three fields
 * back to null.
 */
package com.welnetix.features.appointment.callcenter.module;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * Binds the views of the call-centre page by id; all of them are required.
 */
public class CallCenterModuleVariable$$ViewInjector<T extends CallCenterModuleVariable> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the source, and the quoted field name is
        // put into the error message. castView is given the same id and name to report a view of
        // the wrong type.
        target.callCenterRecycler = finder.castView((View) finder.findRequiredView(source, R.id.call_center_recycler, "field 'callCenterRecycler'"), R.id.call_center_recycler, "field 'callCenterRecycler'");
        target.callCenterNoItem = finder.castView((View) finder.findRequiredView(source, R.id.call_center_no_item, "field 'callCenterNoItem'"), R.id.call_center_no_item, "field 'callCenterNoItem'");
        target.loadingview = finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'"), R.id.loadingview, "field 'loadingview'");
    }

    @Override public void reset(T target) {
        // Clearing the fields means the fragment no longer holds views from a layout it has
        // dropped.
        target.callCenterRecycler = null;
        target.callCenterNoItem = null;
        target.loadingview = null;
    }
}
