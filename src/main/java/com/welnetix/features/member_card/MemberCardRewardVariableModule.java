/*
 * Holds the views of a member-card reward screen and builds the address of the reward detail page.
 * buildDetailUrl joins the CMSManager prefix URL and API key for the given context with the
 * inherited itemId into one query string.
 */
package com.welnetix.features.member_card;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.joooonho.SelectableRoundedImageView;
import com.torbeza.CMSManager;
import com.torbeza.model.memberCard.MemberCardRewardModel;

import library.com.core23library.utilities.TextViewPlus;

public class MemberCardRewardVariableModule extends CouponFragment {
    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;
    @InjectView(R.id.member_card_reward_name)
    TextViewPlus memberCardRewardName;
    @InjectView(R.id.member_card_reward_point)
    TextViewPlus memberCardRewardPoint;
    @InjectView(R.id.member_card_point)
    TextViewPlus memberCardPoint;
    @InjectView(R.id.use_layout)
    LinearLayout useLayout;
    @InjectView(R.id.member_card_reward)
    LinearLayout memberCardReward;
    @InjectView(R.id.member_card_reward_webview)
    WebView memberCardRewardWebview;
    @InjectView(R.id.framelayout_webview)
    FrameLayout framelayoutWebview;
    @InjectView(R.id.fragment_nodata)
    FrameLayout fragmentNodata;
    @InjectView(R.id.loadingview)
    ProgressBar loadingview;
    @InjectView(R.id.member_card_reward_image)
    SelectableRoundedImageView memberCardRewardImage;
    protected View rootView;
    protected MemberCardRewardModel rewardModel;

    /**
     * The context is only passed on to CMSManager to read the prefix and the key.
     */
    protected String buildDetailUrl(Context context) {
        // Each %s takes the string form of its argument, in order. For example, prefix P, key K
        // and itemId 7 give P/membercard/reward/detail/?key=K&reward_id=7, and a null argument is
        // written as the text null.
        String url = String.format(
                "%s/membercard/reward/detail/?key=%s&reward_id=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                CMSManager.getInstance().getKeyAPI(context),
                itemId
        );
        return url;
    }
}
