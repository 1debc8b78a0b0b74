/*
 * Holds one entry of a member card's point history, read by Gson from the JSON key named on each
 * field.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

public class MemberCardHistoryListModel {

    /**
     * Each string starts as empty, so a key missing from the JSON leaves "" rather than null.
     */
    @SerializedName("action")
    public String action = "";

    @SerializedName("date")
    public String date = "";

    @SerializedName("point_display")
    public String point_display = "";

    @SerializedName("description")
    public String description = "";

    @SerializedName("point")
    public String point = "";

    public String getAction() {
        return action;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getPoint() {
        return point;
    }

    public String getPoint_display() {
        return point_display;
    }
}
