package com.welnetix.features.appointment.callcenter.model;

import com.google.gson.annotations.SerializedName;

/**
 * A branch to call: the name and phone number of an appointment's location.
 */
public class BranchContact {

    @SerializedName("name")
    public String name;

    /**
     * CallCenterPresenters keys branches by this number and drops a branch without one.
     */
    @SerializedName("tel")
    public String tel;
}
