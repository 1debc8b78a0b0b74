/*
 * Binds the tab strip and view pager of a TabLayoutFragment by id. It uses findRequiredView, so a
 * layout without either id makes inject throw instead of leaving a field null; reset clears both
 * fields.
 */
package com.welnetix.structure.tablayout;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

// Generated code from Butter Knife. Do not modify!
public class TabLayoutFragment$$ViewInjector<T extends TabLayoutFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tab_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.tab_viewpager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
