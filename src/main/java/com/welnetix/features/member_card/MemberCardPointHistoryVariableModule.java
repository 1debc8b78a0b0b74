/*
 * Holds the views of a member-card point history screen, which its companion injector fills, and
 * shows a configured background image behind the list. loadBackground reads an image id from the
 * page configuration, turns it into an image address through SpnConfig, and hands that address to
 * the Universal Image Loader to draw into backgroundListFragment.
 */
package com.welnetix.features.member_card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.torbeza.model.memberCard.MemberCardModel;
import com.velvedex.SpnConfig;

import library.com.core23library.utilities.TextViewPlus;

public class MemberCardPointHistoryVariableModule extends CouponFragment {
    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;
    @InjectView(R.id.point_member_card_point)
    TextViewPlus pointMemberCardPoint;
    @InjectView(R.id.point_member_card_txt)
    TextViewPlus pointMemberCardTxt;
    @InjectView(R.id.history_point_card)
    FrameLayout historyPointCard;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.list_loading)
    ProgressBar listLoading;
    @InjectView(R.id.layout_no_history)
    LinearLayout layoutNoHistory;

    View rootView;
    MemberCardModel model;

    // Looks up the configured background image and shows it behind the list.
    public void loadBackground(){
        try {
            // The id comes from the base fragment's page config. The setting lookup turns it into
            // the string that the image loader receives.
            String backgroundImg = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(backgroundImg,backgroundListFragment);
        }catch (Exception e){
            Log.e(logTag,e.toString());
        }
    }
}
