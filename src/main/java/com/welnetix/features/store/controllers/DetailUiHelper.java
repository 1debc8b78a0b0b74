/*
 * Applies the detail page's configuration to the shared views. showDetail loads the page config,
 * then shows the configured background image and sets the name and brand text colours from
 * SpnConfig integer values. It also provides a yes/no dialog that sends a marker's coordinates to
 * an outside maps view. Each step catches its own errors and logs or prints them.
 */
package com.welnetix.features.store.controllers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.maps.model.Marker;
import com.welnetix.features.store.modules.StoreDetailBaseVariable;
import com.velvedex.SpnConfig;

public class DetailUiHelper {

    private StoreDetailBaseVariable variables;

    public DetailUiHelper(StoreDetailBaseVariable variables) {
        this.variables = variables;
    }

    /**
     * The image id comes from whichever page config the shared variables hold at that moment,
     * which is why showDetail loads the config first.
     */
    private void loadDetailImage() {
        try {
            String url = SpnConfig.getInstance().getSetting(variables.getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(url, variables.getBackgroundImage());
        } catch (Exception e) {
            Log.e("DetailUIHelper", e.toString());
        }
    }

    /**
     * The colours come from SpnConfig integer values 1 and 2. DetailLoader also sets colours on
     * these same text views when a response arrives, so whichever of the two runs last decides the
     * final colours.
     */
    private void applyTextColors() {
        try {
            variables.getLocationNameTextView().setTextColor(SpnConfig.getInstance().getIntValue(1));
            variables.getBrandNameTextView().setTextColor(SpnConfig.getInstance().getIntValue(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping Yes opens directions to the marker's latitude and longitude through ACTION_VIEW;
     * tapping No only closes the dialog.
     */
    public void showDirectionDialog(final Marker marker) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(variables.getContext());
        alertDialogBuilder.setMessage(String.format("Do you want to get direction to %s ?", marker.getTitle()))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude));
                        variables.startActivity(intent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog detailAlert = alertDialogBuilder.create();
        detailAlert.show();
    }

    /**
     * If loading the config throws, neither the image step nor the colour step runs, and the error
     * is only logged.
     */
    public void showDetail(String pageId) {
        try {
            variables.loadPageConfig(pageId);
            loadDetailImage();
            applyTextColors();
        } catch (Exception e) {
            Log.e("DetailUIHelper", e.toString());
        }
    }
}
