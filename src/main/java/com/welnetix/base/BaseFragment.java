package com.welnetix.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.payload.NotificationInfo;
import com.welnetix.state.ScreenState;
import com.welnetix.structure.base.BaseActivity;
import com.welnetix.toolbar.ToolbarController;

import de.greenrobot.event.EventBus;

/**
 * Base of every page: the page's config from SpnConfig, its host activity, its toolbar and the
 * dialogs that pages share. BaseActivity hands each page "page_id" (and "is_drawer" when the
 * drawer menu opened it) in its arguments.
 */
public class BaseFragment extends Fragment {

    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected String logTag = getClass().getSimpleName();

    /** The SpnConfig key of the page this fragment shows. */
    protected String configKey;

    protected ComponentItem pageConfig;

    protected View rootView;

    /** True when the drawer menu opened the page: it is a root page and is not checked again. */
    protected boolean skipAllowedCheck;

    /** A load that waits until the view exists or a login returns. */
    protected boolean needsRefresh;

    private ToolbarController helper;

    private ProgressDialog progressDialog;

    public ComponentItem getPageConfig() {
        return pageConfig;
    }

    public void setPageConfig(ComponentItem pageConfig) {
        this.pageConfig = pageConfig;
    }

    /** Takes the page's config from the loaded SpnConfig; null when no page has that key (or none is given). */
    public void loadPageConfig(String key) {
        pageConfig = key == null ? null : SpnConfig.getInstance().getModule(key);
    }

    public String getConfigKey() {
        return configKey;
    }

    /** The page id that BaseActivity passed in, else the config key. */
    public String getPageId() {
        Bundle arguments = getArguments();
        // A missing bundle or a missing page_id falls back to configKey, which can itself be null.
        if (arguments != null && arguments.getString("page_id") != null) {
            return arguments.getString("page_id");
        }
        return configKey;
    }

    /** The page's applayout id, which the list and detail requests send as applayout_id. */
    public String getPageName() {
        return pageConfig == null ? null : pageConfig.getApplayoutId();
    }

    public String getLayoutStyle() {
        return pageConfig == null ? null : pageConfig.getMyPageConfig().componentStyle;
    }

    public BaseActivity getHostActivity() {
        // Null before attach and after detach. The cast throws ClassCastException when the host is
        // not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public ToolbarController getHelper() {
        // Created on first use and kept for the life of this fragment instance.
        if (helper == null) {
            helper = new ToolbarController(this);
        }
        return helper;
    }

    /** Tells the shell which page is showing now, so that it can set its toolbar for it. */
    protected void postEvent(Fragment fragment) {
        NotificationInfo info = new NotificationInfo();
        // The title is the applayout id, not a display name. It is null when the page has no
        // config.
        info.setTitle(this.getPageName());
        info.setIcon(fragment);

        ScreenState screenState = new ScreenState();
        screenState.setCurrentPage(info);
        screenState.setRootFragment(fragment);
        EventBus.getDefault().post(screenState);
    }

    public void showAlert(String message) {
        // A detached fragment has no window for the dialog, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok_popup_dialog), null)
                .show();
    }

    public void showProgress() {
        if (getActivity() == null) {
            return;
        }
        // One dialog per fragment, built with the first activity seen. Later calls reuse it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.waiting_progress_dialog));
            // Not cancelable by the user, so only hideProgress closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** A page that is no longer in the config is left, unless the drawer menu opened it. */
    public void checkPageAllowed() {
        // The drawer flag is tested first, so a root page never reaches the config lookup.
        if (!skipAllowedCheck && SpnConfig.getInstance().getModule(getPageId()) == null) {
            goBack();
        }
    }

    /** Returns to the previous page. */
    public void goBack() {
        // With an empty back stack this does nothing, so a root page stays on screen.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        }
    }

    /** Returns to the shell's first page. */
    public void popAllBackStack() {
        if (getFragmentManager() != null) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only the pages
            // outside the back stack.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Opens the login screen of the root page's login page. */
    public void openLoginScreen() {
        // The root module is keyed by the config version string. When no module has that key,
        // page_id is sent as null.
        ComponentItem root = SpnConfig.getInstance().getModule(SpnConfig.getInstance().getVersion());
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("page_id", root == null ? null : root.getMyPageConfig().rootPageId);
        intent.putExtra("Setting", true);
        startActivity(intent);
    }

    /** Asks to log in first; Cancel leaves the page. */
    public void showConfirmDialog(String message) {
        // Call only while attached. getString throws IllegalStateException on a detached fragment.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openLoginScreen();
                    }
                })
                .setNegativeButton(getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goBack();
                    }
                })
                .show();
    }
}
