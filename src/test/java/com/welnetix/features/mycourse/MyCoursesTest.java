/*
 * Checks the my-courses list and a course's detail page in the app shell, then the logged-out
 * path. The first test taps the first course, idles the main looper so the detail fragment
 * replaces the list, and checks the purchased and remaining counts, the visit dates and the
 * progress bar. The second test logs out, opens the same page, expects the login prompt and
 * follows its positive button to the login activity.
 */
package com.welnetix.features.mycourse;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.LoginActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCoursesTest extends AppTestCase {

    @Test
    public void myCoursesShowWhatIsLeftAndACourseShowsItsUseHistory() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "course_mycourse_list_page_1", null);
        idleUntil("my courses", () -> visibleTexts(shell).containsAll(asList("Scaling and polishing", "2 visits",
                "Metal braces", "24 adjustments")));

        ((RecyclerView) shell.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Idling the main looper lets the click's fragment transaction run before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyCourseDetailFragment);
        idleUntil("the course's history", () -> visibleTexts(shell).contains("Bring your card to each visit."));
        assertTrue(visibleTexts(shell).containsAll(asList("Scaling and polishing", "Purchased: 4 visits\n\nRemaining: 2 visits",
                "10/01/25", "11/07/25", "1 visits")));
        // With 4 visits purchased and 2 remaining, used and remaining are each half, so 50 is
        // expected whichever of the two the bar counts.
        assertEquals(50, ((android.widget.ProgressBar) shell.findViewById(R.id.my_course_detail_progress_bar)).getProgress());
    }

    @Test
    public void myCoursesWhenLoggedOutAskToLogIn() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        com.torbeza.CMSManager.getInstance().Logout(app());
        openPage(shell, "course_mycourse_list_page_1", null);
        assertEquals(app().getString(R.string.require_login), latestDialogMessage());
        assertFalse(visibleTexts(shell).contains("Scaling and polishing"));

        // Drains every activity the shell has started so far, so the check after the button click
        // reads the activity that this click started.
        while (shadowOf(shell).getNextStartedActivity() != null) {
            // what the shell started before
        }
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
    }
}
