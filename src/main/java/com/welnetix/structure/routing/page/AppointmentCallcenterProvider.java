/*
 * Builds an appointment fragment for the call-center page id, the same fragment type
 * AppointmentProvider makes for "appointment_page".
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.appointment.main.AppointmentFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class AppointmentCallcenterProvider implements PageProvider {
    private HashSet<String> pageNames;

    public AppointmentCallcenterProvider() {
        pageNames = new HashSet<>(Arrays.asList("appointment_callcenter_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Exact, case-sensitive match; a null componentId is not found, so null is returned.
        if (pageNames.contains(componentItem.componentId)) {
            return AppointmentFragment.newInstance(componentItem.pageId);
        }
        return null;
    }

}
