/*
 * Turns the raw appointment list reply into TodayAppointment objects held by the view and hands
 * them to the list widget. The tap handlers post structure events: one opens an appointment's
 * detail page, found in the config by the view's page name, and the other opens the call-centre
 * page.
 */
package com.welnetix.features.appointment.today.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.appointment.today.model.TodayAppointment;
import com.welnetix.features.appointment.today.module.TodayVariable;
import com.welnetix.features.appointment.widget.AppointmentRecyclerWidget;
import com.welnetix.global_helper.StructureEventHelper;
import com.velvedex.SpnConfig;

/**
 * Fills the appointment list page: reads the appointments of the list reply, shows them in the
 * list and opens an appointment's detail page, or the call-centre page, on a tap.
 */
public class TodayPresenter {

    private final TodayVariable view;

    public TodayPresenter(TodayVariable view) {
        this.view = view;
    }

    /** Takes the "data" of each appointment_list entry of the /appointment/list/ reply. */
    public void showAppointments(String appointmentJson) {
        view.initAppointments();
        Gson gson = GsonProvider.getInstance().getGson().create();
        // Reads results.appointment_list. Only each entry's "data" object is mapped into a
        // TodayAppointment, and the entry's other fields are ignored.
        JsonArray list = JsonParser.parseString(appointmentJson).getAsJsonObject()
                .getAsJsonObject("results").getAsJsonArray("appointment_list");
        for (JsonElement entry : list) {
            view.getAppointments().add(gson.fromJson(entry.getAsJsonObject().get("data"), TodayAppointment.class));
        }

        view.getTodayRecycler().setAppointments(view.getAppointments(), view.createAppointmentAdapter(),
                new AppointmentRecyclerWidget.OnAppointmentClickListener() {
                    @Override
                    public void onAppointmentClick(TodayAppointment appointment) {
                        // The detail page id is the config value for "appointment_detail_page."
                        // plus the page name. The tapped appointment's id is passed as the item.
                        StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString(
                                "appointment_detail_page." + view.getPageName()), appointment.id);
                    }
                });

        view.getCallCenterControlList().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call-centre page name is built by joining "appointment_callcenter_page_" and
                // the page name, not looked up in the config. The item id passed is "0".
                StructureEventHelper.postStructureEvent("appointment_callcenter_page_" + view.getPageName(), "0");
            }
        });
    }
}
