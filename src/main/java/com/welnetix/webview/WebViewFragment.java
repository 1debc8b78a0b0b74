/*
 * Shows one configured page in a WebView, either as HTML text or as a URL taken from a server
 * response. onCreate reads the page key from the arguments. onCreateView binds the views and runs
 * initContent, which loads the page config and background, picks loadType and sends analytics.
 * onResume and setUserVisibleHint(true) call loadWapAbout, which requests the page with this
 * fragment as callback. onResponse parses a WebModel and either renders its HTML or loads its URL,
 * while onError shows the empty view.
 */
package com.welnetix.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.ShareHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.applications.GsonProvider;
import com.welnetix.payload.NotificationInfo;
import com.welnetix.state.ScreenState;
import com.welnetix.structure.callbacks.Refreshable;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.HtmlUtils;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.about.WebModel;
import com.velvedex.SpnConfig;
import com.velvedex.constants.PageKeys;

public class WebViewFragment extends BaseFragment implements HttpCallback , Refreshable {

    protected View rootView ;
    @InjectView(R.id.webview)
    WebView mWebview ;
    @InjectView(R.id.relative_no_item)
    RelativeLayout mRelativeNoItem ;
    @InjectView(R.id.content_progressbar)
    ContentLoadingProgressBar mProgressBar ;
    @InjectView(R.id.background_webview_fragment)
    ImageView mBackgroundContent;
    /**
     * Either "html" or "url", set by resolveLoadType during onCreateView; the request URL and the
     * branch taken in onResponse both depend on it.
     */
    private String loadType;
    /**
     * Simple name of the runtime class, used as the log tag when analytics fail.
     */
    private final String logTag = getClass().getSimpleName();
    /**
     * Last HTML or URL taken from a successful response, null until then; it is shared again each
     * time the page becomes visible.
     */
    private String currentContent ;

