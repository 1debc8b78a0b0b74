/*
 * Binds and clears the two text views of a RequestPermissionFragment: inject finds each required
 * view by id in the source and casts it into the target's matching field, and reset nulls both
 * fields.
 */
package com.welnetix.support;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class RequestPermissionFragment$$ViewInjector<T extends RequestPermissionFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.request_message, "field 'mRequestMessage'");
        target.mRequestMessage = (TextViewPlus) finder.castView(view, R.id.request_message, "field 'mRequestMessage'");
        view = (View) finder.findRequiredView(source, R.id.request_click, "field 'mRequestclick'");
        target.mRequestclick = (TextViewPlus) finder.castView(view, R.id.request_click, "field 'mRequestclick'");
    }

    /**
     * Drops both view references so the target no longer holds the bound views.
     */
    @Override public void reset(T target) {
        target.mRequestMessage = null;
        target.mRequestclick = null;
    }
}
