/*
 * Loads a page's configuration and its background image into the shared store variables. It also
 * shows a yes/no dialog that hands a marker's coordinates to an outside maps view for directions.
 * showDetail has to load the config before the image, because the image id is read from that
 * config. Each step logs its errors instead of throwing them.
 */
package com.welnetix.features.store.controllers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.maps.model.Marker;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.velvedex.SpnConfig;

public class DetailDrawerHelper {

    private StoreBaseVariable variables;

    public DetailDrawerHelper(StoreBaseVariable storeVariables) {
        variables = storeVariables;
    }

    /**
     * If loadPageConfig throws, the image step is skipped and the error is only logged, so this
     * method leaves the background view unchanged.
     */
    public void showDetail(String pageId) {
        try {
            variables.loadPageConfig(pageId);
            loadDrawerImage();
        } catch (Exception e) {
            Log.e("DrawerArrowHelper", e.toString());
        }
    }

    private void loadDrawerImage() {
        try {
            // The config's background image id is looked up as an SpnConfig setting to get a URL,
            // and ImageLoader loads that URL into the background view in the background.
            String url = SpnConfig.getInstance().getSetting(variables.getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(url, variables.getBackgroundImage());
        } catch (Exception e) {
            Log.e("DrawerArrowHelper", e.toString());
        }
    }

    /**
     * The marker is final so that the Yes listener can still read its title and position when the
     * user taps, after this method has returned.
     */
    public void showDirectionDialog(final Marker marker) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(variables.getContext());
        // The dialog names the marker using marker.getTitle().
        alertDialogBuilder.setMessage(String.format("Do you want to get direction to %s ?", marker.getTitle()))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The destination is the marker's latitude and longitude joined by a
                        // comma; a marker at 1.5, 103.8 gives daddr=1.5,103.8. ACTION_VIEW lets
                        // whichever installed app handles the URI open it.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude));
                        variables.startActivity(intent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling only closes the dialog, and no intent is started.
                        dialog.cancel();
                    }
                });

        AlertDialog detailAlert = alertDialogBuilder.create();
        detailAlert.show();
    }
}
