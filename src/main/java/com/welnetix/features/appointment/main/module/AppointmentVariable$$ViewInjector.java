/*
 * ButterKnife injector that binds the annotated view fields of an AppointmentVariable fragment to
 * views found in a given source, and clears them again. inject looks up each id through the
 * finder's required lookup, which fails when the view is absent, then casts the view to the
 * field's type. reset nulls the same nine fields so the fragment stops holding the views once they
 * are torn down.
 */
package com.welnetix.features.appointment.main.module;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class AppointmentVariable$$ViewInjector<T extends com.welnetix.features.appointment.main.module.AppointmentVariable> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a quoted field description that the finder puts in its error when the id
    // is missing or the view has another type.
    view = finder.findRequiredView(source, R.id.appointment_state_spinner, "field 'appointmentStateSpinner'");
    target.appointmentStateSpinner = finder.castView(view, R.id.appointment_state_spinner, "field 'appointmentStateSpinner'");
    view = finder.findRequiredView(source, R.id.appointment_batch_text, "field 'appointmentBatchText'");
    target.appointmentBatchText = finder.castView(view, R.id.appointment_batch_text, "field 'appointmentBatchText'");
    view = finder.findRequiredView(source, R.id.bg_appointment, "field 'bgAppointment'");
    target.bgAppointment = finder.castView(view, R.id.bg_appointment, "field 'bgAppointment'");
    view = finder.findRequiredView(source, R.id.state_control, "field 'stateControl'");
    target.stateControl = finder.castView(view, R.id.state_control, "field 'stateControl'");
    view = finder.findRequiredView(source, R.id.divider_appointment, "field 'dividerAppointment'");
    // The divider field is declared as a plain View, so it takes the found view without a cast.
    target.dividerAppointment = view;
    view = finder.findRequiredView(source, R.id.fragment_appointment, "field 'fragmentAppointment'");
    target.fragmentAppointment = finder.castView(view, R.id.fragment_appointment, "field 'fragmentAppointment'");
    view = finder.findRequiredView(source, R.id.freshswipeview, "field 'freshSwipeView'");
    target.freshSwipeView = finder.castView(view, R.id.freshswipeview, "field 'freshSwipeView'");
    view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
    target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
    view = finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
    target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
  }

  /**
   * Nulls exactly the nine fields inject sets, so a binding added to inject needs a matching line
   * here.
   */
  @Override public void reset(T target) {
    target.appointmentStateSpinner = null;
    target.appointmentBatchText = null;
    target.bgAppointment = null;
    target.stateControl = null;
    target.dividerAppointment = null;
    target.fragmentAppointment = null;
    target.freshSwipeView = null;
    target.loginMenuLayout = null;
    target.loginFavorite = null;
  }
}
