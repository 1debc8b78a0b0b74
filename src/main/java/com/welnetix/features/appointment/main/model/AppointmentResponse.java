package com.welnetix.features.appointment.main.model;

/**
 * Error fields default to empty strings so a response without them never yields null.
 */
public class AppointmentResponse {

    @com.google.gson.annotations.SerializedName(a = "error_code")
    public String errorCode = "";

    @com.google.gson.annotations.SerializedName(a = "error_msg")
    public String errorMsg = "";

    @com.google.gson.annotations.SerializedName(a = "results")
    public AppointmentList results;

}
