/*
 * Hosts the user's appointments page, with an ActionHolder (made in onCreate) doing the work.
 * onCreateView inflates once, points the child-page container at the injected view and lets the
 * ActionHolder wire up the page. onActivityCreated sets the toolbar title from the config loaded
 * during that setup. onResume reloads the list each time the page comes back into view.
 */
package com.welnetix.features.appointment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.main.actions.ActionHolder;
import com.welnetix.features.appointment.main.module.AppointmentVariable;

/**
 * The user's appointments ("appointment_page", "appointment_callcenter_page"): the spinner picks
 * upcoming or past ones, ActionHolder loads them and shows the no-appointment, today or history
 * child page in the fragment container.
 */
public class AppointmentFragment extends AppointmentVariable {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public AppointmentFragment() {
    }

    /**
     * The page id is kept in the arguments under "page_id", so it survives the fragment being
     * recreated.
     */
    public static AppointmentFragment newInstance(String pageId) {
        AppointmentFragment fragment = new AppointmentFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ActionHolder(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view is kept across onCreateView calls, so injection and page setup run only
        // the first time.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_appointment, container, false);
            ButterKnife.inject(this, contentView);
            // This must follow ButterKnife.inject, which is what fills fragmentAppointment.
            fragmentContainer = fragmentAppointment;
            getPresenter().setupPage();
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (pageConfig != null) {
            getHelper().getHelper().setupToolbar(pageConfig.getMyPageConfig().pageTitleName, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView means a return from another page, such as a
        // detail page, also fetches a fresh list.
        getPresenter().loadAppointments();
    }
}
