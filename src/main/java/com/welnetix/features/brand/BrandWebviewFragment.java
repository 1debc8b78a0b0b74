/*
 * Shows one brand tab in a WebView. On first view creation it injects views, reads the page id,
 * brand HTML and description from its arguments, sets up the WebView and loads the page's
 * background image. Page ids containing brand_facebook_page load the HTML argument as a URL, and
 * ones containing brand_desc_page render the description against bundled assets. Any other id
 * shows the empty view. tel: links open the dialer, and the progress bar hides when a page
 * finishes.
 */
package com.welnetix.features.brand;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.HtmlUtils;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

public class BrandWebviewFragment extends BaseFragment {

    @InjectView(R.id.content_progressbar)
    ContentLoadingProgressBar pgBar;
    @InjectView(R.id.background_webview_fragment)
    ImageView mBackgroundContent;
    @InjectView(R.id.relative_no_item)
    RelativeLayout relativeNoItem;

    @InjectView(R.id.webview)
    WebView mWebview;
    String pageId;
    View rootView;

    String brandHtml;
    String brandDesc;
    private ComponentItem configPage;

    public static BrandWebviewFragment newInstance(String pageId){
        BrandWebviewFragment brandTabPage = new BrandWebviewFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        brandTabPage.setArguments(args);
        return brandTabPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first call builds everything; a later call reuses rootView and only re-injects the
        // view fields, keeping the loaded page.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_webview, container, false);
            ButterKnife.inject(this,rootView);

            pageId = getArguments().getString("page_id");
            brandHtml = getArguments().getString("extra_brand_html");
            brandDesc = getArguments().getString("extra_brand_desc");
            setupWebView();
            loadBackgroundImage();

            // The match uses contains, so any page id that includes these markers selects the
            // branch; pageId must not be null.
            if(pageId.contains("brand_facebook_page")){
                mWebview.loadUrl(brandHtml);
            }else if(pageId.contains("brand_desc_page")){
                // The asset base URL lets relative links in the description resolve to bundled
                // files; HtmlUtils rewrites its YouTube iframes before loading.
                mWebview.loadDataWithBaseURL("file:///android_asset/html/",HtmlUtils.replaceYoutubeIframes(brandDesc), "text/html", "UTF-8",null);
            }else{
                relativeNoItem.setVisibility(View.VISIBLE);
            }
        }else{
            ButterKnife.inject(this,rootView);
        }
        return rootView;
    }

    private void setupWebView() {
        WebViewHelper.setupWebView(mWebview, getHostActivity());
        // Set WebViewClient to open links in the same WebView
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // pgBar is null if the views were reset before loading finished.
                if (pgBar != null) {
                    pgBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: URLs go to the dialer and return true, so the WebView does not load them;
                // every other URL returns false and loads in place.
                boolean result = false;
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    result = true;
                }
                return result;
            }
        });
    }

    private void loadBackgroundImage(){
        try {
            // Looks up this page's module by page_id and shows its background image setting; any
            // exception, such as a missing module, is printed and the background is left unset.
            pageId = getArguments().getString("page_id");
            configPage = SpnConfig.getInstance().getModule(pageId);

            String BRAND_IMAGE_BG = SpnConfig.getInstance()
                    .getSetting(configPage.getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(BRAND_IMAGE_BG, mBackgroundContent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
