/*
 * Holds the state of a fragment that shows a recycler of appointments and a call-center control
 * list: the two injected views, a presenter, a date formatter, the appointment list and a page id,
 * all reached through plain getters and setters.
 */
package com.welnetix.features.appointment.today.module;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.datetime.AppointmentDateFormatter;
import com.welnetix.features.appointment.today.model.TodayAppointment;
import com.welnetix.features.appointment.today.presenter.TodayPresenter;
import com.welnetix.features.appointment.widget.AppointmentRecyclerWidget;

import java.util.ArrayList;
import java.util.List;

public class TodayVariable extends BaseFragment {
    protected View rootView;
    protected TodayPresenter presenter;
    protected AppointmentDateFormatter appointmentAdapter;
    protected List<TodayAppointment> appointments;
    protected String appointmentPageId;
    /**
     * Filled by TodayVariable$$ViewInjector when views are injected, and set back to null by its
     * reset.
     */
    @InjectView(R.id.today_recycler)
    protected AppointmentRecyclerWidget todayRecycler;
    @InjectView(R.id.call_center_control_list)
    protected RelativeLayout callCenterControlList;

    public void setAppointmentPageId(String appointmentPageId) {
        this.appointmentPageId = appointmentPageId;
    }

    public AppointmentRecyclerWidget getTodayRecycler() {
        return todayRecycler;
    }

    public String getAppointmentPageId() {
        return this.appointmentPageId;
    }

    public List<TodayAppointment> getAppointments() {
        return appointments;
    }

    /**
     * Replaces any existing list with a new empty one, so getAppointments returns null until this
     * has been called once.
     */
    public void initAppointments() {
        this.appointments = new ArrayList<TodayAppointment>();
    }

    /**
     * Creates a new formatter on each call, stores it in appointmentAdapter and returns that same
     * instance, so the field always holds the latest one.
     */
    public AppointmentDateFormatter createAppointmentAdapter() {
        this.appointmentAdapter = new AppointmentDateFormatter();
        return appointmentAdapter;
    }

    public RelativeLayout getCallCenterControlList() {
        return callCenterControlList;
    }

    public TodayPresenter getPresenter() {
        return presenter;
    }
}
