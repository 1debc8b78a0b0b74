/*
 * Binds seven views of the redeem result layout into the matching fields of a CouponPopupShow by
 * resource id; reset sets all seven back to null so the dialog holds no views after they are
 * released.
 */
package com.welnetix.features.coupon.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class CouponPopupShow$$ViewInjector<T extends CouponPopupShow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when an id is missing from source, and
    // castView converts the found view to the field's declared type, TextView or RelativeLayout.
    target.mTextDesc = finder.castView(finder.findRequiredView(source, R.id.text_desc, "field 'mTextDesc'"), R.id.text_desc, "field 'mTextDesc'");
    target.mTextCode = finder.castView(finder.findRequiredView(source, R.id.text_code, "field 'mTextCode'"), R.id.text_code, "field 'mTextCode'");
    target.mTextCodeLastUsed = finder.castView(finder.findRequiredView(source, R.id.text_code_last_used, "field 'mTextCodeLastUsed'"), R.id.text_code_last_used, "field 'mTextCodeLastUsed'");
    target.mTextHeadTimer = finder.castView(finder.findRequiredView(source, R.id.text_head_timer, "field 'mTextHeadTimer'"), R.id.text_head_timer, "field 'mTextHeadTimer'");
    target.mTextTimer = finder.castView(finder.findRequiredView(source, R.id.text_timer, "field 'mTextTimer'"), R.id.text_timer, "field 'mTextTimer'");
    target.mRelativeTimer = finder.castView(finder.findRequiredView(source, R.id.relative_timer, "field 'mRelativeTimer'"), R.id.relative_timer, "field 'mRelativeTimer'");
    target.mBtClose = finder.castView(finder.findRequiredView(source, R.id.bt_close, "field 'mBtClose'"), R.id.bt_close, "field 'mBtClose'");
  }

  /**
   * Clears exactly the fields that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.mTextDesc = null;
    target.mTextCode = null;
    target.mTextCodeLastUsed = null;
    target.mTextHeadTimer = null;
    target.mTextTimer = null;
    target.mRelativeTimer = null;
    target.mBtClose = null;
  }
}
