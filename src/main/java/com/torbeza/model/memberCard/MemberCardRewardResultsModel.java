package com.torbeza.model.memberCard;

import com.google.a.a.c_2;

import java.util.List;

/**
 * This wraps only the reward list. The list stays null when absent and is not defaulted to empty.
 */
public class MemberCardRewardResultsModel {

    @c_2(a = "reward_list")
    public List<MemberCardRewardListModel> reward_list;

    public List<MemberCardRewardListModel> getReward_list() {
        return reward_list;
    }
}
