package com.torbeza.model.memberCard;

import com.google.a.a.c_2;

/**
 * One entry of a member card's history list. Every string field starts as "" rather than null, so
 * a getter returns "" when that key is never set.
 */
public class MemberCardHistoryListModel {

    @c_2(a = "action")
    public String action = "";

    @c_2(a = "date")
    public String date = "";

    @c_2(a = "point_display")
    public String point_display = "";

    @c_2(a = "description")
    public String description = "";

    @c_2(a = "point")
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

    /**
     * The point value comes in two forms: this display string and the raw `point` string. Both are
     * kept as text and are never parsed here.
     */
    public String getPoint_display() {
        return point_display;
    }
}
