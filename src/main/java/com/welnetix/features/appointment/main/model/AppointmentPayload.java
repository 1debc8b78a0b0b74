/*
 * Gson wrapper whose "data" key holds one appointment slot object.
 */
package com.welnetix.features.appointment.main.model;

public class AppointmentPayload {

    @com.google.gson.annotations.SerializedName("data")
    public AppointmentSlot data;

}
