/*
 * Base fragment for the appointment screen that declares its injected views and its plain screen
 * state, and exposes both through getters and setters so helper objects can drive the screen. The
 * generated injector fills the view fields and its reset clears them, so the view getters return
 * null before injection and after reset. The counters and flags (state, count, position, loading,
 * visible, title) are stored as given with no checks; for example setState(2) makes getState()
 * return 2. AppointmentNavigator takes an instance as its host and swaps pages inside it.
 */
package com.welnetix.features.appointment.main.module;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.datetime.AppointmentDateFormatter;
import com.welnetix.features.appointment.main.actions.ActionHolder;

import library.com.core23library.utilities.TextViewPlus;

public class AppointmentVariable extends CouponFragment {

    @InjectView(R.id.appointment_state_spinner)
    protected Spinner appointmentStateSpinner;
    @InjectView(R.id.appointment_batch_text)
    protected TextViewPlus appointmentBatchText;
    @InjectView(R.id.bg_appointment)
    protected ImageView bgAppointment;
    @InjectView(R.id.state_control)
    protected RelativeLayout stateControl;
    @InjectView(R.id.divider_appointment)
    protected View dividerAppointment;
    @InjectView(R.id.fragment_appointment)
    protected FrameLayout fragmentAppointment;

    /**
     * Unlike the fields around it, this one has no injection annotation, so the injector neither
     * sets nor resets it.
     */
    protected FrameLayout fragmentContainer;
    @InjectView(R.id.freshswipeview)
    protected SwipeRefreshLayout freshSwipeView;
    @InjectView(R.id.login_menu_layout)
    protected RelativeLayout loginMenuLayout;
    @InjectView(R.id.login_favorite)
    protected TextViewPlus loginFavorite;

    /**
     * Starts at 0, as do count and position, until a setter changes them.
     */
    protected int state = 0;
    protected int count = 0;
    protected View contentView;
    protected boolean loading = false;
    /**
     * Starts true, so isStateVisible reports true until setVisible(false) is called.
     */
    protected boolean visible = true;
    public int getState() {return state;}
    protected AppointmentDateFormatter appointmentModel;
    protected ActionHolder presenter;
    protected int position = 0;
    protected String title;
    protected boolean enabled = false;

    /**
     * Each call builds a new formatter and replaces the stored one, so earlier references no
     * longer match appointmentModel.
     */
    public AppointmentDateFormatter createModel(){
        appointmentModel = new AppointmentDateFormatter();
        return appointmentModel;
    }

    public Spinner getAppointmentStateSpinner() {
        return appointmentStateSpinner;
    }

    public TextViewPlus getAppointmentBatchText() {
        return appointmentBatchText;
    }


    public FrameLayout getFragmentContainer() {
        return fragmentContainer;
    }

    public String getTitle() {
        return title;
    }

    public ImageView getBgAppointment() {
        return bgAppointment;
    }

    public RelativeLayout getStateControl() {
        return stateControl;
    }



    public RelativeLayout getLoginMenuLayout() {
        return loginMenuLayout;
    }

    public ActionHolder getPresenter() {
        return presenter;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {this.title = title;}

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }



    public SwipeRefreshLayout getFreshSwipeView() {
        return freshSwipeView;
    }

    /**
     * Returns the visible flag set through setVisible.
     */
    public boolean isStateVisible() {
        return visible;
    }

    public boolean isLoading() {
        return loading;
    }


}
