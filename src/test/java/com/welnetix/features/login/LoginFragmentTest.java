/*
 * Tests the login screen against the CMS: email and password login and its field checks,
 * forgot-password, skip and cancel, and Facebook login for registered and unregistered accounts.
 * deviceOf runs before each test here and in SignupFragmentTest, and gives the device an Android
 * id and a running task list with LoginActivity on top. logIn opens the form, fills it and submits
 * it. logInWithFacebook builds the Facebook SDK's login result with the SDK's private factory and
 * delivers it to the activity, so no Facebook screen is needed. A successful login is checked by
 * the stored session and by TabMainActivity being the next activity started.
 */
package com.welnetix.features.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import cms.AppTestCase;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.torbeza.CMSManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.features.login.signup.SignupFragment;
import com.welnetix.structure.tablayout.TabMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginFragmentTest extends AppTestCase {

    @Before
    public void device() {
        deviceOf(app());
    }

    /** What a device has: an Android id, and the app's task in the list of running tasks. */
    public static void deviceOf(Context app) {
        // A fixed Android id, so every run gives the app the same value to read.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, LoginActivity.class.getName());
        // The task list is replaced by this single task, so any code that asks the ActivityManager
        // for running tasks sees LoginActivity on top.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Types the email and password into the login screen's form and taps "Log In". */
    public static void logIn(Activity login, String email, String password) {
        // login_button is tapped before the fields are filled and login_button_2 after, so the
        // first must bring up the form and the second submit it.
        login.findViewById(R.id.login_button).performClick();
        ((EditText) login.findViewById(R.id.login_email_value)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_value)).setText(password);
        login.findViewById(R.id.login_button_2).performClick();
    }

    @Test
    public void loginWithEmailAndPasswordStoresTheSessionAndOpensTheShell() throws Exception {
        Activity login = startAppBehindCheck(false);
        logIn(login, "sam@dentalplanet.test", "smile5678");
        // isLogin becomes true only after the server's answer is stored, and the session code and
        // the member's own invite code SAM1002 are checked from that stored answer.
        idleUntil("the session", () -> CMSManager.getInstance().isLogin(app()));
        assertEquals("session-sam", CMSManager.getInstance().getSessionCode(app()));
        assertEquals("SAM1002", CMSManager.getInstance().getInviteCode(app()));
        assertEquals(TabMainActivity.class, followStartedActivity(login).getClass());
    }

    @Test
    public void loginWithAWrongPasswordShowsTheServersMessageAndAnEmptyFieldIsCaught() throws Exception {
        Activity login = startAppBehindCheck(false);
        logIn(login, "sam@dentalplanet.test", "");
        // An empty password is caught on the screen, so the toast is checked at once, before any
        // request is made.
        assertEquals(login.getString(R.string.login_require_username_password), ShadowToast.getTextOfLatestToast());

        logIn(login, "sam@dentalplanet.test", "wrong");
        idleUntil("the server's message", () -> "Incorrect email or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CMSManager.getInstance().isLogin(app()));
        // A failed login must leave the login screen open and no session stored.
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordSendsTheRequestForAKnownEmailAndShowsTheServersMessageForAnUnknownOne() throws Exception {
        Activity login = startAppBehindCheck(false);
        // The unknown email goes first and the known one second, and each pass opens a new dialog.
        // The expected toast is chosen by the email's prefix, so "demo@..." expects the success
        // message.
        for (String email : new String[]{"nobody@dentalplanet.test", "demo@dentalplanet.test"}) {
            login.findViewById(R.id.signup_forgot_control).performClick();
            // The dialog just opened by the forgot control is the latest one, and its custom view
            // is the email field.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(email);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String expected = email.startsWith("demo") ? "Request has been sent. Please check your email."
                    : "This email is not registered.";
            idleUntil("the answer for " + email, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void skipOpensTheShellAndCancelClosesTheLoginOpenedFromSettings() throws Exception {
        Activity login = startAppBehindCheck(false);
        assertTrue(visibleTexts(login).contains("Skip"));
        login.findViewById(R.id.skip_control).performClick();
        FragmentActivity shell = (FragmentActivity) followStartedActivity(login);
        assertEquals(TabMainActivity.class, shell.getClass());
        // Skip must both start the shell and finish the login screen.
        assertTrue(login.isFinishing());

        // The login screen opened from settings shows "Cancel" on the same skip_control, and
        // tapping it must only close the screen without logging in.
        openPage(shell, "setting_form_custom_page_1", null).getView().findViewById(R.id.setting_login_control).performClick();
        Activity fromSettings = followStartedActivity(shell);
        assertTrue(visibleTexts(fromSettings).contains("Cancel"));
        fromSettings.findViewById(R.id.skip_control).performClick();
        assertTrue(fromSettings.isFinishing());
        assertFalse(CMSManager.getInstance().isLogin(app()));
    }

    /** Taps "Log in with Facebook" and returns to the app what the Facebook login screen returns for the token. */
    private void logInWithFacebook(Activity login, String token, String facebookId) throws Exception {
        login.findViewById(R.id.facebook_button).performClick();
        // Idling lets the click's work reach the startActivityForResult call for Facebook's login
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        // The SDK's own request is read back from the started intent, so the result built below
        // answers that exact request.
        Object request = facebook.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // createTokenResult is private in the SDK's LoginClient.Result, so it is reached by
        // reflection. The next two lines make the token and call the method with that request.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // The token is valid for one hour from now (3600000 ms), grants public_profile and email,
        // and belongs to this app's Facebook app id and the given Facebook user id.
        AccessToken accessToken = new AccessToken(token, app().getString(R.string.facebook_app_id), facebookId,
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600000), new Date(), null);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result",
                (android.os.Parcelable) tokenResult.invoke(null, request, accessToken));
        // receiveResult delivers the intent to the activity as a RESULT_OK answer to the Facebook
        // request, just as a completed Facebook login would.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, result);
    }

    @Test
    public void facebookLoginStoresTheSessionOfLoginFacebookAndOpensTheShell() throws Exception {
        Activity login = startAppBehindCheck(false);
        logInWithFacebook(login, "fb-token-sam", "fb-1002");
        idleUntil("the session", () -> CMSManager.getInstance().isLogin(app()));
        assertEquals("session-sam", CMSManager.getInstance().getSessionCode(app()));
        assertEquals(TabMainActivity.class, followStartedActivity(login).getClass());
    }

    @Test
    public void facebookLoginOfAnUnregisteredAccountOpensTheSignupForm() throws Exception {
        FragmentActivity login = (FragmentActivity) startAppBehindCheck(false);
        // The test waits for the sign-up feed before the unregistered account is sent to the form
        // that is built from it.
        awaitSignupFeed(login);
        logInWithFacebook(login, "fb-token-new", "fb-2001");
        idleUntil("the sign-up form", () -> login.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SignupFragment);
        // Running pending transactions attaches the SignupFragment's views, so the wait below can
        // find the email Facebook supplied.
        login.getSupportFragmentManager().executePendingTransactions();
        idleUntil("Facebook's email", () -> visibleTexts(login).contains("new@facebook.test"));
        // An unregistered Facebook account gets no session, only the prefilled form.
        assertFalse(CMSManager.getInstance().isLogin(app()));
    }
}
