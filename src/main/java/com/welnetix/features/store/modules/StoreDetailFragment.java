package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StoreDetailFragment extends StoreDetailBaseVariable {

	@Override
	protected void onLoadData() {
		// The view component is set up before loading starts, so results have their views ready to
		// fill.
		getPresenter().getViewComponent().setup();
		getPresenter().getDataComponent().loadData(detailId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
