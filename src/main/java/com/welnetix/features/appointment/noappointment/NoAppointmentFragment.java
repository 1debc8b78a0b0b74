/*
 * Empty-state appointment page that inflates its layout once, binds its views, then has its
 * controller load the page and wire the call click.
 */
package com.welnetix.features.appointment.noappointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;

public class NoAppointmentFragment extends NoAppointmentVariable {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The super call runs first because it creates the presenter used below. Only the first
        // call inflates, injects and wires; later calls return the kept rootView, so page loading
        // and click binding run once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_appointment_no, container, false);
            ButterKnife.inject(this, rootView);
            getPresenter().getPageLoader().loadPage();
            getPresenter().getCallHandler().bindCallClick();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields after the parent's teardown.
        ButterKnife.reset(this);
    }
}
