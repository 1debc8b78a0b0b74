/*
 * RewardItemClickListener is the callback MemberCardRewardAdapter uses to report which reward row
 * was tapped, by its list position.
 */
package com.welnetix.features.member_card.adapter;

public interface RewardItemClickListener {

    public void onItemClick(int position);
}
