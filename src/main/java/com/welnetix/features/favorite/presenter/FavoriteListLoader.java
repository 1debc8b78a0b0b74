/*
 * Holds the two HTTP callbacks for this page and the most recent FavoriteModel. FetchCallback
 * parses the list response and stores the model on both the loader and the fragment. It then
 * attaches or refreshes the adapter, or shows the empty state, and stops the spinner and progress.
 * ActionCallback handles a delete reply: on success it starts a new fetch, so the progress shown
 * by deleteFavorite stays until that fetch finishes.
 */
package com.welnetix.features.favorite.presenter;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.favorite.FavoriteFragment;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.response.ApiResponse;
import com.torbeza.model.wallet.ActionWalletModel;
import com.torbeza.model.wallet.FavoriteModel;

public class FavoriteListLoader {

	ActionCallback actionCallback;
	FetchCallback fetchCallback;
	FavoriteModel model;
	FavoriteFragment fragment;

	public FavoriteListLoader(FavoriteFragment fragment){
		this.fragment=fragment;
		this.actionCallback=new ActionCallback();
		this.fetchCallback=new FetchCallback();
	}

	private void showError(String responseString) {
		GsonProvider
				.getInstance()
				.getGson()
				.create()
				.fromJson(responseString, ApiResponse.class)
				.showError(fragment.getHostActivity());
	}

	private void updateList() {
		// On the first non-empty result the adapter is created, set on the RecyclerView and given
		// its long-press listener. Later results only swap the model and notify.
		if (model.getResults().getWallet_list().size() > 0) {
			fragment.getPresenter().getViewHelper().showContentState();
			if (fragment.getRecyclerView().getAdapter() == null) {
				fragment.getPresenter().getViewHelper().attachAdapter();
				fragment.getRecyclerView().setAdapter(fragment.getAdapter());
				fragment.refreshAdapter();
			} else {
				fragment.getAdapter().setModel(model);
				fragment.getRecyclerView().getAdapter().notifyDataSetChanged();
			}

		} else {
			fragment.getPresenter().getViewHelper().showEmptyState();
		}
	}

	public FetchCallback getFetchCallback() {
		return fetchCallback;
	}

	public ActionCallback getActionCallback() {
		return actionCallback;
	}

	public class FetchCallback implements HttpCallback {

		private FetchCallback() {}

		@Override
		public void onResponse(int requestId, HttpResponse response, String result) {

			// The model is replaced and handed to the fragment before error_code is checked, even
			// when the code reports an error.
			model = GsonProvider.getInstance().getGson().create().fromJson(result, FavoriteModel.class);
			fragment.setFavoriteModel(model);

			// "0" means success. Any other code parses the same body as an ApiResponse to show its
			// error.
			if (model.getError_code().equals("0")) {
				updateList();
			} else {
				showError(result);
			}

			// Runs for success and error codes alike, ending both the swipe spinner and the
			// progress.
			fragment.getSwipeRefreshLayout().setRefreshing(false);
			fragment.hideProgress();
		}

		@Override
		public void onFailure(HttpResponse response, int requestType, Exception e) {
			fragment.getSwipeRefreshLayout().setRefreshing(false);
			fragment.hideProgress();
		}

		@Override
		public void onError(int statusCode, HttpResponse response, Exception e) {
			// Status 1002 with no model yet shows the empty state; with an earlier model it posts
			// an update event of false. Other statuses only stop the spinner, and progress is not
			// hidden here.
			if (model == null && statusCode == 1002) {
				fragment.getPresenter().getViewHelper().showEmptyState();
			} else if (statusCode == 1002) {
				EventBusHelper.postUpdateEvent(false);
			}
			fragment.getSwipeRefreshLayout().setRefreshing(false);
		}

	}

	class ActionCallback implements HttpCallback {

		private ActionCallback() {
		}

		@Override
		public void onFailure(HttpResponse response, int requestType, Exception e) {
			fragment.hideProgress();
		}

		@Override
		public void onError(int statusCode, HttpResponse response, Exception e) {
			fragment.hideProgress();
			if (statusCode == 1002) {
				EventBusHelper.postUpdateEvent(false);
			}
		}

		@Override
		public void onResponse(int requestId, HttpResponse response, String result) {
			ActionWalletModel item = GsonProvider.getInstance().getGson().create().fromJson(result, ActionWalletModel.class);
			// On success progress stays up, because the fetch callback hides it after the reload.
			if (item.getError_code().equals("0")) {
				fragment.loadFavoriteList();
			} else {
				fragment.hideProgress();
				GsonProvider
						.getInstance()
						.getGson()
						.create()
						.fromJson(result, ApiResponse.class)
						.showError(fragment.getHostActivity());
			}
		}
	}
}
