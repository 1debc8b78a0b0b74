/*
 * Binds the share popup's seven widget fields to views found by id, and clears them again on
 * reset. inject must run before any click handling, since the popup's listener compares clicked
 * views against these fields.
 */
package com.welnetix.share.modules;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class PopupShareBaseVariable$$ViewInjector<T extends PopupShareBaseVariable> implements ButterKnife.Injector<T> {
    /**
     * Each field is found with findRequiredView, which fails with the quoted field description if
     * the id is absent, and is then cast to the field's declared type; source is what the views
     * are looked up in.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_fav, "field 'mBtFav'");
        target.mBtFav = finder.castView(view, R.id.bt_fav, "field 'mBtFav'");
        view = finder.findRequiredView(source, R.id.frame_favorite, "field 'mFrameFavorite'");
        target.mFrameFavorite = finder.castView(view, R.id.frame_favorite, "field 'mFrameFavorite'");
        view = finder.findRequiredView(source, R.id.bt_facebook, "field 'mBtnFacebook'");
        target.mBtnFacebook = finder.castView(view, R.id.bt_facebook, "field 'mBtnFacebook'");
        view = finder.findRequiredView(source, R.id.bt_twitter, "field 'mBtnTwitter'");
        target.mBtnTwitter = finder.castView(view, R.id.bt_twitter, "field 'mBtnTwitter'");
        view = finder.findRequiredView(source, R.id.bt_email, "field 'mBtnEmail'");
        target.mBtnEmail = finder.castView(view, R.id.bt_email, "field 'mBtnEmail'");
        view = finder.findRequiredView(source, R.id.bt_exit, "field 'mBtnExit'");
        target.mBtnExit = finder.castView(view, R.id.bt_exit, "field 'mBtnExit'");
        view = finder.findRequiredView(source, R.id.linear_share, "field 'mLinearShare'");
        target.mLinearShare = finder.castView(view, R.id.linear_share, "field 'mLinearShare'");
    }

    /**
     * Nulls every bound field so the popup stops referencing the views.
     */
    @Override public void reset(T target) {
        target.mBtFav = null;
        target.mFrameFavorite = null;
        target.mBtnFacebook = null;
        target.mBtnTwitter = null;
        target.mBtnEmail = null;
        target.mBtnExit = null;
        target.mLinearShare = null;
    }
}
