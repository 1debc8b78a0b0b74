/*
 * Binds the two views of a TodayVariable fragment from an inflated layout. inject looks up each id
 * as a required view, casts it to the field's type and assigns it. reset sets both fields back to
 * null, and a missing id makes findRequiredView fail with the quoted field name in its message.
 */
package com.welnetix.features.appointment.today.module;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.widget.AppointmentRecyclerWidget;

public class TodayVariable$$ViewInjector<T extends TodayVariable> implements ButterKnife.Injector<T> {
     @Override
     public void inject(ButterKnife.Finder finder, final T target, Object source) {
          target.todayRecycler = (AppointmentRecyclerWidget) finder.castView((View) finder.findRequiredView(source, R.id.today_recycler, "field 'todayRecycler'"), R.id.today_recycler, "field 'todayRecycler'");
          target.callCenterControlList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.call_center_control_list, "field 'callCenterControlList'"), R.id.call_center_control_list, "field 'callCenterControlList'");
     }

     @Override
     public void reset(T target) {
          target.todayRecycler = null;
          target.callCenterControlList = null;
     }
}
