/*
 * Holds one reward's details from a single-reward response, filled by Gson with the same keys and
 * types as each item of a reward list. Every string field defaults to "" when its key is missing,
 * while image stays null.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class MemberCardRewardDetailModel {

    @SerializedName("status")
    public String status = "";

    @SerializedName("applayout_id")
    public String applayout_id = "";

    @SerializedName("reward_name")
    public String reward_name = "";

    /**
     * Reward point and sort arrive as strings. Comparing them as text differs from numeric order:
     * "10" sorts before "9".
     */
    @SerializedName("reward_point")
    public String reward_point = "";

    @SerializedName("reward_desc")
    public String reward_desc = "";

    @SerializedName("sort")
    public String sort = "";

    @SerializedName("reward_id")
    public String reward_id = "";

    @SerializedName("image")
    public ImageUrlModel image;

    /**
     * Carries the html text exactly as sent. Nothing here renders or alters it.
     */
    @SerializedName("html")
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
