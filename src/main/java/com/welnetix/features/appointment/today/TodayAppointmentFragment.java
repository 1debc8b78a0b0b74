package com.welnetix.features.appointment.today;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.today.module.TodayVariable;
import com.welnetix.features.appointment.today.presenter.TodayPresenter;

/**
 * Child page of the appointment page that lists the appointments of the list reply it gets as
 * "APPOINTMENT_LIST", one row each, with a row that opens the call-centre page.
 */
public class TodayAppointmentFragment extends TodayVariable {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView calls getPresenter().
        presenter = new TodayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list arguments are read only on the first inflation, so showing another reply takes
        // a new fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_appointment_today, container, false);
            ButterKnife.inject(this, rootView);
            // Both page_id and APPOINTMENT_LIST must be in the arguments, or this throws.
            setAppointmentPageId(getArguments().getString("page_id"));
            loadPageConfig(getAppointmentPageId());
            getPresenter().showAppointments(getArguments().getString("APPOINTMENT_LIST"));
        }
        return rootView;
    }
}
