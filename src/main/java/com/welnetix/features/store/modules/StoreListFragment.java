/*
 * Shows the store list screen. On load it asks the presenter to fetch data for configKey and sets
 * up its map and view components. It then sends an analytics screen view for the page.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnetix.utilities.AnalyticsTracker;

public class StoreListFragment extends StoreBaseVariable {

	protected void onLoadData() {
		getPresenter().getDataComponent().loadData(configKey);
		getPresenter().getMapComponent().setup();
		getPresenter().getViewComponent().setup();
		trackBranchView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void trackBranchView() {
		// The page id gets a suffix, for example "home" becomes the screen name "home_branch".
		String afID = getPageId() + "_branch";
		AnalyticsTracker.sendScreenView(getContext(), afID);
	}
}
