/*
 * Binds the eleven view fields of a member-card reward screen to their layout views and clears
 * them again. inject finds each id in the source through the ButterKnife finder and casts it to
 * the field's type. The fields cover the reward image, the name and point texts, the member point
 * text, the use and reward layouts, a web view with its frame, an empty-state frame and a progress
 * bar. reset nulls the same eleven fields, so the target holds views only between an inject and
 * the next reset.
 */
package com.welnetix.features.member_card;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.joooonho.SelectableRoundedImageView;

import library.com.core23library.utilities.TextViewPlus;

public class MemberCardRewardVariableModule$$ViewInjector<T extends MemberCardRewardVariableModule> implements ButterKnife.Injector<T> {
    /**
     * Every id is required. If one is absent from the source, or its view is not of the field's
     * type, the finder raises an error naming the quoted field, and the fields after it stay
     * unset.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
        target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
        // The reward image must be a SelectableRoundedImageView in the layout, because the cast
        // goes to that library type rather than to a plain ImageView.
        view = finder.findRequiredView(source, R.id.member_card_reward_image, "field 'memberCardRewardImage'");
        target.memberCardRewardImage = finder.castView(view, R.id.member_card_reward_image, "field 'memberCardRewardImage'");
        view = finder.findRequiredView(source, R.id.member_card_reward_name, "field 'memberCardRewardName'");
        target.memberCardRewardName = finder.castView(view, R.id.member_card_reward_name, "field 'memberCardRewardName'");
        view = finder.findRequiredView(source, R.id.member_card_reward_point, "field 'memberCardRewardPoint'");
        target.memberCardRewardPoint = finder.castView(view, R.id.member_card_reward_point, "field 'memberCardRewardPoint'");
        view = finder.findRequiredView(source, R.id.member_card_point, "field 'memberCardPoint'");
        target.memberCardPoint = finder.castView(view, R.id.member_card_point, "field 'memberCardPoint'");
        view = finder.findRequiredView(source, R.id.use_layout, "field 'useLayout'");
        target.useLayout = finder.castView(view, R.id.use_layout, "field 'useLayout'");
        view = finder.findRequiredView(source, R.id.member_card_reward, "field 'memberCardReward'");
        target.memberCardReward = finder.castView(view, R.id.member_card_reward, "field 'memberCardReward'");
        view = finder.findRequiredView(source, R.id.member_card_reward_webview, "field 'memberCardRewardWebview'");
        target.memberCardRewardWebview = finder.castView(view, R.id.member_card_reward_webview, "field 'memberCardRewardWebview'");
        view = finder.findRequiredView(source, R.id.framelayout_webview, "field 'framelayoutWebview'");
        target.framelayoutWebview = finder.castView(view, R.id.framelayout_webview, "field 'framelayoutWebview'");
        view = finder.findRequiredView(source, R.id.fragment_nodata, "field 'fragmentNodata'");
        target.fragmentNodata = finder.castView(view, R.id.fragment_nodata, "field 'fragmentNodata'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
        target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    }

    /**
     * Clears the same set of fields that inject fills. Any use of them after this sees null until
     * inject runs again.
     */
    @Override public void reset(T target) {
        target.backgroundListFragment = null;
        target.memberCardRewardImage = null;
        target.memberCardRewardName = null;
        target.memberCardRewardPoint = null;
        target.memberCardPoint = null;
        target.useLayout = null;
        target.memberCardReward = null;
        target.memberCardRewardWebview = null;
        target.framelayoutWebview = null;
        target.fragmentNodata = null;
        target.loadingview = null;
    }
}
