package com.torbeza.model.memberCard;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.ImageUrlModel;

/**
 * The single-reward detail. Its fields and defaults are the same as `MemberCardRewardListModel`,
 * so a change to one usually needs the same change in the other.
 */
public class MemberCardRewardDetailModel {

    @c_2(a = "status")
    public String status = "";

    @c_2(a = "applayout_id")
    public String applayout_id = "";

    @c_2(a = "reward_name")
    public String reward_name = "";

    @c_2(a = "reward_point")
    public String reward_point = "";

    @c_2(a = "reward_desc")
    public String reward_desc = "";

    @c_2(a = "sort")
    public String sort = "";

    @c_2(a = "reward_id")
    public String reward_id = "";

    /**
     * This is the only field here that stays null by default. Every string field starts as "".
     */
    @c_2(a = "image")
    public ImageUrlModel image;

    @c_2(a = "html")
    public String html = "";

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getHtml() {
        return html;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getReward_desc() {
        return reward_desc;
    }

    public String getReward_id() {
        return reward_id;
    }

    public String getReward_name() {
        return reward_name;
    }

    /**
     * Point and sort values are strings. Sorting by `sort` as text would put "10" before "2".
     */
    public String getReward_point() {
        return reward_point;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }
}
