/*
 * Drives the settings page for the demo member: choosing a language and toggling notifications,
 * changing the password through its form, and logging out and back in. device() runs before each
 * test and sets up the device through LoginFragmentTest.deviceOf. Each test builds a fresh shell
 * through settings(), which stores it in the shell field that changePassword and the login steps
 * read later, so settings() must run first.
 */
package com.welnetix.features.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cms.AppTestCase;

import com.torbeza.CMSManager;
import com.velvedex.ConfigManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragmentTest;
import com.welnetix.features.login.changepassword.ChangePasswordFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsFragmentTest extends AppTestCase {

    /**
     * Set by settings() and read afterwards by changePassword and the login test.
     */
    private FragmentActivity shell;

    @Before
    public void device() {
        LoginFragmentTest.deviceOf(app());
    }

    /** The settings page of the demo member's shell, as its menu opens it. */
    private View settings() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        return openPage(shell, "setting_form_custom_page_1", null).getView();
    }

    /**
     * Texts change in place on the same page view, so the view is read again after each action.
     */
    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsChooseALanguageAndSwitchNotifications() throws Exception {
        View page = settings();
        assertEquals("English", text(page, R.id.language_title));
        assertEquals("Change Password", text(page, R.id.changepass_title));
        page.findViewById(R.id.setting_language_control).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the Thai row whether it is listed first or second; the list is taken to hold two
        // languages.
        int thai = dialog.getListView().getAdapter().getItem(0).equals("Thai") ? 0 : 1;
        // Selects the row as a tap would; the positive button then applies the choice.
        dialog.getListView().performItemClick(null, thai, thai);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the page redraw its texts in the new language before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("th", CMSManager.getInstance().getLanguageDevice());
        assertEquals("Thai", text(page, R.id.language_title));
        assertEquals("เปลี่ยนรหัสผ่าน", text(page, R.id.changepass_title));

        // Compares with the value read before the tap, so the test holds whatever state
        // notifications start in.
        boolean notifications = ConfigManager.getInstance().isNotificationStatus(app());
        page.findViewById(R.id.notification_switch).performClick();
        assertNotEquals(notifications, ConfigManager.getInstance().isNotificationStatus(app()));
    }

    private void changePassword(String current, String next, String confirm) {
        // Fills the three fields of the page now in the container; the view with id forget_button
        // submits the form.
        View page = shell.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((EditText) page.findViewById(R.id.edit_current)).setText(current);
        ((EditText) page.findViewById(R.id.edit_new)).setText(next);
        ((EditText) page.findViewById(R.id.edit_confirm)).setText(confirm);
        page.findViewById(R.id.forget_button).performClick();
    }

    @Test
    public void settingsChangePasswordSendsTheNewPasswordOnceTypedTwiceAndTheRightCurrentOne() throws Exception {
        settings().findViewById(R.id.setting_changepass_control).performClick();
        // Runs the pending replace at once, so the container already holds the new fragment.
        shell.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChangePasswordFragment);

        // A mismatched confirmation is caught in the app, so its toast is checked without waiting
        // for the server.
        changePassword("demo1234", "fresh5678", "fresh5679");
        assertEquals(app().getString(R.string.change_password_mismatch), ShadowToast.getTextOfLatestToast());
        // A wrong current password is refused by the server, whose message arrives later and is
        // awaited.
        changePassword("wrong", "fresh5678", "fresh5678");
        idleUntil("the server's message", () -> "The current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        changePassword("demo1234", "fresh5678", "fresh5678");
        idleUntil("the change", () -> "Your password has been changed.".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password of the first user in the server's data is now the new one.
        assertEquals("fresh5678", cms().data.json("users.json").getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
        // the passwords go in the body, not in the URL that the requests log
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("fresh5678")));
    }

    @Test
    public void settingsLogOutAndLogInAgain() throws Exception {
        View page = settings();
        // The button's label follows the session: Log Out while logged in.
        assertEquals("Log Out", text(page, R.id.setting_save));
        page.findViewById(R.id.setting_login_control).performClick();
        // Logging out clears the session, turns the label to Log In and hides the password change
        // row.
        assertEquals("", CMSManager.getInstance().getSessionCode(app()));
        assertEquals("Log In", text(page, R.id.setting_save));
        assertEquals(View.GONE, page.findViewById(R.id.setting_changepass_control).getVisibility());

        page.findViewById(R.id.setting_login_control).performClick();
        // The second tap, now logged out, starts the login activity, which followStartedActivity
        // hands to the test.
        Activity login = followStartedActivity(shell);
        // Pauses the shell as Android does when another activity covers it, so that resuming it
        // later refreshes the page.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(shell);
        LoginFragmentTest.logIn(login, "demo@dentalplanet.test", "demo1234");
        // The login activity finishes by itself after a successful log in.
        idleUntil("the login to close", login::isFinishing);
        assertEquals("session-demo", CMSManager.getInstance().getSessionCode(app()));
        // Resuming the shell lets the settings page read the new session and show Log Out again.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(shell);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Log Out", text(page, R.id.setting_save));
    }
}
