/*
 * Gson model for one appointment's detail payload: each field is filled from the JSON key named in
 * its annotation, and the place arrives as a nested location object.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetail {

    @SerializedName("message")
    public String message;

    @SerializedName("course_name")
    public String courseName;

    @SerializedName("service")
    public String service;

    @SerializedName("time_start")
    public String timeStart;
    @SerializedName("time_end")
    public String timeEnd;
    @SerializedName("location")
    public AppointmentLocation location;

    /**
     * Held as an int flag rather than a boolean, so it stays 0 when the key is absent.
     */
    @SerializedName("all_day")
    public int allDay;

    @SerializedName("all_day_time_message_display")
    public String allDayTimeMessageDisplay;
}
