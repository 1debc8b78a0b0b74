/*
 * Opens the appointment page in the shell through openPage and walks through it. The first test
 * covers today's list, an appointment's detail, the call center and its dial intents, and history
 * chosen from the spinner. The second covers a logged-out user, who gets a login prompt, and a
 * user with no appointments. Times in the data are UTC and are shown in the device's zone.
 */
package com.welnetix.features.appointment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.callcenter.CallCenterFragment;
import com.welnetix.features.appointment.detail.AppointmentDetailFragment;
import com.welnetix.features.appointment.noappointment.NoAppointmentFragment;

import org.junit.Test;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppointmentsTest extends AppTestCase {

    private FragmentActivity shell;

    /**
     * Idles the main looper first so posted work and pending fragment changes settle, then returns
     * whatever fragment fills the container.
     */
    private Object showing() {
        shadowOf(Looper.getMainLooper()).idle();
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A UTC time of the data as the device shows it ("HH:mm"). */
    private static String local(int month, int day, int hour, int minute) {
        // The year is fixed at 2030 to match the data. Example: 07:30 UTC on June 12 in a UTC+7
        // zone formats as "14:30".
        return ZonedDateTime.of(2030, month, day, hour, minute, 0, 0, ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    @Test
    public void appointmentsShowTodayAndHistoryADetailWithPlaceAndTimeAndTheCallCenterDials() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "appointment_page_1", null);
        // The list fills from a server response, so the test waits until the texts appear.
        idleUntil("the upcoming appointments", () -> visibleTexts(shell).containsAll(asList("2", "Scaling", "Braces adjustment")));

        ((RecyclerView) shell.findViewById(R.id.today_recycler)).getChildAt(1).performClick();
        assertTrue(showing() instanceof AppointmentDetailFragment);
        idleUntil("the appointment", () -> visibleTexts(shell).contains("Silom Dental Clinic"));
        String from = local(6, 12, 7, 30), to = local(6, 12, 8, 0);
        // AM or PM is chosen by comparing the 24-hour text with "12": "07:30" sorts before it and
        // gets AM, while "14:30" or "12:00" gets PM.
        assertTrue(visibleTexts(shell).containsAll(asList("Braces adjustment", "Metal braces", "Brush before you come.",
                from + (from.compareTo("12") < 0 ? " AM" : " PM") + " - " + to + (to.compareTo("12") < 0 ? " AM" : " PM"))));
        // On the detail page this control starts a tel: intent for the appointment's clinic rather
        // than opening a page.
        shell.findViewById(R.id.call_center_control_list).performClick();
        assertEquals("tel:022345678", shadowOf(shell).getNextStartedActivity().getDataString());

        // Returns to the appointment list, where the state spinner lives.
        shell.getSupportFragmentManager().popBackStackImmediate();
        ((Spinner) shell.findViewById(R.id.appointment_state_spinner)).setSelection(1);
        idleUntil("the history", () -> visibleTexts(shell).containsAll(asList("History", "1", "Check-up")));

        // On the list page the same control id opens CallCenterFragment instead of dialing.
        shell.findViewById(R.id.call_center_control_list).performClick();
        assertTrue(showing() instanceof CallCenterFragment);
        idleUntil("the branches", () -> visibleTexts(shell).containsAll(asList("Siam Dental Clinic", "021234567",
                "Silom Dental Clinic", "022345678")));
        ((RecyclerView) shell.findViewById(R.id.call_center_recycler)).getChildAt(0).findViewById(R.id.call_center_control).performClick();
        Intent dial = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021234567", dial.getDataString());
    }

    @Test
    public void appointmentsAskALoggedOutUserToLogInAndShowAUserWithNoneTheNoAppointmentPage() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        // Logging out after a logged-in start clears the session. The page then shows its login
        // prompt, which needs no server answer, so no wait is needed.
        com.torbeza.CMSManager.getInstance().Logout(app());
        openPage(shell, "appointment_page_1", null);
        assertTrue(visibleTexts(shell).contains("Log in to see this page"));

        // The data gives this session's user no appointments.
        com.torbeza.CMSManager.getInstance().setSessionCode(app(), "session-sam");
        openPage(shell, "appointment_page_1", null);
        idleUntil("the no-appointment page", () -> visibleTexts(shell).contains("You have no appointments"));
        assertTrue(showing() instanceof com.welnetix.features.appointment.main.AppointmentFragment);
        // The no-appointment page is shown as the first child fragment inside AppointmentFragment,
        // not in the shell's container.
        assertTrue(((com.welnetix.features.appointment.main.AppointmentFragment) showing()).getChildFragmentManager()
                .getFragments().get(0) instanceof NoAppointmentFragment);
    }
}
