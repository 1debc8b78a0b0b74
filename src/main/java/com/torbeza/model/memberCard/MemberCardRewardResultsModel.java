/*
 * Wraps a results object that holds only a reward list, read by Gson. The list is null when
 * reward_list is absent.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberCardRewardResultsModel {

    @SerializedName("reward_list")
    public List<MemberCardRewardListModel> reward_list;

    public List<MemberCardRewardListModel> getReward_list() {
        return reward_list;
    }
}
