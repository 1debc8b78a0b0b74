package com.welnetix.share.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.share.ShareData;

/**
 * The share popup of a detail page (shown with the page as its target fragment): favourite the
 * item that ShareData holds (login required), share it to Facebook, Twitter or by email, or close;
 * on closing it tells the target the favourite state (result code 99, "favorite_status").
 */
public class PopupShare extends PopupShareBaseVariable {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflating so the base class sets up first.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.popup_share, container, false);
        // Injection must come before the loop, because the buttons are null until injected.
        ButterKnife.inject(this, view);
        // One listener serves all five buttons and tells them apart by view.
        for (View button : new View[]{mBtFav, mBtnFacebook, mBtnTwitter, mBtnEmail, mBtnExit}) {
            button.setOnClickListener(clickListener);
        }
        // The initial icon reflects the favourite state ShareData holds when the popup is created.
        mBtFav.setImageResource(ShareData.getInstance().isFavorite() ? R.drawable.bt_fav_active : R.drawable.bt_fav);
        return view;
    }
}
