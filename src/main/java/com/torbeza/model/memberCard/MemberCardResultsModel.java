package com.torbeza.model.memberCard;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

/**
 * The card details. The string fields default to "", while both images and both lists stay null
 * when absent.
 */
public class MemberCardResultsModel {

    @c_2(a = "card_name")
    public String card_name = "";

    /**
     * The total is kept as a string, so any arithmetic on it needs the caller to parse it first.
     */
    @c_2(a = "total_point")
    public String total_point = "";

    @c_2(a = "card_desc")
    public String card_desc = "";

    @c_2(a = "name")
    public String name = "";

    @c_2(a = "membercard_expire_date")
    public String membercard_expire_date = "";

    @c_2(a = "card_img_back")
    public ImageUrlModel card_img_back;

    @c_2(a = "card_img_front")
    public ImageUrlModel card_img_front;

    /**
     * This list is null, not empty, when the key is missing. `history` below behaves the same way.
     */
    @c_2(a = "reward_list")
    public List<MemberCardRewardListModel> reward_list;

    @c_2(a = "history")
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
