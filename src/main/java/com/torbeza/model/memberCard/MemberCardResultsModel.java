/*
 * Holds the body of a member card response. It carries the card's name, description, owner name,
 * expiry and point total as strings, its front and back images, and two nested lists of rewards
 * and point-history entries. Gson fills it from JSON, and the getters only return the fields.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

public class MemberCardResultsModel {

    @SerializedName("card_name")
    public String card_name = "";

    /**
     * Kept as a string as sent rather than a number, so any arithmetic on it needs a parse first.
     */
    @SerializedName("total_point")
    public String total_point = "";

    @SerializedName("card_desc")
    public String card_desc = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("membercard_expire_date")
    public String membercard_expire_date = "";

    /**
     * The image and list fields have no initializer and stay null when their key is absent. The
     * string fields fall back to "".
     */
    @SerializedName("card_img_back")
    public ImageUrlModel card_img_back;

    @SerializedName("card_img_front")
    public ImageUrlModel card_img_front;

    @SerializedName("reward_list")
    public List<MemberCardRewardListModel> reward_list;

    @SerializedName("history")
    public List<MemberCardHistoryListModel> history;

    public String getCard_desc() {
        return card_desc;
    }

    public ImageUrlModel getCard_img_back() {
        return card_img_back;
    }

    public ImageUrlModel getCard_img_front() {
        return card_img_front;
    }

    public String getCard_name() {
        return card_name;
    }

    public List<MemberCardHistoryListModel> getHistory() {
        return history;
    }

    public String getMembercard_expire_date() {
        return membercard_expire_date;
    }

    public String getName() {
        return name;
    }

    public List<MemberCardRewardListModel> getReward_list() {
        return reward_list;
    }

    public String getTotal_point() {
        return total_point;
    }
}
