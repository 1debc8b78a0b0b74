/*
 * Builds all five coupon-detail helpers at once from the same fragment and hands them out through
 * getters. Nothing is created lazily or replaced, so each getter always returns the instance made
 * in the constructor.
 */
package com.welnetix.features.coupon.detail;

import com.welnetix.features.coupon.CouponDetailFragment;

public class CouponControllerHolder {

    CouponCooldownController loadHandler;
    CouponViewUpdater displayHandler;
    QrCodeScanner scanHandler;
    CouponDetailPresenter detailPresenter;
    CouponRedeemController redeemHelper;

    /**
     * Every helper receives the same fragment; CouponRedeemController's constructor takes a
     * CouponVariableBaseModule, so the fragment type must be assignable to it.
     */
    public CouponControllerHolder(CouponDetailFragment fragment){
        loadHandler = new CouponCooldownController(fragment);
        displayHandler = new CouponViewUpdater(fragment);
        scanHandler = new QrCodeScanner(fragment);
        detailPresenter = new CouponDetailPresenter(fragment);
        redeemHelper = new CouponRedeemController(fragment);
    }
    
    public CouponCooldownController getLoadHandler(){
        return loadHandler;
    }

    public CouponViewUpdater getDisplayHandler(){
        return displayHandler;
    }

    public QrCodeScanner getScanHandler() {
        return scanHandler;
    }

    public CouponDetailPresenter getDetailPresenter(){
        return detailPresenter;
    }
    public CouponRedeemController getRedeemHelper(){
        return redeemHelper;
    }
}
