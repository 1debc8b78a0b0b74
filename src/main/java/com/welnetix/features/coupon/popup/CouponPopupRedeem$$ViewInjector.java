/*
 * Copies three views from an inflated layout into a CouponPopupRedeem's title and button fields,
 * and reset clears them again.
 */
package com.welnetix.features.coupon.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class CouponPopupRedeem$$ViewInjector<T extends CouponPopupRedeem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup goes by resource id; findRequiredView fails when the id is absent and puts the
    // quoted field name in that failure message.
    target.mTextTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.mBtnRedeem = finder.castView(finder.findRequiredView(source, R.id.bt_redeem, "field 'mBtnRedeem'"), R.id.bt_redeem, "field 'mBtnRedeem'");
    target.mBtnCancel = finder.castView(finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtnCancel'"), R.id.bt_cancel, "field 'mBtnCancel'");
  }

  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mBtnRedeem = null;
    target.mBtnCancel = null;
  }
}
