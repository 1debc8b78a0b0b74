/*
 * Base fragment for the empty-appointment page that holds its injected views, a kept root view and
 * its controller. It creates the controller in onCreateView before delegating to its parent, so a
 * subclass that calls super first can use getPresenter right away.
 */
package com.welnetix.features.appointment.noappointment.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.noappointment.controller.NoAppointmentController;

import library.com.core23library.utilities.TextViewPlus;

public class NoAppointmentVariable extends BaseFragment {
    @InjectView(R.id.calendar_image)
    protected ImageView calendarImage;
    @InjectView(R.id.text_no_appointment)
    protected TextViewPlus textNoAppointment;
    @InjectView(R.id.text_no_appointment_th)
    protected TextViewPlus textNoAppointmentTh;
    @InjectView(R.id.text_call)
    protected TextViewPlus textCall;
    @InjectView(R.id.call_img)
    protected ImageView callImg;
    @InjectView(R.id.no_appointment_call_control)
    protected RelativeLayout noAppointmentCallControl;
    @InjectView(R.id.noappointment_control)
    protected LinearLayout noappointmentControl;
    /**
     * Kept across onCreateView calls so a subclass can skip inflating when it is already set.
     */
    protected View rootView;
    protected NoAppointmentController presenter;


    public RelativeLayout getNoAppointmentCallControl() {
        return noAppointmentCallControl;
    }

    public NoAppointmentController getPresenter() {
        return presenter;
    }

    /**
     * Each call builds a new controller and replaces the earlier one, even when rootView already
     * exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new NoAppointmentController(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