    /**
     * Stores the page key under "page_id"; onCreate copies it into configKey, and sendAnalytics
     * reads it again.
     */
    public static WebViewFragment newInstance(String key){
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("page_id", key);
        fragment.setArguments(args);
        return fragment ;
    }
    /**
     * The Retry button repeats the request through loadWapAbout; the Cancel button only closes the
     * dialog.
     */
    private void showRetryDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.retry_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry button on popup dialog
                loadWapAbout();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel button on popup dialog

            }
        });
         builder.create();
          builder.show();
    }

    /**
     * loadPageConfig runs first, with the key set in onCreate; the three steps after it all read
     * getPageConfig().
     */
    private void initContent(){
        loadPageConfig(configKey);
        loadBackground();
        resolveLoadType();
        sendAnalytics();
    }
    private void loadBackground(){
        // Any exception here, such as a missing page config, is printed and swallowed so the view
        // still builds.
        try{
            String image = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            // The image loads only when the configured setting is non-empty. The colour on the
            // next line is set whenever the lookup did not throw.
            if(!TextUtils.isEmpty(image)) {
                ImageLoader.getInstance().displayImage(image, mBackgroundContent);
            }
            mBackgroundContent.setBackgroundResource(com.torbeza.R.color.com_facebook_blue);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void sendAnalytics(){
        // One screen view is sent for each tracked name found in the key, named title_name; a key
        // containing two tracked names sends two views. Errors are logged, not thrown.
        String key = getArguments().getString("page_id");
        if(!TextUtils.isEmpty(key)){
            for(String h : PageKeys.TRACKED_PAGES){
                if(key.contains(h)){
                    try{
                        AnalyticsTracker.sendScreenView(getContext(), getPageConfig().getMyPageConfig().pageTitleName+"_"+h);
                    }catch(Exception e){
                        Log.e(logTag, e.toString());
                    }
                }
            }
        }
    }
    /**
     * Used for the URL case: shared setup from WebViewHelper, then a wide viewport in overview
     * mode so pages fit the screen width, plus zoom controls and a progress listener that hides
     * the bar at 100.
     */
    private void setupWebView(){
        WebViewHelper.setupWebView(mWebview, getContext());
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setDisplayZoomControls(true);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                if(newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Only the component id "about_app_page" gives "html"; any other id, a null id or a null
     * config gives "url".
     */
    private void resolveLoadType(){
        if(getPageConfig() != null && getPageConfig().getComponentId() != null){
            if(getPageConfig().getComponentId().equals("about_app_page")){
                loadType = "html" ;
            }else{
                loadType = "url" ;
            }
        }else{
            loadType = "url" ;
        }
    }
    /**
     * The two state methods keep exactly one of the web view and the empty view visible, and both
     * hide the progress bar.
     */
    private void showWebView(){
        mWebview.setVisibility(View.VISIBLE);
        mRelativeNoItem.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showEmptyView(){
        mWebview.setVisibility(View.GONE);
        mRelativeNoItem.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }
    /**
     * Request failed: show the empty view and post the no-connection flag.
     */
    @Override
    public void onError(int statecode, HttpResponse data, Exception e) {
        showEmptyView();
        EventBusHelper.postUpdateEvent(false);
    }

    @Override
    public void onResponse(int statecode, HttpResponse data, String content) {
        // The JSON body is parsed into a WebModel. Error code "0" means success; any other code
        // shows the server message in a retry dialog.
        WebModel model = GsonProvider.getInstance().getGson().create().fromJson(content, WebModel.class);
            if(model.getError_code().equals("0")){
                if(loadType.equals("html")){
                    // The HTML branch installs setupWebViewClients, so link taps in this content
                    // go through its tel and http handling.
                    setupWebViewClients();
                    currentContent = LanguageHelper.getLocalizedName(model.gethtml());
                    // Sharing is set up right away for a page in sight; a tab out of sight waits
                    // for setUserVisibleHint.
                    if(getUserVisibleHint()) {
                        setShareContent(currentContent);
                    }

                    // An empty localized HTML string shows the empty view. Otherwise the HTML is
                    // loaded with the app's html asset folder as base URL, so relative paths
                    // resolve there, after HtmlUtils rewrites YouTube iframes.
                    if(!TextUtils.isEmpty(LanguageHelper.getLocalizedName(model.gethtml()))){
                        showWebView();
                        mWebview.loadDataWithBaseURL("file:///android_asset/html/" ,
                                HtmlUtils.replaceYoutubeIframes(LanguageHelper.getLocalizedName(model.gethtml())),
                                "text/html",
                                "UTF-8", null);
                    }else{
                        showEmptyView();
                    }

                }else if(loadType.equals("url")){
                    // The URL branch applies the viewport and zoom settings and loads the
                    // localized URL directly; it does not call setupWebViewClients.
                    setupWebView();
                    currentContent = LanguageHelper.getLocalizedName(model.getURL());
                    if(getUserVisibleHint()){
                        setShareContent(currentContent);
                    }
                    if(!TextUtils.isEmpty(LanguageHelper.getLocalizedName(model.getURL()))){
                        showWebView();
                        mWebview.loadUrl(LanguageHelper.getLocalizedName(model.getURL()));
                    }else{
                        showEmptyView();
                    }

                }

            }else{
                showRetryDialog(model.getError_msg());
            }
    }

    @Override
    public void onFailure(HttpResponse data, int retryNo, Exception rootCause) {

    }
    /**
     * Steps back one page when the web history allows it and otherwise does nothing; isReady
     * reports that same condition.
     */
    @Override
    public void refresh() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        }
    }
    @Override
    public boolean isReady() {
        return mWebview.canGoBack();
    }
    /**
     * Sets up sharing of the given content under the app name and the config key.
     */
    public void setShareContent(String html){
        ShareHelper.shareContent(this, getContext().getResources().getString(R.string.app_name),
                html, "", configKey, "");
    }


    /**
     * Without a page config and layout id, no request is sent and the screen stays as it is. The
     * URL is built from the layout id and loadType, and the reply arrives in this fragment's
     * onResponse or onError.
     */
    protected void loadWapAbout(){
        if(getPageConfig() != null && getPageConfig().getApplayoutId() != null) {
            String url = DetailManager.getWapAbout(getContext(), getPageConfig().getApplayoutId(), loadType);
            RequestHelper.sendCachedRequest(getContext(), this, url, false, getClass(), 0, "none");
        }
    }
    public void setupWebViewClients(){
        // Alpha 0 makes the web view fully transparent, so whatever lies beneath it shows through.
        mWebview.setBackgroundColor(0x00000000);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handle = false;
                if (url.startsWith("tel:")) {
                    handle = true;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    handle = true;
                    WebLinkEvent event = new WebLinkEvent();
                    event.setExternal(true);
                    event.setUrl(url);
                    de.greenrobot.event.EventBus.getDefault().post(event);
                }
                 return handle;
            }

        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                if(newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * Posts a ScreenState on the default EventBus that names this page as current, with the page
     * name as title and this fragment as icon.
     */
    public void registerBus() {
        ScreenState state = new ScreenState();
        NotificationInfo info = new NotificationInfo();
        info.setTitle(getPageName());
        info.setIcon(this);
        state.setCurrentPage(info);
        de.greenrobot.event.EventBus.getDefault().post(state);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is set up only when the back stack holds at least one entry and a config
        // exists; the about page passes false, every other page passes true.
        if((getFragmentManager().getBackStackEntryCount()) > 0 && getPageConfig() != null){
            if("about_app_page".equals(getPageConfig().getComponentId())){
                getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName , false);
            }else{
                getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName , true);
            }
        }
        registerBus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so initContent can already pass configKey to loadPageConfig.
        configKey = getArguments().getString("page_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.inject(this, rootView);
        initContent();
        return rootView ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending tasks keyed by WebViewFragment.class; loadWapAbout passes getClass()
        // with each request.
        com.core.net.task.TaskManager.getInstance(getContext()).cancelTasks(WebViewFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the page again on every resume, so returning to the screen refreshes it.
        loadWapAbout();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, sharing switches to the last loaded content, if there is any, and
        // the page is requested again.
        if(isVisibleToUser){
            if(!TextUtils.isEmpty(currentContent)) {
                setShareContent(currentContent);
            }
            loadWapAbout();
        }
    }

}
