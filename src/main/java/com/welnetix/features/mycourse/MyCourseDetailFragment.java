/*
 * Shows the details of one purchased course for a logged-in user. setupView reads the page key and
 * item id from the arguments, sets up the toolbar, background and call button, then calls
 * checkLoginAndLoad, which either shows a login dialog or requests the detail with the API key,
 * session code and customer_course_id. DetailResponseCallback parses the reply into detailModel,
 * and bindDetail fills in the image, name, dates, progress, usage text, history and note. Most
 * state sits in inherited fields that earlier steps set before later ones read them: itemId,
 * configKey, detailModel and the views.
 */
package com.welnetix.features.mycourse;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.welnetix.features.mycourse.adapter.MyCourseDetailHistoryAdapter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.ImageHolder;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.mycourse.MyCourseDetailModel;
import com.velvedex.SpnConfig;

import library.com.core23library.utilities.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCourseDetailFragment extends MyCourseDetailVariableModule {

    /**
     * Posts a call-center structure event keyed by itemId. Any exception is printed and swallowed,
     * so a tracking failure never breaks the click.
     */
    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                StructureEventHelper.postStructureEvent("appointment_callcenter_page_" + itemId, "0");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private void updateProgress() {
        double progress = detailModel.getResults().getProgress_value();

        // Treats the server value as a fraction of 1. For example, 0.35 becomes 35, and zero or a
        // negative value becomes 0. The int cast below truncates, so 0.356 gives 35.
        double progressPercent = (progress > 0) ? (progress * 100) : 0;

        // setProgressTintList exists only from API 21, so older devices keep the default bar
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            myCourseDetailProgressBar.setProgressTintList(
                    ColorStateList.valueOf(SpnConfig.getInstance().getIntValue(6)));
        }

        myCourseDetailProgressBar.setProgress((int) progressPercent);
    }


    /**
     * Only page_id is put into the arguments here.
     */
    public static MyCourseDetailFragment newInstance(String pageId) {
        MyCourseDetailFragment fragment = new MyCourseDetailFragment();
        Bundle b = new Bundle();
        b.putString("page_id", pageId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Entry point for loading data. Without a login, the dialog replaces the request entirely, and
     * nothing is fetched until the fragment is set up again.
     */
    public void checkLoginAndLoad() {
        if (!CMSManager.getInstance().isLogin(getContext())) {
            showLoginDialog(this.getContext().getResources().getString(R.string.require_login));
        } else {
            loadDetail();
        }
    }

    private void loadDetail() {
        detailUrl = ListManager.getMyCourseurlDetail(getContext());

        // The reply arrives through DetailResponseCallback, which writes detailModel and binds it
        // to the views.
        RequestHelper.sendNetworkRequest(
                getContext(),
                new DetailResponseCallback(),
                detailUrl,
                getClass(),
                buildParams(),
                0,
                "none");
    }


    private Map<String, String> buildParams() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("key", CMSManager.getInstance().getKeyAPI(this.getContext()));
        mapData.put("code", CMSManager.getInstance().getSessionCode(this.getContext()));
        // itemId must already be read from the arguments by setupView, otherwise this sends a null
        // course id.
        mapData.put("customer_course_id", itemId);
        Log.e("result", ">" + itemId);
        return mapData;
    }

    public class DetailResponseCallback implements HttpCallback {

        @Override
        public void onResponse(int statusCode, HttpResponse httpResponse, String body) {
            Log.e("result", body);
            // Overwrites detailModel with the parsed reply before any binding. bindDetail reads
            // only this field.
            detailModel = GsonProvider.getInstance().getGson().create().fromJson(body, MyCourseDetailModel.class);
            bindDetail();
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int statusCode, Exception exception) {
            Log.e("result", exception + ">");
            // Only the loading view is hidden, so scroll_view keeps whatever visibility the layout
            // gave it.
            loadingview.setVisibility(View.GONE);
        }

        @Override
        public void onError(int statusCode, HttpResponse httpResponse, Exception exception) {
            Log.e("result", exception + ">");
            // Status 1002 also posts a negative update event and hides the whole detail layout.
            // Every error hides the loading view.
            if (statusCode == 1002) {
                EventBusHelper.postUpdateEvent(false);
                detailLayout.setVisibility(View.GONE);
            }

            loadingview.setVisibility(View.GONE);
        }
    }

    private void bindDetail(){
        // Any error_code other than "0" skips all binding. The content is still revealed and the
        // spinner hidden below, so the layout's default texts show.
        if (detailModel.getError_code().equals("0")) {

            bindImage();

            myCourseDetailName.setText(detailModel.getResults().getCourse_name());

            // An empty or null date leaves the layout's own text in place rather than formatting
            // it.
            if(!TextUtils.isEmpty(detailModel.getResults().getDeal_date())){
                myCourseDetailDealDateValue.setText(
                        DateUtils.formatDate(detailModel.getResults().getDeal_date(), "dd/MM/yy"));
            }

            if(!TextUtils.isEmpty(detailModel.getResults().getExpire_date())){
                myCourseDetailExpireDateValue.setText(
                        DateUtils.formatDate(detailModel.getResults().getExpire_date(), "dd/MM/yy"));
            }

            updateProgress();

            // Builds two lines split by a blank line. With value 10, remain 4 and unit "times", it
            // reads "<purchased label> 10 times", a blank line, then "<used label> 4 times".
            myCourseDetailCourseUsed.setText(
                    String.format("%s %s %s\n\n%s %s %s", getString(R.string.my_course_Detail_course_purchased_txt),
                            detailModel.getResults().getValue(), detailModel.getResults().getCourse_unit(), getString(R.string.my_course_Detail_course_used_txt),
                            detailModel.getResults().getCourse_remain(), detailModel.getResults().getCourse_unit()));

            bindHistory();

            if(!TextUtils.isEmpty(detailModel.getResults().getMsg_to_customer())){
                myCourseDetailNoteValue.setText(detailModel.getResults().getMsg_to_customer());
            }else{
                myCourseDetailNoteValue.setText(getResources()
                                                        .getString(R.string.my_course_detail_no_msg_txt));
            }
        }

        scroll_view.setVisibility(View.VISIBLE);
        loadingview.setVisibility(View.GONE);
    }

    private void bindHistory(){
        // An empty history swaps the list for the no-history placeholder.
        if (detailModel.getResults().getSession_history().size() > 0) {
            myCourseDetailNoHistory.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is created on every bind, so a reload replaces the rows instead of
            // appending to them.
            historyAdapter = new MyCourseDetailHistoryAdapter(
                    detailModel.getResults().getSession_history(), configKey, detailModel.getResults().getCourse_unit()
            );

            recyclerView.setAdapter(historyAdapter);
        } else {
            myCourseDetailNoHistory.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void bindImage(){
        // When the image status flag is false, the app-wide default image URL is used instead.
        if (detailModel.getResults().getImage().isStatus()) {
            imageUrl = detailModel.getResults().getImage().getUrl();
        } else {
            imageUrl = ImageHolder.getDefaultImageUrl(ContextHolder.getInstance().getContext());
        }

        ImageLoader.getInstance().displayImage(imageUrl, myCourseDetailImag);
    }


    @Override
    public void showLoginDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        // OK opens the login screen, and Cancel leaves this page through goBack.
        builder.setPositiveButton(getActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                openLoginScreen();
            }
        });

        builder.setNegativeButton(getActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                goBack();
            }
        });

        // create() builds one dialog that is never shown; show() below builds and shows another.
        builder.create();

        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so inflating, injecting views and setting the
        // background happen only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_course_detail, container, false);

            ButterKnife.inject(this, rootView);

            setupCustomBackground();
        }

        // setupView runs on every view creation, so returning to this fragment re-reads the
        // arguments and reloads the detail.
        setupView();

        return rootView;
    }

    public void setupView() {
        postEvent(this);

        Bundle b = getArguments();
        configKey = b.getString("page_id");
        itemId = b.getString("item_id");

        // The page config must load before getPageTitle and getPageConfig are read below.
        loadPageConfig(configKey);
        getHelper().getHelper().setupToolbar(getPageTitle(), false);

        // A missing background setting is only logged, and the rest of the setup still runs.
        try {
            String backgroundFragmentUrl = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(backgroundFragmentUrl, backgroundDetailFragment);
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }

        callControl.setOnClickListener(callClickListener);

        checkLoginAndLoad();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
