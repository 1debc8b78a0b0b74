/*
 * Binds the scanner fragment's message text view by its layout id on inject, throwing if the id is
 * absent, and clears the field on reset.
 */
package com.welnetix.features.scanner;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class ScannerComponentFragment$$ViewInjector<T extends ScannerComponentFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mScannerMessage = finder.castView((View) finder.findRequiredView(source, R.id.qr_scanner_message, "field 'mScannerMessage'"), R.id.qr_scanner_message, "field 'mScannerMessage'");
  }

  @Override
  public void reset(T target) {
    target.mScannerMessage = null;
  }
}
