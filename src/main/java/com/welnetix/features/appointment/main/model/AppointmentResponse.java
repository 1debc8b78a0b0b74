package com.welnetix.features.appointment.main.model;

/**
 * Error fields default to empty strings so a response without them never yields null.
 */
public class AppointmentResponse {

    @com.google.a.a.c_2(a = "error_code")
    public String errorCode = "";

    @com.google.a.a.c_2(a = "error_msg")
    public String errorMsg = "";

    @com.google.a.a.c_2(a = "results")
    public AppointmentList results;

}
