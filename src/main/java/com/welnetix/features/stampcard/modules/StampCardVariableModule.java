/*
 * Base fragment for the stamp card screen, holding its injected views, loaded data and request
 * wiring. Views are filled in by the generated injector. The lists and pager adapter are stored
 * through setters and read back through getters, which lets code outside the fragment drive the
 * UI. Network calls go through stampCardApi's detail presenter: openOneDetailItem requests a
 * single item, while the QR subclass requests a stamp feed. Both reuse the inherited itemId.
 */
package com.welnetix.features.stampcard.modules;

import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.stampcard.adapter.StampCardPagerAdapter;
import com.welnetix.features.stampcard.model.StampCardStatusCollectModel;
import com.welnetix.features.stampcard.model.StampDetailModel;
import com.welnetix.features.stampcard.presenter.PresenterHolder;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.generateUrl.DetailManager;

import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Stamp card Template UI of action and scan qr
 */

public class StampCardVariableModule extends CouponFragment {


    @InjectView(R.id.stampcard_action)
    protected ViewPager stampcardAction;
    @InjectView(R.id.text_card)
    protected TextViewPlus textCard;

    /**
     * Both callbacks take a message string; implementers receive it whether the load succeeded or
     * failed.
     */
    public interface RedeemCallback {
        void onLoadSuccess(String errorMessage);

        void onLoadError(String errorMessage);
    }

    @InjectView(R.id.webview_stamp)
    protected WebView webviewStamp;
    @InjectView(R.id.name_stamp_detail)
    protected TextViewPlus nameStampDetail;
    @InjectView(R.id.text_sub_stamp_detail)
    protected TextViewPlus textSubStampDetail;
    @InjectView(R.id.progress_control)
    protected RelativeLayout progressControl;
    /**
     * Computed per instance from the runtime class, so a subclass such as StampCardQrModule gets
     * its own name.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Must be assigned before openOneDetailItem or a QR scan runs, since both dereference it
     * without a null check.
     */
    public PresenterHolder stampCardApi;
    /**
     * Sent along with the QR stamp-feed request; it is not assigned in this class, so the owner
     * must set it first.
     */
    protected String stampCode;
    protected List<StampCardStatusCollectModel> statusList;
    protected List<StampDetailModel> detailList;
    protected StampCardPagerAdapter collectModel;
    /**
     * Starts false and is forwarded as a flag in the QR stamp-feed URL.
     */
    protected boolean loaded = false;
    /**
     * Static, so one value is shared by every instance of this fragment and its subclasses.
     */
    public static boolean enabled = true;
    private int stampCount = 0;
    public RedeemCallback listener;
    protected View rootView;
    /**
     * Created by the QR subclass on each scan; it is null until the first scan.
     */
    protected ProgressDialog loadingDialog;
    @InjectView(R.id.background_stampcard_detail)
    protected ImageView background;


    public TextViewPlus getTextSubStampDetail() {
        return textSubStampDetail;
    }

    public RelativeLayout getProgressControl() {
        return progressControl;
    }

    public ProgressDialog getProgressDialog() {
        return loadingDialog;
    }

    public List<StampCardStatusCollectModel> getStatusList() {
        return statusList;
    }

    public List<StampDetailModel> getDetailList() {
        return detailList;
    }

    public StampCardPagerAdapter getCollectModel() {
        return collectModel;
    }

    public ImageView getBackground() {
        return background;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Builds the item URL from the inherited itemId and sends it with the same cache flags as the
     * QR request (false, 0, "none"). The response goes to the presenter's detail callback rather
     * than the scanner callback.
     */
    public void openOneDetailItem() {
        String url = DetailManager.getOneDetailItemUrl(getContext(), itemId);
        RequestHelper.sendCachedRequest(getContext(), getStampCardApi().getDetailPresenter().getDetailCallback(), url, false, getClass(), 0, "none");
    }

    public int getStampCount() {
        return stampCount;
    }


    public void setCollectModel(StampCardPagerAdapter collectModel) {
        this.collectModel = collectModel;
    }

    public void setDetailList(List<StampDetailModel> detailList) {
        this.detailList = detailList;
    }

    public void setStatusList(List<StampCardStatusCollectModel> statusList) {
        this.statusList = statusList;
    }

    public PresenterHolder getStampCardApi() {
        return stampCardApi;
    }

    public RedeemCallback getListener() {
        return listener;
    }

    public ViewPager getStampcardAction() {
        return stampcardAction;
    }

    public TextViewPlus getTextCard() {
        return textCard;
    }

    public WebView getWebviewStamp() {
        return webviewStamp;
    }

    public TextViewPlus getNameStampDetail() {
        return nameStampDetail;
    }


}
