/*
 * Groups the page loader and the call handler of a no-appointment fragment, both built around the
 * same host.
 */
package com.welnetix.features.appointment.noappointment.controller;

import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;

public class NoAppointmentController {

    private NoAppointmentVariable host;
    private NoAppointmentPageLoader pageLoader;
    private NoAppointmentCallHandler callHandler;

    /**
     * Both helpers are created here, so they exist as soon as the host builds this controller in
     * onCreateView.
     */
    public NoAppointmentController(NoAppointmentVariable host) {
        this.host = host;
        pageLoader = new NoAppointmentPageLoader(host);
        callHandler = new NoAppointmentCallHandler(host);
    }

    public NoAppointmentPageLoader getPageLoader() {
        return pageLoader;
    }

    public NoAppointmentCallHandler getCallHandler() {
        return callHandler;
    }
}
