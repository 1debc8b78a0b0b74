/*
 * Gson wrapper whose single data key carries the appointment detail object.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetailResponse {
    @SerializedName("data")
    public AppointmentDetail data;
}
