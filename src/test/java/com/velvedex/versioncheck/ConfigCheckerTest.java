/*
 * Starts the app logged in behind the check, then runs the shell's version check at once. The
 * local server answers with expiry, so the shell shows the expiry dialog, and confirming it
 * finishes the shell and starts the splash again.
 */
package com.velvedex.versioncheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cms.AppTestCase;

import com.welnetix.configuration.LoadConfigActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfigCheckerTest extends AppTestCase {

    @Test
    public void theShellsNextVersionCheckGetsExpiredAndShowsItsDialog() throws Exception {
        Activity shell = startAppBehindCheck(true);

        // Running checkTask directly avoids the 30 s wait; resetApp cancels the scheduled copy
        // afterwards.
        ConfigChecker.getInstance().checkTask.run();   // the check the shell scheduled for 30 s later
        idleUntil("the expiry dialog", () -> "Package is Expired.".equals(latestDialogMessage()));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button's click run before the shell's state is asserted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shell.isFinishing());
        assertEquals(LoadConfigActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
