/*
 * Gson model of a whole response: an error code and message that stay empty strings when their
 * keys are absent, plus the appointment list under "results".
 */
package com.welnetix.features.appointment.main.model;

public class AppointmentResponse {

    @com.google.gson.annotations.SerializedName("error_code")
    public String errorCode = "";

    @com.google.gson.annotations.SerializedName("error_msg")
    public String errorMsg = "";

    @com.google.gson.annotations.SerializedName("results")
    public AppointmentList results;

}
