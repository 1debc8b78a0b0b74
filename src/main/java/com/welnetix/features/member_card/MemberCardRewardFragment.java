/*
 * Shows the details of one member-card reward: its image, name, point cost and an HTML description
 * in a WebView. onCreate reads the page key and item id. onCreateView inflates and injects the
 * views, then loadReward sets the page background and calls fetchReward. RewardResponseListener
 * fills the views when the error code is "0". Any other code, an error or a failure all end in
 * showEmptyState, which swaps the content for the no-data view.
 */
package com.welnetix.features.member_card;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.torbeza.model.memberCard.MemberCardRewardModel;
import com.velvedex.SpnConfig;

public class MemberCardRewardFragment extends MemberCardRewardVariableModule {

    /**
     * Unlike the point history fragment, this stores both page_id and item_id.
     */
    public static MemberCardRewardFragment newInstance(String configKey,
                                                       String itemId) {
        MemberCardRewardFragment fragment = new MemberCardRewardFragment();
        Bundle args = new Bundle();
        args.putString("page_id", configKey);
        args.putString("item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    public MemberCardRewardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        configKey = bundle.getString("page_id");
        itemId = bundle.getString("item_id");
        loadPageConfig(configKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_member_card_reward, container, false);

        }

        ButterKnife.inject(this, rootView);

        loadReward();

        return rootView;
    }

    private void loadReward() {
        try {
            // When the current config does not belong to a member_card component, the config is
            // replaced with the module found under its root page id, so the background setting
            // comes from that module.
            if (!getPageConfig().componentId.contains("member_card")) {
                setPageConfig(SpnConfig.getInstance().getModule(getPageConfig().getMyPageConfig().rootPageId));
            }

            String imageUrl = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(imageUrl, backgroundListFragment);
        } catch (Exception e) {
            // A failed config or background lookup is only logged, so a missing background never
            // stops the reward from loading.
            Log.e(logTag, e.toString());
        }
        // Sits outside the try block, so the reward request is sent even when the background step
        // threw.
        fetchReward();
    }


    /**
     * Sends a cached request to the URL from buildDetailUrl. The answer is handled by
     * RewardResponseListener.
     */
    public void fetchReward() {

        RequestHelper.sendCachedRequest(getHostActivity(),
                new RewardResponseListener(), buildDetailUrl(getContext()),
                false, this.getClass(), 0, "none");
    }

    /**
     * Shared by the non-zero error-code path, onError and onFailure, so every unsuccessful outcome
     * looks the same on screen.
     */
    private void showEmptyState() {
        loadingview.setVisibility(View.GONE);
        fragmentNodata.setVisibility(View.VISIBLE);
        memberCardReward.setVisibility(View.GONE);
        framelayoutWebview.setVisibility(View.GONE);
    }

    // Rewards

    protected class RewardResponseListener implements HttpCallback {

        @Override
        public void onResponse(int statusCode, HttpResponse response, String result) {
            // The spinner is hidden for every reply before parsing, whether or not it succeeded.
            loadingview.setVisibility(View.GONE);
            Log.e("result", result + ">>");

            rewardModel = GsonProvider.getInstance().getGson().create().fromJson(result, MemberCardRewardModel.class);

            if (rewardModel.getError_code().equals("0")) {
                // The reward image is loaded only when its status flag is set. Otherwise the image
                // view keeps whatever it already shows.
                if (rewardModel.getResults().getImage().isStatus()) {
                    ImageLoader.getInstance().displayImage(rewardModel.getResults().getImage().getUrl(), memberCardRewardImage);
                }

                memberCardRewardName.setText(rewardModel.getResults().getReward_name());

                memberCardRewardPoint.setText(rewardModel.getResults().getReward_point());

                // Points with four or more digits are shown in thousands, e.g. "1500" -> "1K"
                if (rewardModel.getResults().getReward_point().length() < 4) {
                    memberCardRewardPoint.setText(rewardModel.getResults().getReward_point());
                } else {
                    // len is the length minus three, so "12345" gives len 2 and shows "12K". The
                    // last three digits are dropped, not rounded.
                    int len = rewardModel.getResults().getReward_point().length() - 3;
                    memberCardRewardPoint.setText(String.format("%sK", rewardModel.getResults().getReward_point().substring(0, len)));
                }

                memberCardRewardPoint.setTextColor(SpnConfig.getInstance().getIntValue(6));

                try {
                    // The asset html folder is the base URL, so relative links in the reward HTML
                    // resolve against bundled assets. A style block built from the page's body
                    // text color is appended after the content.
                    memberCardRewardWebview.loadDataWithBaseURL("file:///android_asset/html/", rewardModel.getResults().getHtml() + WebViewHelper.buildStyleHtml(getPageConfig().getMyPageConfig().textColorBody), "text/html", "UTF-8", null);
                } catch (Exception e) {

                }
                // Any exception from the WebView step is swallowed, so the reward and WebView
                // containers are still shown here.
                memberCardReward.setVisibility(View.VISIBLE);
                framelayoutWebview.setVisibility(View.VISIBLE);
            } else {
                showEmptyState();
            }


        }

        @Override
        public void onError(int i, HttpResponse httpResponse, Exception e) {
            showEmptyState();
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int i, Exception e) {
            showEmptyState();
        }

    }
}
