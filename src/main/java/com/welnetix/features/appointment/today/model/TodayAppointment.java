package com.welnetix.features.appointment.today.model;

import com.google.gson.annotations.SerializedName;

/**
 * One appointment of the list as a row shows it: the "data" object of an appointment_list entry.
 */
public class TodayAppointment {

    @SerializedName("id")
    public String id;

    /**
     * "yyyy-MM-dd HH:mm:ss" in UTC. It is converted to the device's zone only when shown.
     */
    @SerializedName("time_start")
    public String timeStart;

    @SerializedName("service")
    public String service;

    /**
     * Shown in a row only when service is null.
     */
    @SerializedName("course_name")
    public String courseName;
}
