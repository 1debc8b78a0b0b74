/*
 * Shows one course's detail: its name, a picture, a share link and an HTML body in a WebView.
 * onCreate reads the page id and the course id from the arguments, onCreateView inflates the
 * layout, and initDetailScreen sends the detail request and styles the page. The JSON reply
 * reaches DetailCallback, which parses it into detailModel and calls showDetail. Inside
 * showDetail, setupShare must run first because it fills imageUrl, which is then loaded into the
 * image view.
 */
package com.welnetix.features.course;

import android.os.Bundle;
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
import com.welnetix.share.ShareData;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.HtmlUtils;
import com.welnetix.utilities.ImageHolder;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.course.CourseDetailModel;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailFragment extends CourseDetailVariableModule
{
    //------------------------------------------------------------------------------------------------
    public static CourseDetailFragment   newInstance(String pageId)
    {
        // Only "page_id" is stored; onCreate also reads "item_id", so itemId stays null unless the
        // caller adds that argument.
        CourseDetailFragment courseDetailFragment=new CourseDetailFragment();
        Bundle                bundle=new Bundle();
        bundle.putString("page_id", pageId);
        courseDetailFragment.setArguments(bundle);
        return courseDetailFragment;
    }
    //-----------------------------------------------------
    private void initDetailScreen()
    {
        loadDetail();
        applyNameColor();
        WebViewHelper.setupWebView(courseWebviewDetail, getActivity());
        // The page config has to be loaded before the next line reads its title for the toolbar.
        loadPageConfig(configKey);
        //----------------------
        getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName,true);
        postEvent(this);
        loadBackgroundImage();
    }
    //---------------------------------------------------------------
    private void   loadDetail()
    {
        // The detail URL is held in lastError and passed as the request address.
        lastError= ListManager.getCourseDetailurl(this.getContext());
        RequestHelper.sendNetworkRequest(getContext(), new CourseDetailFragment.DetailCallback(), lastError, this.getClass(),buildDetailParams(), 0, "none");
    }
    private Map<String, String> buildDetailParams()
    {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        // course_id carries itemId from the "item_id" argument.
        params.put("course_id", itemId);
        return params;
    }


    private void   showDetail()
    {
        // Only error code "0" fills the views; any other code shows the server's error message
        // instead.
        if (detailModel.getError_code().equals("0"))
        {
            // setupShare comes first because it sets imageUrl, which the image view loads two
            // lines below.
            setupShare();
            ShareData.getInstance().setLink(detailModel.getResults().getCourse_detail().getShare_url());
            ImageLoader.getInstance().displayImage(imageUrl, btAddToCart);
            //-----------------------------------
            courseDetailName.setText(detailModel.getResults().getCourse_detail().getName());

            //--------------------------------------------------
            try
            {
                // Embedded YouTube iframes are rewritten and a style block using the page's body
                // text colour is appended; the asset base URL lets the HTML refer to files under
                // assets/html.
                courseWebviewDetail.loadDataWithBaseURL("file:///android_asset/html/", HtmlUtils.replaceYoutubeIframes(detailModel.getResults().getCourse_detail().getHtml()) + WebViewHelper.buildStyleHtml(getPageConfig().getMyPageConfig().textColorBody), "text/html", "UTF-8", null);
            }
            catch (Exception e)
            {
            }
        }
        else
        {
            showAlert(detailModel.getError_msg());
        }
        // The spinner is hidden after a server error as well as after success.
        loadingview.setVisibility(View.GONE);
    }

    /**
     * With an image whose status is set, its URL and the share URL are used; otherwise a default
     * image is used and trackEvent gets an empty link. Both cases pass the description, a space,
     * then the share URL as the text.
     */
    private void setupShare()
    {
        //-------------------------------------------------
        if (detailModel.getResults().getCourse_detail().getImage().isStatus())
        {
            imageUrl = detailModel.getResults().getCourse_detail().getImage().getUrl();
            trackEvent(this,
                    detailModel.getResults().getCourse_detail().getName(),
                    detailModel.getResults().getCourse_detail().getDesc() + " " + detailModel.getResults().getCourse_detail().getShare_url(),
                    detailModel.getResults().getCourse_detail().getShare_url());
        }
        else
        {
            imageUrl= ImageHolder.getDefaultImageUrl(ContextHolder.getInstance().getContext());
            trackEvent(this,
                    detailModel.getResults().getCourse_detail().getName(),
                    detailModel.getResults().getCourse_detail().getDesc() + " " + detailModel.getResults().getCourse_detail().getShare_url(),
                    "");
        }
    }


    //---------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        configKey = bundle.getString("page_id");
        itemId = bundle.getString("item_id");
        try
        {
            // Any exception is printed and ignored, so the fragment still opens.
            recordTransaction();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    //-----------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState)
    {
        // Unlike the list fragments, the view is inflated and set up anew on every call.
        contentView = inflater.inflate(R.layout.fragment_course_detail, container, false);
        ButterKnife.inject(this, contentView);
        //-----------------------------
        initDetailScreen();
        return contentView;
    }

    //-----------------------------------------------------------------------------------------------
    private class DetailCallback implements HttpCallback
    {
        @Override
        public void onError(int statusCode, HttpResponse httpResponse, Exception error) {
            // An error reply shows the no-item view and hides the spinner; detailModel keeps its
            // previous value.
            relativeNoItem.setVisibility(View.VISIBLE);
            loadingview.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(HttpResponse response, int responseCode, Exception error) {

        }

        @Override
        public void onResponse(int statusCode, HttpResponse httpResponse, String responseData)
        {
            detailModel=GsonProvider.getInstance().getGson().create().fromJson(responseData,CourseDetailModel.class);
            showDetail();
        }
    }
}
