/*
 * Holds the views and state shared by the course detail screen: the injected widgets, the inflated
 * view, the parsed detail model and the image URL. It also colours the course name and loads the
 * page's background image, both of which need the views injected first.
 */
package com.welnetix.features.course;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.torbeza.model.course.CourseDetailModel;
import com.velvedex.SpnConfig;

import library.com.core23library.utilities.TextViewPlus;

public class CourseDetailVariableModule extends CouponFragment
{

    /**
     * The course picture, or the default image, is loaded into this view by showDetail.
     */
    @InjectView(R.id.bt_add_to_cart)
    ImageView btAddToCart;

    @InjectView(R.id.course_detail_name)
    TextViewPlus courseDetailName;
    @InjectView(R.id.course_webview_detail)
    WebView     courseWebviewDetail;
    @InjectView(R.id.relative_no_item)
    RelativeLayout relativeNoItem;
    @InjectView(R.id.loadingview)
    ProgressBar  loadingview;
    @InjectView(R.id.background_fragment)
    ImageView backgroundFragment;

    protected  View       contentView;

    protected   CourseDetailModel detailModel;

    //----------------------------------------------------------------------------------------------
    protected   String            imageUrl;

    //----------------------------------------------------------------------------------------------
    protected void applyNameColor()
    {
       // The name uses the H2 colour from TextColorHelper.
       courseDetailName.setTextColor(TextColorHelper.getH2Color());  //textcolor

    }
    //----------------------------------------------------------------------------------------------
    public void loadBackgroundImage()
    {
        try
        {
             // The background image id from the page config is looked up as a setting; any
             // exception is logged under logTag and the background is left unchanged.
             String imageUrl=SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(imageUrl, backgroundFragment);
        }
        catch (Exception e)
        {
            Log.e(logTag, e.toString());
        }
    }
}
