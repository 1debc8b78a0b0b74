/*
 * Reads the host fragment's "page_id" argument and sets up the host's page configuration from it.
 */
package com.welnetix.features.appointment.noappointment.controller;

import android.os.Bundle;

import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;
import com.velvedex.SpnConfig;

public class NoAppointmentPageLoader {

    private NoAppointmentVariable host;

    public NoAppointmentPageLoader(NoAppointmentVariable host) { this.host = host; }

    public void loadPage() {
        Bundle bundle = host.getArguments();
        // Without arguments nothing is loaded. A failed config lookup is printed and skipped, and
        // loadPageConfig still runs with the same page id afterwards.
        if (bundle != null) {
            try {
                host.setPageConfig(SpnConfig.getInstance().getModule(bundle.getString("page_id")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            host.loadPageConfig(bundle.getString("page_id"));
        }
    }
}
