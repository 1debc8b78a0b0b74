package com.welnetix.features.appointment.history;

import com.welnetix.features.appointment.today.TodayAppointmentFragment;

/**
 * Child page of the appointment page for past appointments. AppointmentNavigator hands it the
 * list reply under the same keys as the today page, so it lists them the same way.
 */
public class AppointmentHistoryFragment extends TodayAppointmentFragment {
}
