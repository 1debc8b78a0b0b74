/*
 * Sends the popup's two HTTP requests, for the share URL and for the favorite toggle, and applies
 * their replies. Each request first shows a new progress dialog on the popup, then goes through
 * RequestHelper with one of two callback objects made once in the constructor. A share reply
 * stores the URL in ShareData and hands off to ShareActions.share(); a favorite reply updates the
 * ShareData flag and the favorite button. The callbacks hide the progress dialog, which therefore
 * must have been shown first.
 */
package com.welnetix.share.helper;

import android.app.ProgressDialog;
import android.util.Log;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.share.ShareData;
import com.welnetix.share.modules.PopupShareBaseVariable;
import com.torbeza.generateUrl.ShareManager;
import com.torbeza.generateUrl.WalletManager;
import com.torbeza.model.share.ShareSocialModel;
import com.torbeza.model.wallet.ActionWalletModel;

/**
 * ShareController
 */
public class ShareController {

    //Callback
    private ShareCallback shareCallback;
    private FavoriteCallback favoriteCallback;

    //Parent Popup
    private PopupShareBaseVariable popup = null;

    /**
     * A parsed reply replaces ShareData's URL and launches the share, which also closes the popup;
     * if parsing or sharing throws, the error is logged under the popup's tag and the popup stays
     * open.
     */
    public class ShareCallback implements HttpCallback {

        public void onFailure(HttpResponse reponse, int httpCode, Exception err) {
            hideProgress();
        }

        public void onResponse(int httpCode, HttpResponse customReponse, String reponse) {
            hideProgress();

            try {
                ShareSocialModel shareSocialModel = GsonProvider.getInstance().getGson().create().fromJson(reponse, ShareSocialModel.class);
                ShareData.getInstance().setUrl(shareSocialModel.getUrl());

                //Share
                popup.getShareComponents().getActions().share();

            } catch (Exception ex) {
                Log.e(popup.getTag(), ex.toString());
            }
        }

        @Override
        public void onError(int code, HttpResponse cookieResponse, Exception err) {
            hideProgress();
        }
    }

    // ==== FAVORITE ==== //
    public class FavoriteCallback implements HttpCallback {

        /**
         * Failure callbacks only dismiss the progress dialog after a failed favorite request.
         */
        @Override
        public void onFailure(HttpResponse reponse, int httpCode, Exception err) {
            hideProgress();
        }

        @Override
        public void onResponse(int httpCode, HttpResponse customReponse, String reponse) {

            //Get Wallet
            ActionWalletModel mActionWallet = GsonProvider.getInstance().getGson().create().fromJson(reponse, ActionWalletModel.class);

            // Only error code "0" updates state; the progress dialog is dismissed either way.
            if (mActionWallet.getError_code().equals("0")) {

                // With error code "0", message "wallet" marks the item as favorite: flag true,
                // active icon, tag "favorite". Any other message clears the flag and restores the
                // plain icon with tag "unfavorite". Other error codes leave the state and the
                // button unchanged.
                if (mActionWallet.getMessage().equals("wallet")) {

                    //Update data
                    ShareData.getInstance().setFavorite(true);

                    //Change button
                    popup.getFavButton().setImageResource(R.drawable.bt_fav_active);
                    popup.getFavButton().setTag("favorite");

                } else {
                    //Update data
                    ShareData.getInstance().setFavorite(false);

                    //Change button
                    popup.getFavButton().setImageResource(R.drawable.bt_fav);
                    popup.getFavButton().setTag("unfavorite");
                }
            }
            hideProgress();
        }

        @Override
        public void onError(int httpCode, HttpResponse customReponse, Exception err) {
            hideProgress();
        }
    }

    public ShareController(PopupShareBaseVariable popup) {
        this.popup = popup;

        setCallback();
    }

    private void setCallback() {
        shareCallback = new ShareCallback();
        favoriteCallback = new FavoriteCallback();
    }

    /**
     * Serves all three share buttons; the platform is not part of this request but is read from
     * the popup's share type when the reply triggers the share.
     */
    public void shareToFacebook() {

        //Share link
        String url = ShareManager.getShareFacebook(popup.getActivity(), ShareData.getInstance().getMessage());

        //Show Progress
        showProgress(popup.getActivity().getResources().getString(R.string.waiting_progress_dialog));

        //Call API
        RequestHelper.sendCachedRequest(popup.getActivity(), shareCallback, url, false, this.popup.getClass(), 0, "none");

    }

    /**
     * Replaces the popup's dialog with a new one on each call, so hideProgress dismisses only the
     * latest; because it is cancelable, the user can close it while the reply is still awaited.
     */
    public void showProgress(String message) {
        popup.setProgressDialog(new ProgressDialog(popup.getActivity()));
        popup.getProgressDialog().setMessage(message);
        popup.getProgressDialog().setCancelable(true);
        popup.getProgressDialog().setProgressStyle(ProgressDialog.STYLE_SPINNER);
        popup.getProgressDialog().setIndeterminate(true);
        popup.getProgressDialog().show();
    }

    /**
     * The server decides the new state; this only sends ShareData's message in the wallet URL and
     * lets FavoriteCallback apply the answer.
     */
    public void toggleFavorite() {
        //Check Status
        String url = WalletManager.getActionWalletByItemIdUrl(popup.getActivity(), ShareData.getInstance().getMessage());

        //Show progress
        showProgress(popup.getActivity().getResources().getString(R.string.waiting_progress_dialog));

        //Call API
        RequestHelper.sendCachedRequest(popup.getActivity(), favoriteCallback, url, false, this.popup.getClass(), 0, "none");
    }

    /**
     * Throws if called before showProgress has ever set a dialog on the popup.
     */
    public void hideProgress() {
        popup.getProgressDialog().dismiss();
    }
}
