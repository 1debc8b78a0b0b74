/*
 * Gson model of one slot, keeping only its "time_start" value as a string.
 */
package com.welnetix.features.appointment.main.model;

public class AppointmentSlot {

    @com.google.gson.annotations.SerializedName("time_start")
    public String timeStart;


}
