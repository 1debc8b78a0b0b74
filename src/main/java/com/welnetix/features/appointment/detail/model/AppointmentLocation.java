/*
 * Gson model of an appointment's place; coordinates arrive as strings, so they need parsing before
 * any numeric use.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentLocation {
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("name")
    public String name;
    @SerializedName("tel")
    public String tel;
}
