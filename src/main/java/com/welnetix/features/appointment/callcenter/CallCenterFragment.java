/*
 * Shows the list of call centers. onCreate builds the presenter, and onCreateView inflates the
 * layout, binds views with ButterKnife and only then asks the presenter's interactor to load call
 * centers, so the presenter must exist before the view is created. onDestroyView unbinds the views
 * again.
 */
package com.welnetix.features.appointment.callcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.callcenter.module.CallCenterModuleVariable;
import com.welnetix.features.appointment.callcenter.presenter.CallCenterPresenters;

public class CallCenterFragment extends CallCenterModuleVariable {


	public CallCenterFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getHelper().getHelper().setupToolbar(getString(R.string.appointment_call_center_title), false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenters = new CallCenterPresenters(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_call_center, container, false);
		ButterKnife.inject(this,view);
		getPresenters().getInteractor().loadCallCenters();
		return view ;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the injected views so the fragment keeps no references once its view is gone.
		ButterKnife.reset(this);
	}
}
