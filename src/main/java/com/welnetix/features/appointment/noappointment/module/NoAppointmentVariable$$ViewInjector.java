/*
 * ButterKnife injector for NoAppointmentVariable: inject finds each of the seven required views in
 * the source and casts it to its field's type, and reset clears the same seven fields.
 * NoAppointmentFragment triggers the injection after inflating its layout and the reset in
 * onDestroyView.
 */
package com.welnetix.features.appointment.noappointment.module;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class NoAppointmentVariable$$ViewInjector<T extends com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes the finder fail with the quoted field name, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.calendar_image, "field 'calendarImage'");
    target.calendarImage = finder.castView(view, R.id.calendar_image, "field 'calendarImage'");
    view = finder.findRequiredView(source, R.id.text_no_appointment, "field 'textNoAppointment'");
    target.textNoAppointment = finder.castView(view, R.id.text_no_appointment, "field 'textNoAppointment'");
    view = finder.findRequiredView(source, R.id.text_no_appointment_th, "field 'textNoAppointmentTh'");
    target.textNoAppointmentTh = finder.castView(view, R.id.text_no_appointment_th, "field 'textNoAppointmentTh'");
    view = finder.findRequiredView(source, R.id.text_call, "field 'textCall'");
    target.textCall = finder.castView(view, R.id.text_call, "field 'textCall'");
    view = finder.findRequiredView(source, R.id.call_img, "field 'callImg'");
    target.callImg = finder.castView(view, R.id.call_img, "field 'callImg'");
    view = finder.findRequiredView(source, R.id.no_appointment_call_control, "field 'noAppointmentCallControl'");
    target.noAppointmentCallControl = finder.castView(view, R.id.no_appointment_call_control, "field 'noAppointmentCallControl'");
    view = finder.findRequiredView(source, R.id.noappointment_control, "field 'noappointmentControl'");
    target.noappointmentControl = finder.castView(view, R.id.noappointment_control, "field 'noappointmentControl'");
  }

  /**
   * After reset, getters such as getNoAppointmentCallControl return null until views are injected
   * again.
   */
  @Override public void reset(T target) {
    target.calendarImage = null;
    target.textNoAppointment = null;
    target.textNoAppointmentTh = null;
    target.textCall = null;
    target.callImg = null;
    target.noAppointmentCallControl = null;
    target.noappointmentControl = null;
  }
}
