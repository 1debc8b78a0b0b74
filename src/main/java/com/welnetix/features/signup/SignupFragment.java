/*
 * Shows a signup form built from a server feed. onCreate reads the page id; onCreateView inflates
 * the layout once, loads the page config and, while no form fragment exists, shows the progress
 * bar and requests the feed. The fragment itself is the request callback. A response stores the
 * feed, hides the progress bar and adds a DynamicFormFragment child carrying the page id and feed.
 * An error only logs and hides the progress bar.
 */
package com.welnetix.features.signup;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.widget.modules.DynamicFormFragment;
import com.torbeza.CMSManager;

import java.util.HashMap;
import java.util.Map;

public class SignupFragment extends BaseFragment implements HttpCallback{

    DynamicFormFragment moduleFragment;
    String signupFeed;
    String pageId;
    ContentLoadingProgressBar progressBar;
    View rootView;
    /**
     * The factory: the key is passed as the "page_id" argument that onCreate reads back.
     */
    public static SignupFragment newInstance(String configKey) {
        SignupFragment fragment = new SignupFragment();
        Bundle args = new Bundle();
        args.putString("page_id", configKey);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadSignupForm() {
        try{
            // The URL comes from the page config, so loadPageConfig must have run first; the key,
            // applayout_id and session code go as parameters. Any exception is logged and no
            // request is sent.
            String signup_api_url = getPageConfig().getMyPageConfig().signupUrl;
            Map<String,String> params = new HashMap<>();
            params.put("key",CMSManager.getInstance().getKeyAPI(getContext()));
            params.put("applayout_id",getPageConfig().applayoutId);
            params.put("code", CMSManager.getInstance().getSessionCode(getContext()));
            RequestHelper.sendNetworkRequest(getContext(), this, signup_api_url,
                    this.getClass(), params, 0, "none");
        }catch (Exception e){
            Log.e(logTag, e.toString());
        }

    }

    private void showSignupModule() {
        // A null context means the fragment has no host, so no form is added and pendingSignup
        // stays set.
        if (getContext() != null){
            Bundle bundle = new Bundle();
            bundle.putBoolean("settings_enable_cancel",true);
            bundle.putString("page_id",pageId);
            bundle.putString("signup_feed",signupFeed);
            moduleFragment = DynamicFormFragment.newInstance(bundle);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            moduleFragment.setArguments(bundle);
            ft.addToBackStack(null);
            ft.add(R.id.content_frame, moduleFragment);
            ft.commit();
            // Clears the shared pendingSignup flag only after the form transaction is committed.
            LoginFragment.pendingSignup = false;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records a page view for this page id once the host activity exists.
        getHelper().getTracker().trackPage(getPageId(), false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            pageId = getArguments().getString("page_id");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is kept across recreations; the request is sent only while no form has been
        // shown yet.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_signup, container, false);
        }
        // Looked up on every call, so progressBar always refers to a view in the current rootView.
        progressBar = (ContentLoadingProgressBar) rootView.findViewById(R.id.progressbar_signup);
        loadPageConfig(pageId);
        if (moduleFragment == null) {
            progressBar.setVisibility(View.VISIBLE);
            loadSignupForm();
        }
        return rootView;
    }

    @Override
    public void onError(int requestCode, HttpResponse response, Exception exception) {
        Log.e(logTag, "Signup feed request failed", exception);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(int requestCode, HttpResponse response, String result) {
        Log.e("result",result);
        // The raw result string is the feed; it is passed unparsed to the form fragment as
        // signup_feed.
        signupFeed = result;
        progressBar.setVisibility(View.GONE);
        showSignupModule();
    }

    @Override
    public void onFailure(HttpResponse request, int responseCode, Exception exception) {

    }
}
