/*
 * Shows a home-screen member-card widget: a logged-out prompt by default, then the member's
 * points, level and card image once a member-card request succeeds. newInstance packs the widget
 * model into the arguments and onCreate reads it back. onCreateView inflates the layout once,
 * binds the views and fills in the prompt. Each onResume checks the login state and, when logged
 * in, sends the request whose callback overwrites the prompt text, colours and image. Tapping the
 * card posts a ListItem on the EventBus, built from a per-layout config value.
 */
package com.welnetix.features.home_widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.structure.model.ListItem;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;
import com.torbeza.model.memberCard.MemberCardModel;
import com.velvedex.SpnConfig;

import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.TextViewPlus;

public class HomeWidgetsMemberCardFragment extends CouponFragment {

    /**
     * Inflated root kept across onCreateView calls, so the fragment returns the same view tree
     * when its view is recreated.
     */
    View View;
    /**
     * Last parsed response; null until a member-card request succeeds.
     */
    MemberCardModel memberCardModel;
    private String memberCardUrl;
    private HomeWidgetsResultsModel resultsModel;

    /**
     * Create the fragment through this method: onCreate reads the "model" argument, and
     * getArguments() is null on a fragment built without arguments.
     */
    public static HomeWidgetsMemberCardFragment newInstance(HomeWidgetsResultsModel model) {

        Bundle args = new Bundle();
        args.putParcelable("model", model);
        HomeWidgetsMemberCardFragment fragment = new HomeWidgetsMemberCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultsModel = getArguments().getParcelable("model");
    }

    @InjectView(R.id.adapter_home_widgets_member_card_image)
    ImageView adapterHomeWidgetsMemberCardImage;
    @InjectView(R.id.adapter_home_widgets_member_card_point_txt)
    TextViewPlus adapterHomeWidgetsMemberCardPointTxt;
    @InjectView(R.id.adapter_home_widgets_member_card_point)
    TextViewPlus adapterHomeWidgetsMemberCardPoint;
    @InjectView(R.id.adapter_home_widgets_member_card_point_level)
    TextViewPlus adapterHomeWidgetsMemberCardPointLevel;
    @InjectView(R.id.layout_member_card_home_widgets)
    RelativeLayout layoutMemberCardHomeWidgets;
    @InjectView(R.id.arrow_right)
    TextViewPlus arrowRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (View == null) {
            View = inflater.inflate(R.layout.fragment_home_widgets_member_card, container, false);
            ButterKnife.inject(this, View);
        }
        // Injection runs on every call, so the fields point at the cached view whether or not it
        // was just inflated.
        ButterKnife.inject(this, View);
        arrowRight.setTypefontAwesome(ContextHolder.getInstance().getContext());
        layoutMemberCardHomeWidgets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = null;
                try {

                    // The config key appends the layout id to "member_card.", e.g. an id of 12
                    // gives "member_card.12"; if the lookup or the post throws, the stack trace is
                    // printed and no event is sent.
                    value = SpnConfig.getInstance().getString(("member_card" + "." + resultsModel.getApplayout_id()));
                    ListItem mListItem = new ListItem(value);
                    EventBus.getDefault().post(mListItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // TextUtils.isEmpty treats both null and "" as empty, so the widget image is requested
        // only for a non-empty URL.
        if (!TextUtils.isEmpty(resultsModel.getImage().getUrl())) {
            ImageLoader.getInstance().displayImage(resultsModel.getImage().getUrl(), adapterHomeWidgetsMemberCardImage);
        }
        // Logged-out state: prompt texts with the point line at size 14, all replaced by
        // MemberCardResultListener when the request succeeds.
        adapterHomeWidgetsMemberCardPoint.setText(R.string.home_widgets_please);
        adapterHomeWidgetsMemberCardPoint.setTextColor(TextColorHelper.getH1Color());
        adapterHomeWidgetsMemberCardPointLevel.setTextColor(TextColorHelper.getH1Color());
        adapterHomeWidgetsMemberCardPoint.setTextSize(14);
        adapterHomeWidgetsMemberCardPointTxt.setTextColor(SpnConfig.getInstance().getIntValue(4));
        adapterHomeWidgetsMemberCardPointTxt.setText(R.string.home_widgets_login);
        adapterHomeWidgetsMemberCardPointLevel.setText(R.string.home_widgets_to_see_your_point);
        return View;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so logging in elsewhere and coming back refreshes the card.
        refreshIfLoggedIn();
    }


    public void refreshIfLoggedIn() {
        if (CMSManager.getInstance().isLogin(getContext())) {
            loadMemberCard();
        }
    }

    /**
     * The URL is kept in a field, and the response is delivered to a new MemberCardResultListener.
     */
    private void loadMemberCard() {
        memberCardUrl = ListManager.getMemberCardurl(getContext());
        RequestHelper.sendNetworkRequest(getContext(), new MemberCardResultListener(), memberCardUrl, getClass(),
                buildRequestParams(), 0, "none");
    }

    /**
     * Sends the API key and the current session code, both read from CMSManager for this context.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<String, String>();


        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(getContext()));

        return params;
    }

    // Fills the card with the member's points and level once the request succeeds
    protected class MemberCardResultListener implements com.c.b.request.HttpCallback {

        @Override
        public void onResponse(int actionId, HttpResponse response, String responses) {
            Log.e("result", responses.toString());
            // Parses the raw JSON body with Gson into MemberCardModel and keeps it in the fragment
            // field.
            memberCardModel = GsonProvider.getInstance().getGson().create().fromJson(responses, MemberCardModel.class);
            // Swaps the logged-out styling: the point value takes config colour 4 at size 18,
            // while the label becomes "point" in H1 colour, the reverse of the prompt colours.
            adapterHomeWidgetsMemberCardPoint.setText(memberCardModel.getResults().getTotal_point());
            adapterHomeWidgetsMemberCardPoint.setTextColor(SpnConfig.getInstance().getIntValue(4));
            adapterHomeWidgetsMemberCardPoint.setTextSize(18);
            adapterHomeWidgetsMemberCardPoint.setVisibility(View.VISIBLE);
            adapterHomeWidgetsMemberCardPointTxt.setText("point");
            adapterHomeWidgetsMemberCardPointTxt.setTextColor(TextColorHelper.getH1Color());
            adapterHomeWidgetsMemberCardPointLevel.setText("Level : " + memberCardModel.getResults().getCard_name());
            // The card's front image replaces the widget image loaded in onCreateView.
            ImageLoader.getInstance().displayImage(memberCardModel.getResults().getCard_img_front().getUrl(), adapterHomeWidgetsMemberCardImage);
        }

        @Override
        public void onError(int actionId, HttpResponse response, Exception error) {

        }


        @Override
        public void onFailure(HttpResponse response, int actionId, Exception error) {

        }


    }
}
