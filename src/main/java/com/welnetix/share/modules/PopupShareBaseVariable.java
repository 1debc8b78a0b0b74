/*
 * A dialog fragment that holds the share popup's state (share intent, share type, progress dialog,
 * helper components and injected widgets) and one click listener that routes each button.
 * onCreateView creates the ShareComponents, so getShareComponents returns null before that. Share
 * buttons set the share type, request the share URL and log the event. The favorite button toggles
 * only for a logged-in user, and the exit button closes with the current favorite status.
 */
package com.welnetix.share.modules;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.share.helper.ShareComponents;
import com.torbeza.CMSManager;

import library.com.core23library.social.SocialCore;

public class PopupShareBaseVariable extends DialogFragment {

    //User intent
    protected Intent shareIntent;

    //Share Type
    protected SocialCore.ShareType shareType;

    //Progress Dialog
    protected ProgressDialog progressDialog;

    //Loading status
    protected boolean loading = false;

    //Share components
    protected ShareComponents shareComponents;

    //Widget
    @InjectView(R.id.bt_fav)
    protected ImageButton mBtFav;

    @InjectView(R.id.frame_favorite)
    protected FrameLayout mFrameFavorite;

    @InjectView(R.id.bt_facebook)
    protected ImageView mBtnFacebook;

    @InjectView(R.id.bt_twitter)
    protected ImageView mBtnTwitter;

    @InjectView(R.id.bt_email)
    protected ImageView mBtnEmail;

    @InjectView(R.id.bt_exit)
    protected ImageView mBtnExit;

    @InjectView(R.id.linear_share)
    protected LinearLayout mLinearShare;

    /**
     * Matches the clicked view by equals against the injected fields; a view that is none of them
     * is ignored.
     */
    protected android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Without login, the popup is closed first and the login prompt is shown afterwards,
            // built from getActivity(). For the share buttons, shareType is set before the request
            // because ShareActions.share reads it only when the reply arrives. The event is logged
            // as soon as the request is sent, so it is recorded even if the request later fails.
            if (view.equals(mBtFav)) {

                //Check Login
                if (!CMSManager.getInstance().isLogin(getContext())) {
                    //Close Popup
                    getShareComponents().getActions().finishWithResult();

                    //Show popup dialog
                    getShareComponents().getActions().showConfirmDialog(getResources().getString(R.string.require_login));

                } else {
                    //action favorite
                    getShareComponents().getController().toggleFavorite();
                }
            } else if (view.equals(mBtnFacebook)) {
                //Share type
                shareType = SocialCore.ShareType.FACEBOOK;

                //share
                getShareComponents().getController().shareToFacebook();

                //Log Event
                getShareComponents().getActions().logShare("facebook");

            } else if (view.equals(mBtnTwitter)) {
                //Share type
                shareType = SocialCore.ShareType.TWITTER;

                //share
                getShareComponents().getController().shareToFacebook();

                //Log Event
                getShareComponents().getActions().logShare("twitter");

            } else if (view.equals(mBtnEmail)) {
                //Share type
                shareType = SocialCore.ShareType.INTENTCHOOSER;

                //share
                getShareComponents().getController().shareToFacebook();

                //Log Event
                getShareComponents().getActions().logShare("email");

            } else if (view.equals(mBtnExit)) {
                // Closes without any request, reporting the favorite flag as it stands in
                // ShareData.
                getShareComponents().getActions().finishWithResult();
            }
        }
    };

    public ImageButton getFavButton() {
        return mBtFav;
    }

    /**
     * ShareController replaces this on every showProgress call.
     */
    public void setProgressDialog(ProgressDialog mProgress) {
        this.progressDialog = mProgress;
    }

    public void setShareIntent(Intent shareIntent) {
        this.shareIntent = shareIntent;
    }

    public Intent getShareIntent() {
        return this.shareIntent;
    }

    public ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    /**
     * Null until a share button has been clicked.
     */
    public SocialCore.ShareType getShareType() {
        return this.shareType;
    }

    public ShareComponents getShareComponents() {
        return this.shareComponents;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Init components
        this.shareComponents = new ShareComponents(this);

        // The components are built before delegating; the base Fragment implementation returns
        // null, so no view is created here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
