/*
 * Answers only the "appointment_page" component with an appointment fragment for its page, and
 * returns null for any other id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.appointment.main.AppointmentFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class AppointmentProvider implements PageProvider {
    /**
     * Holds the one id this provider answers; contains is exact and case-sensitive.
     */
    private HashSet<String> pageNames;

    public AppointmentProvider() {
        pageNames = new HashSet<>(Arrays.asList("appointment_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // The page id goes to the fragment's newInstance.
        return pageNames.contains(componentItem.componentId) ? AppointmentFragment.newInstance(componentItem.pageId) : null;
    }
}
