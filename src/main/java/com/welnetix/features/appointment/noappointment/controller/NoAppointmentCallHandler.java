/*
 * Attaches a click listener to the host's call control that posts a structure event named after
 * the host's applayout id.
 */
package com.welnetix.features.appointment.noappointment.controller;

import android.util.Log;
import android.view.View;

import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;
import com.welnetix.global_helper.StructureEventHelper;

public class NoAppointmentCallHandler {
    private NoAppointmentVariable host;

    public NoAppointmentCallHandler(NoAppointmentVariable host) {
        this.host = host;
    }

    /**
     * The host's views must already be injected, since this reads the call control from the host.
     */
    public void bindCallClick() {
        host.getNoAppointmentCallControl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // For example, an applayout id of "12" gives "appointment_callcenter_page_12".
                    String pageDetailID = "appointment_callcenter_page_" + host.getPageConfig().applayoutId;
                    Log.d("pageDetailID", pageDetailID);
                    StructureEventHelper.postStructureEvent(pageDetailID, "0");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
