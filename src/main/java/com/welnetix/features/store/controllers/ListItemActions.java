/*
 * Handles actions on store list rows. A pin tap selects a store index and redraws both the list
 * and the map markers. A phone tap asks for confirmation and then opens the dialer. The single
 * listener instance is created in the constructor, and ListViewSetup hands it to the adapter.
 */
package com.welnetix.features.store.controllers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welnetix.features.store.a.StoreListAdapter;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.welnetix.utilities.LanguageHelper;

public class ListItemActions {

    private StoreBaseVariable variables;
    private ListItemClickListener itemClickListener;

    public ListItemActions(StoreBaseVariable variables) {
        this.variables = variables;
        itemClickListener = new ListItemClickListener();
    }

    public ListItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * The message uses the localized name of the store at position in the shared list, so position
     * must be a valid index in the current list. The number comes from the phone argument, not
     * from the list.
     */
    private void showCallDialog(final int position, final String phone) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(variables.getContext());
        alertDialogBuilder.setMessage(String.format("Do you want to call %s ?", LanguageHelper.getLocalizedName(variables.getStoreList().get(position).getName())))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                        // but does not place the call; phone "12345" gives tel:12345.
                        intent.setData(Uri.parse("tel:" + phone));
                        variables.startActivity(intent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog storeAlert = alertDialogBuilder.create();
        storeAlert.show();
    }

    public class ListItemClickListener implements StoreListAdapter.StoreAdapterListener {
        @Override
        public void onPinClick(int pagePosition) {

            // Tapping the pin that is already selected does nothing. Otherwise the index is stored
            // first, because updateList passes it to the adapter and refreshMarkers uses it to
            // pick the blue pin and the camera target.
            if (variables.getPageIndex() != pagePosition) {
                variables.setPageIndex(pagePosition);
                variables.getPresenter().getListViewSetup().updateList();
                variables.getPresenter().getListMapMarkers().refreshMarkers();
            }
        }

        @Override
        public void onPhoneClick(int position, String phone) {
            // The row position goes to the dialog only so it can show the store's name.
            showCallDialog(position, phone);
        }
    }
}
