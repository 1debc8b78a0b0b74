/*
 * Swaps the child page shown inside a host appointment fragment among three fragments: an
 * empty-state page, today's appointments and the history. Each method builds a new fragment, gives
 * it a Bundle with the host's page id (and, for the two list pages, the appointment JSON under
 * "APPOINTMENT_LIST"), then replaces what sits in the host's container. The host needs its page
 * config and a container view with an id before any call, since every method dereferences both.
 */
package com.welnetix.features.appointment.main.navigation;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.welnetix.features.appointment.history.AppointmentHistoryFragment;
import com.welnetix.features.appointment.main.module.AppointmentVariable;
import com.welnetix.features.appointment.noappointment.NoAppointmentFragment;
import com.welnetix.features.appointment.today.TodayAppointmentFragment;

public class AppointmentNavigator {

    private AppointmentVariable host;

    public AppointmentNavigator(AppointmentVariable host) {
        this.host = host;
    }

    public void showNoAppointment() {
        // The page id is copied from the host so the new page can resolve the same configuration.
        Bundle bundle = new Bundle();
        bundle.putString("page_id", host.getPageConfig().pageId);
        Fragment fragment = new NoAppointmentFragment();
        fragment.setArguments(bundle);
        // A child-fragment transaction replaces the container's content and is committed even
        // after the state was saved.
        FragmentTransaction transaction = host.getChildFragmentManager().beginTransaction();
        // Replace removes the fragments already in the container, so calling these methods in turn
        // leaves only the latest page.
        transaction.replace(host.getFragmentContainer().getId(), fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The JSON travels unparsed as a string argument of the new fragment.
     */
    public void showTodayAppointments(String appoinmentJson) {
        Log.d("showAppointment", host.getPageConfig().applayoutId + " app");
        Fragment fragment = new TodayAppointmentFragment();
        FragmentTransaction transaction = host.getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("APPOINTMENT_LIST", appoinmentJson);
        bundle.putString("page_id", host.getPageConfig().pageId);
        fragment.setArguments(bundle);
        transaction.replace(host.getFragmentContainer().getId(), fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as showTodayAppointments with the history fragment as the target, using the same
     * argument keys.
     */
    public void showHistory(String appoinmentJson) {
        Fragment fragment = new AppointmentHistoryFragment();
        FragmentTransaction transaction = host.getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("APPOINTMENT_LIST", appoinmentJson);
        bundle.putString("page_id", host.getPageConfig().pageId);
        fragment.setArguments(bundle);
        transaction.replace(host.getFragmentContainer().getId(), fragment);
        transaction.commitAllowingStateLoss();
    }
}
