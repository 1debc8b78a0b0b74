/*
 * Shows the detail screen for one store. On load it first initializes the map through the
 * presenter, then asks the presenter's UI helper to display the store identified by detailId.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StoreDetailFragment extends StoreDetailBaseVariable {

	/**
	 * Map initialization comes before showDetail, so the map is set up by the time the detail is
	 * displayed.
	 */
	protected void onLoadData() {
		getPresenter().getDetailMapInitializer().initialize();
		getPresenter().getDetailUiHelper().showDetail(detailId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
