package com.welnetix.features.mycourse;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.mycourse.adapter.MyCourseDetailHistoryAdapter;
import com.torbeza.model.mycourse.MyCourseDetailModel;
import com.velvedex.SpnConfig;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Views and state of the my-course detail page. A detail page (CouponFragment), so BaseActivity
 * hands it the customer course id as "item_id"; MyCourseDetailFragment supplies the loading.
 */
public class MyCourseDetailVariableModule extends CouponFragment {

    /**
     * Fields are protected, not private, because ButterKnife's generated injector assigns them
     * directly; each is bound to the view with the id in its annotation.
     */
    @InjectView(R.id.background_detail_fragment)
    protected ImageView backgroundDetailFragment;
    @InjectView(R.id.scroll_view)
    protected ScrollView scroll_view;
    @InjectView(R.id.my_course_detail_layout)
    protected LinearLayout detailLayout;
    @InjectView(R.id.my_course_detail_imag)
    protected ImageView myCourseDetailImag;
    @InjectView(R.id.my_course_detail_name)
    protected TextViewPlus myCourseDetailName;
    @InjectView(R.id.my_course_detail_deal_date_value)
    protected TextViewPlus myCourseDetailDealDateValue;
    @InjectView(R.id.my_course_detail_expire_date_value)
    protected TextViewPlus myCourseDetailExpireDateValue;
    @InjectView(R.id.my_course_detail_progress_bar)
    protected ProgressBar myCourseDetailProgressBar;
    @InjectView(R.id.my_course_detail_course_used)
    protected TextViewPlus myCourseDetailCourseUsed;
    @InjectView(R.id.my_course_detail_no_history)
    protected TextViewPlus myCourseDetailNoHistory;
    @InjectView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @InjectView(R.id.my_course_detail_note_value)
    protected TextViewPlus myCourseDetailNoteValue;
    @InjectView(R.id.my_course_call_control)
    protected RelativeLayout callControl;
    @InjectView(R.id.loadingview)
    protected ProgressBar loadingview;

    /**
     * Protected so MyCourseDetailFragment, which does the loading, can fill these.
     */
    protected MyCourseDetailModel detailModel;
    protected MyCourseDetailHistoryAdapter historyAdapter;
    protected String imageUrl;

    /** The configured title of the page, or null before its config is loaded. */
    public String getPageTitle() {
        // Only pageConfig is checked here; its getMyPageConfig() result is read as returned.
        return pageConfig == null ? null : pageConfig.getMyPageConfig().pageTitleName;
    }

    /** Gives the call button the app's bar colour; does nothing before the views are injected. */
    protected void setupCustomBackground() {
        if (callControl != null) {
            // Uses config int value 1, the same value TextColorHelper falls back to for the H1
            // colour.
            callControl.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
        }
    }

    /** Asks the user to log in first. */
    public void showLoginDialog(String msg) {
        // The message is passed on unchanged.
        showConfirmDialog(msg);
    }
}
