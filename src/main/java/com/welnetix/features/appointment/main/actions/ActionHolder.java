/*
 * Drives the appointment page. setupPage wires the state spinner, pull-to-refresh and the login
 * button, and the first two lead to loadAppointments. That method checks the login, builds a list
 * URL from today's date and the host's state, records it and sends it. onResponse ignores replies
 * for any other URL, updates the count text and picks a child page through AppointmentNavigator,
 * passing it the raw JSON.
 */
package com.welnetix.features.appointment.main.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.main.model.AppointmentResponse;
import com.welnetix.features.appointment.main.module.AppointmentVariable;
import com.welnetix.features.appointment.main.navigation.AppointmentNavigator;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.AppointmentManager;
import com.velvedex.SpnConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the appointment page does: sets up its views, asks for the upcoming (state 0) or past
 * (state 1) appointments of the logged-in user and hands the reply to AppointmentNavigator.
 */
public class ActionHolder implements HttpCallback {

    private final AppointmentVariable host;
    private final AppointmentNavigator navigator;

    /** The list asked for last: an answer to an earlier request (the other state) is dropped. */
    private String requestedUrl;

    public ActionHolder(AppointmentVariable host) {
        this.host = host;
        this.navigator = new AppointmentNavigator(host);
    }

    /** Loads the page config, the background, the upcoming/past spinner, pull to refresh and the login button. */
    public void setupPage() {
        host.loadPageConfig(host.getPageId());
        // A failure to show the background image is only logged, so the rest of the setup still
        // runs.
        try {
            ImageLoader.getInstance().displayImage(SpnConfig.getInstance().getSetting(
                    host.getPageConfig().getMyPageConfig().pageBackgroundImageId), host.getBgAppointment());
        } catch (Exception e) {
            Log.e("ActionHolder", e.toString());
        }

        // The spinner position is used directly as the state. The appointment_states array must
        // list upcoming first (0) and past second (1).
        ArrayAdapter<String> states = new ArrayAdapter<>(host.getActivity(), android.R.layout.simple_spinner_item,
                host.getResources().getStringArray(R.array.appointment_states));
        states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        host.getAppointmentStateSpinner().setAdapter(states);
        host.getAppointmentStateSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first call comes when the adapter is set and matches the current state.
                if (position != host.getState()) {
                    host.setState(position);
                    loadAppointments();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        host.getFreshSwipeView().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads the list for the state already selected.
                loadAppointments();
            }
        });
        host.getLoginMenuLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.openLoginScreen();
            }
        });
    }

    /**
     * Upcoming appointments start today or later, past ones before today. A logged-out user gets
     * the login button instead.
     */
    public void loadAppointments() {
        // A logged-out user sees the login button and the refresh indicator is stopped, so the
        // spinner does not keep turning. No request is sent.
        if (!CMSManager.getInstance().isLogin(host.getContext())) {
            host.getLoginMenuLayout().setVisibility(View.VISIBLE);
            host.getFreshSwipeView().setRefreshing(false);
            return;
        }
        host.getLoginMenuLayout().setVisibility(View.GONE);
        host.setLoading(true);
        // Locale.US keeps the digits in the URL ASCII whatever the device language. The date
        // itself is taken in the device's time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Today's date is the second argument for upcoming appointments and the first for past
        // ones, with the other argument left empty.
        String url = host.getState() == 0
                ? AppointmentManager.getList(host.getContext(), "", today)
                : AppointmentManager.getList(host.getContext(), today, "");
        // Recorded before sending so onResponse can tell whether a reply belongs to the latest
        // request.
        requestedUrl = url;
        RequestHelper.sendCachedRequest(host.getContext(), this, url, false, host.getClass(), 0, "none");
    }

    @Override
    public void onResponse(int state, HttpResponse call, String response) {
        // If the user switches state before the first reply arrives, the older reply carries a
        // different URL and is dropped. It then cannot overwrite the newer list, and loading stays
        // on until the matching reply.
        if (!call.getUrl().equals(requestedUrl)) {
            return;
        }
        host.setLoading(false);
        host.getFreshSwipeView().setRefreshing(false);
        AppointmentResponse reply = GsonProvider.getInstance().getGson().create().fromJson(response, AppointmentResponse.class);
        // Only an errorCode of "0" counts as success. Calling equals on the constant also treats a
        // null code as an error.
        if (!"0".equals(reply.errorCode)) {
            host.showAlert(reply.errorMsg);
            return;
        }
        // A missing results object or list counts as zero appointments.
        host.setCount(reply.results == null || reply.results.appointmentList == null ? 0 : reply.results.appointmentList.size());
        host.getAppointmentBatchText().setText(String.valueOf(host.getCount()));
        // With zero appointments the no-appointment page is shown for either state. The other
        // pages get the whole reply string and read it themselves.
        if (host.getCount() == 0) {
            navigator.showNoAppointment();
        } else if (host.getState() == 0) {
            navigator.showTodayAppointments(response);
        } else {
            navigator.showHistory(response);
        }
    }

    @Override
    public void onError(int state, HttpResponse call, Exception e) {
        // Unlike onResponse, this does not compare URLs, so a failure of any request clears
        // loading and shows its message.
        host.setLoading(false);
        host.getFreshSwipeView().setRefreshing(false);
        host.showAlert(e.getMessage());
    }

    @Override
    public void onFailure(HttpResponse call, int state, Exception e) {
    }
}
