/*
 * Turns the ShareData contents into a social share and closes the popup with a result.
 * ShareController calls share() once the share URL has arrived. share() builds an Intent for
 * SocialCore, attaches the popup's share type and a content Bundle, starts it and closes the popup
 * through finishWithResult, which hands the favorite flag to the target fragment. The login prompt
 * ends either in that same close or in an EventBus post.
 */
package com.welnetix.share.helper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.welnetix.dentalplanet.R;
import com.welnetix.share.ShareData;
import com.welnetix.share.modules.PopupShareBaseVariable;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.AnalyticsTracker;
import com.velvedex.SpnConfig;

import library.com.core23library.social.SocialCore;
import de.greenrobot.event.EventBus;

/**
 * Share Actions
 */
public class ShareActions {

    private PopupShareBaseVariable popup;

    public ShareActions(PopupShareBaseVariable popup) {
        this.popup = popup;
    }

    /**
     * Requires the popup's share intent to exist already, because the Bundle of five ShareData
     * strings is attached to it under "SHARE_CONTENT".
     */
    private void addShareContent() {
        if (ShareData.getInstance() != null) {
            Bundle mShareContent = new Bundle();
            mShareContent.putString("name", ShareData.getInstance().getName());
            mShareContent.putString("caption", ShareData.getInstance().getCaption());
            // the link is the share URL that ShareController has just fetched
            mShareContent.putString("link", ShareData.getInstance().getUrl());
            mShareContent.putString("description", ShareData.getInstance().getDescription());
            mShareContent.putString("picture", ShareData.getInstance().getPicture());

            popup.getShareIntent().putExtra("SHARE_CONTENT", mShareContent);
        }
    }

    /**
     * The intent must be set first, because addShareContent and startActivity both read it back
     * from the popup.
     */
    public void share() {
        //Share Facebook
        popup.setShareIntent(new Intent(popup.getActivity(), SocialCore.class));
        popup.getShareIntent().putExtra("SOCIAL_TYPE", this.popup.getShareType());

        //Add Content
        addShareContent();

        //Call share intent
        popup.startActivity(popup.getShareIntent());

        //Close popup
        finishWithResult();
    }

    /**
     * Any exception from the config lookup or the tracker is caught and printed, so a logging
     * failure never reaches the click handler.
     */
    public void logShare(String media) {
        try {
            //Check type of share
            String url = ShareData.getInstance().getUrl();
            SpnConfig.getInstance().getModule(url);

            //Log event
            AnalyticsTracker.sendEvent(popup.getActivity(), "_share", media, ShareData.getInstance().getName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Calls the target fragment's onActivityResult directly with result code 99 and
     * "favorite_status", then dismisses; with no target fragment set, the call throws.
     */
    public void finishWithResult() {
        Intent mResultIntent = new Intent();
        mResultIntent.putExtra("favorite_status", ShareData.getInstance().isFavorite());
        popup.getTargetFragment().onActivityResult(popup.getTargetRequestCode(), 99, mResultIntent);
        popup.dismiss();
    }

    /**
     * Cancel closes the popup with a result; OK only posts the share event.
     */
    public void showConfirmDialog(String message) {

        AlertDialog.Builder b = new AlertDialog.Builder(popup.getActivity());
        b.setMessage(message);
        b.setNegativeButton(popup.getActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finishWithResult();
            }
        });

        b.setPositiveButton(popup.getActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                postShareEvent();
            }
        });
        b.create();
        b.show();
    }

    public void postShareEvent() {
        //Get Object Id
        String activityScreen = "";
        // If the module or its page config cannot be read, the error is logged and an empty id is
        // posted instead.
        try {
            activityScreen = SpnConfig.getInstance().getModule(SpnConfig.getInstance().getVersion()).getMyPageConfig().rootPageId;
        } catch (Exception ex) {
            Log.e("UIHelperPopupShare", ex.toString());
        }

        //Post Event
        EventBus.getDefault().post(new ListItem(activityScreen));

    }
}
