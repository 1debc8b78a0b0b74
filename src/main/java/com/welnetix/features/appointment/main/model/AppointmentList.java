/*
 * Gson model holding the "appointment_list" array as a list of payload wrappers.
 */
package com.welnetix.features.appointment.main.model;

import java.util.List;

public class AppointmentList  {

    @com.google.gson.annotations.SerializedName("appointment_list")
    public List<AppointmentPayload> appointmentList;
}
