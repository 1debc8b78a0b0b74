/*
 * Confirms and sends the removal of one favorite. showDeleteDialog shows a yes/no dialog, and
 * "yes" calls deleteFavorite with the row's position. deleteFavorite shows progress, takes the
 * item id at that position from the fragment's current model, and submits a network-only GET to
 * the wallet action URL. The loader's ActionCallback handles the reply; on success it reloads the
 * list, whose fetch callback hides the progress.
 */
package com.welnetix.features.favorite.presenter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.favorite.FavoriteFragment;
import com.torbeza.generateUrl.WalletManager;

public class FavoriteDeleteController {
	FavoriteFragment fragment;

	public FavoriteDeleteController(FavoriteFragment fragment){
		this.fragment=fragment;
	}

    public void showDeleteDialog(final int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle(fragment.getString(R.string.app_name));
            builder.setMessage(fragment.getString(R.string.my_cart_delete_question));
            // Back and outside taps are ignored, so only the two buttons close the dialog.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.yes_dialog,
                new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog,int id) {
                    	 deleteFavorite(position);
                    	 dialog.dismiss();
                    }
                });
            builder.setNegativeButton(R.string.no_dialog,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
            AlertDialog mRewardsAlert = builder.create();
                mRewardsAlert.show();
    }

	public void deleteFavorite(int position) {
		fragment.showProgress();
		// position indexes the model as it is at confirmation time. The reload after a successful
		// delete replaces that model.
		String itemId =fragment.getFavoriteModel().getResults().getWallet_list().get(position).getId();
		String url= WalletManager.getActionWalletByItemIdUrl(fragment.getContext(),itemId);

		com.c.b.request.HttpResponse request=new com.c.b.request.GetRequest(url, fragment.getPresenter().getFavoriteLoader().getActionCallback());
		// NETWORK_ONLY keeps a cached reply from standing in for the delete action.
		request.setCachePolicy(com.c.b.request.HttpResponse.CachePolicy.NETWORK_ONLY);
		request.setEncoding("none");
		request.setPriority(0);
		com.core.net.task.TaskManager.getInstance(fragment.getContext()).submit(fragment.getClass(), request);
	}

}
