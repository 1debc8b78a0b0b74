/*
 * Holds the member card page's views and state and turns the CMS reply into screen content.
 * MemberCardResultCallback parses the JSON into MemberCardModel; on error code "0" it stores the
 * model and calls populateCard. populateCard loads the front and back images, name, points, reward
 * list or no-reward text, the collapsible conditions and the expiry line, then wires the card flip
 * and the history button. A non-"0" code shows the no-data frame, a failure does so only while no
 * model is loaded, and onError passes the request tag to handleError. Reward taps and the history
 * button open pages through replaceFragment with configKey.
 */
package com.welnetix.features.member_card;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.member_card.adapter.MemberCardRewardAdapter;
import com.welnetix.features.member_card.adapter.RewardItemClickListener;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.model.memberCard.MemberCardModel;
import com.velvedex.SpnConfig;
import library.com.core23library.utilities.RgbaColorParser;

import library.com.core23library.utilities.TextViewPlus;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Reward taps from the adapter arrive in onItemClick because this class registers itself as the
 * adapter's listener.
 */
public class MemberCardVariableModule extends CouponFragment implements RewardItemClickListener {
    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;
    @InjectView(R.id.fragment_member_card_nodata)
    FrameLayout fragmentMemberCardNodata;
    @InjectView(R.id.member_card_image_card_first)
    ImageView memberCardImageCardFirst;
    @InjectView(R.id.relative_member_card_page_first)
    RelativeLayout relativeMemberCardPageFirst;
    @InjectView(R.id.member_card_image_card_second)
    ImageView memberCardImageCardSecond;
    @InjectView(R.id.relative_member_card_page_second)
    RelativeLayout relativeMemberCardPageSecond;
    @InjectView(R.id.member_card)
    FrameLayout memberCard;
    @InjectView(R.id.point_member_card_show)
    TextViewPlus pointMemberCardShow;
    @InjectView(R.id.point_member_card_point)
    TextViewPlus pointMemberCardPoint;
    @InjectView(R.id.member_card_point_layout)
    LinearLayout memberCardPointLayout;
    @InjectView(R.id.point_member_card_history)
    TextViewPlus pointMemberCardHistory;
    @InjectView(R.id.point_member_card_history_bt)
    LinearLayout pointMemberCardHistoryBt;
    @InjectView(R.id.point_member_card_show1)
    TextViewPlus pointMemberCardName;
    @InjectView(R.id.member_card_image_card_name)
    TextViewPlus memberCardImageCardName;
    @InjectView(R.id.appbarbar_layout)
    AppBarLayout appbarbarLayout;
    @InjectView(R.id.member_card_conditions)
    HtmlTextView memberCardConditions;
    @InjectView(R.id.reward_txt)
    TextViewPlus rewardTxt;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.no_reward)
    TextViewPlus noReward;
    @InjectView(R.id.member_card_detail)
    LinearLayout memberCardDetail;
    @InjectView(R.id.layout_member_card)
    NestedScrollView layoutMemberCard;
    @InjectView(R.id.text_login)
    TextViewPlus textLogin;
    @InjectView(R.id.login_favorite)
    TextViewPlus loginFavorite;
    @InjectView(R.id.login_menu_layout)
    RelativeLayout loginMenuLayout;
    @InjectView(R.id.loadingview)
    ProgressBar loadingview;
    @InjectView(R.id.member_card_readmore)
    TextViewPlus memberCardReadmore;
    @InjectView(R.id.member_card_layout_conditions)
    RelativeLayout memberCardLayoutConditions;
    @InjectView(R.id.member_card_exp)
    TextViewPlus memberCardExp;
    /**
     * False while the front page of the card is shown; each tap on the card flips it.
     */
    boolean showingSecondPage;
    // card height as a fraction of the screen width
    double heightRatio = 0.55;
    /**
     * Null until the first reply with error code "0"; handleError and onFailure use null to tell
     * "nothing shown yet" from "keep the shown card".
     */
    MemberCardModel memberCardModel;
    MemberCardRewardAdapter rewardAdapter;
    /**
     * Taken from the runtime class, so inside MemberCardFragment the log tag is
     * "MemberCardFragment".
     */
    protected String tag = getClass().getSimpleName();
    View rootView;
    protected boolean isUserVisible = false;

    /**
     * Requires memberCardModel and its results to be set; the callback stores the model just
     * before calling this.
     */
    private void populateCard() {

        // ImageLoader fetches both card faces into their views without blocking this method.
        ImageLoader.getInstance().displayImage(memberCardModel.getResults().getCard_img_front().getUrl(), memberCardImageCardFirst);
        ImageLoader.getInstance().displayImage(memberCardModel.getResults().getCard_img_back().getUrl(), memberCardImageCardSecond);
        pointMemberCardName.setText(memberCardModel.getResults().getCard_name());
        pointMemberCardShow.setText(memberCardModel.getResults().getTotal_point());


        //prepopulate rewards
        fragmentMemberCardNodata.setVisibility(View.GONE);
        // getReward_list must not be null; an empty list shows the noReward text instead of the
        // list.
        if (memberCardModel.getResults().getReward_list().size() > 0) {
            // The adapter gets the page key, and click callbacks come back to onItemClick here.
            rewardAdapter = new MemberCardRewardAdapter(memberCardModel.getResults().getReward_list(), configKey);
            rewardAdapter.setClickListener(this);
            layoutMemberCard.setVisibility(View.VISIBLE);
            appbarbarLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            noReward.setVisibility(View.GONE);
            // With nested scrolling off, the list scrolls together with the surrounding
            // NestedScrollView instead of separately.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(rewardAdapter);
        } else {
            layoutMemberCard.setVisibility(View.VISIBLE);
            appbarbarLayout.setVisibility(View.VISIBLE);
            noReward.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        //populate conditions
        memberCardConditions.setHtml(memberCardModel.getResults().getCard_desc());
        // Text longer than four lines is clamped to four and becomes tappable; shorter text gets
        // no toggle.
        if (memberCardConditions.getLineCount() > 4) {
            memberCardConditions.setHtml(memberCardModel.getResults().getCard_desc());
            memberCardConditions.setMaxLines(4);
            // The listener returns true for every event, so it consumes all touches on the
            // conditions block; only ACTION_UP toggles.
            memberCardLayoutConditions.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            // Example: a six-line text clamped to 4 expands to Integer.MAX_VALUE
                            // lines and hides "read more"; the next tap clamps it back to 4 and
                            // shows it again.
                            if (memberCardConditions.getMaxLines() == 4) {
                                memberCardConditions.setMaxLines(Integer.MAX_VALUE);
                                memberCardReadmore.setVisibility(View.GONE);
                            } else {
                                memberCardConditions.setMaxLines(4);
                                memberCardReadmore.setVisibility(View.VISIBLE);
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            break;
                    }
                    return true;
                }
            });
        } else {
            memberCardReadmore.setVisibility(View.GONE);
        }


        if (recyclerView.getAdapter() != null) {
        }

        // Runs after every successful load, so the listeners from an earlier load are replaced,
        // not stacked.
        setupClickListeners();

        loadingview.setVisibility(View.GONE);

        // TextUtils.isEmpty is true for null and "", and in both cases the expiry line is hidden;
        // a date "D" is shown as "Exp. D".
        if (!TextUtils.isEmpty(memberCardModel.getResults().getMembercard_expire_date())) {
            memberCardExp.setText("Exp. " + memberCardModel.getResults().getMembercard_expire_date());
            memberCardExp.setVisibility(View.VISIBLE);
        } else {
            memberCardExp.setVisibility(View.GONE);
        }
    }

    private void setupClickListeners() {
        memberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!showingSecondPage) {
                    relativeMemberCardPageFirst.setVisibility(View.GONE);
                    relativeMemberCardPageSecond.setVisibility(View.VISIBLE);

                } else {

                    relativeMemberCardPageFirst.setVisibility(View.VISIBLE);
                    relativeMemberCardPageSecond.setVisibility(View.GONE);
                }

                // The flag is flipped after the pages swap, so it always names the page now shown.
                showingSecondPage = !showingSecondPage;
            }
        });
        pointMemberCardHistoryBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history page gets the same page key and is pushed onto the back stack.
                replaceFragment(MemberCardPointHistoryFragment.newInstance(configKey));
            }
        });
    }

    /** Shows the page in the host's container over this one; Back returns here. */
    protected void replaceFragment(Fragment fragment) {
        getHostActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    /**
     * Action for http response error
     */
    protected void handleError(int errorCode) {
        // Code 1002 with nothing loaded shows the no-data frame; 1002 with a card already shown
        // only posts an update event with false; other codes do nothing.
        if (memberCardModel == null && errorCode == 1002) {
            fragmentMemberCardNodata.setVisibility(View.VISIBLE);
            loadingview.setVisibility(View.GONE);
        } else if (errorCode == 1002) {
            EventBusHelper.postUpdateEvent(false);
        }
    }

    @Override
    public void onItemClick(int idx) {
        //to reward Detail
        replaceFragment(MemberCardRewardFragment.newInstance(configKey, memberCardModel.getResults().getReward_list().get(idx).getReward_id()));
    }

    protected class MemberCardResultCallback implements HttpCallback {
        @Override
        public void onResponse(int requestTag, HttpResponse response, String json) {
            // The raw reply is logged at error level before parsing.
            Log.e("result", json + ">>");
            // A Gson instance is built from the shared builder on every reply.
            MemberCardModel model = GsonProvider.getInstance().getGson().create().fromJson(json, MemberCardModel.class);

            // The error code is compared as the string "0", so getError_code must not be null
            // here.
            if (model.getError_code().equals("0")) {
                memberCardModel = model;
                populateCard();

            } else {
                // On a non-"0" code the previous memberCardModel is left as it was.
                fragmentMemberCardNodata.setVisibility(View.VISIBLE);
                loadingview.setVisibility(View.GONE);
            }
        }

        /**
         * Action for http response error
         *
         * @param requestTag integer tag requested from calling method
         * @param response   instance of HttpResponse
         * @param exception  instance of Exception
         */
        @Override
        public void onError(int requestTag, HttpResponse response, Exception exception) {
            handleError(requestTag);
        }

        @Override
        public void onFailure(HttpResponse response, int requestTag, Exception exception) {
            // The spinner is always hidden; the no-data frame appears only if no card was loaded
            // before, so an earlier card stays visible.
            loadingview.setVisibility(View.GONE);
            if (memberCardModel == null) {
                fragmentMemberCardNodata.setVisibility(View.VISIBLE);
            }

        }
    }

    public void applyThemeColors() {


        // Colours come from SpnConfig integer values by index; index 1 serves both the reward
        // title background and the read-more text.
        rewardTxt.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
        rewardTxt.setTextColor(SpnConfig.getInstance().getIntValue(3).intValue());
        memberCardReadmore.setTextColor(SpnConfig.getInstance().getIntValue(1).intValue());

        // Any exception while reading the page config, parsing a colour or loading the background
        // is logged, and the rest of this block is skipped.
        try {
            String textColor = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH1;
            String subTextColor = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH2;
            pointMemberCardName.setTextColor(RgbaColorParser.parseRgbaColor(textColor));
            memberCardImageCardName.setTextColor(RgbaColorParser.parseRgbaColor(subTextColor));
            pointMemberCardShow.setTextColor(RgbaColorParser.parseRgbaColor(textColor));
            pointMemberCardPoint.setTextColor(RgbaColorParser.parseRgbaColor(subTextColor));
            // The background image URL is looked up by the page config's background image id and
            // loaded into the page background.
            String imageURL = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(imageURL, backgroundListFragment);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }


    }
}
