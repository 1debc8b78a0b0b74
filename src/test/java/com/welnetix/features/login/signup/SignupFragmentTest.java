/*
 * Tests the sign-up form the login screen builds from the CMS. fillSignupForm opens the form,
 * waits until its container has children, collects the EditText children in layout order, fills
 * them with the given values and submits. A complete form creates a member who gets session-1003
 * and the shell, and that member can then log in again with the same email and password from a
 * fresh login screen. A missing first name is caught by the form and a taken email by the server,
 * so users.json still holds two users.
 */
package com.welnetix.features.login.signup;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import cms.AppTestCase;

import com.torbeza.CMSManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragmentTest;
import com.welnetix.structure.tablayout.TabMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignupFragmentTest extends AppTestCase {

    @Before
    public void device() {
        LoginFragmentTest.deviceOf(app());
    }

    /** Opens the sign-up form from the login screen and types the values into its text fields, in order. */
    private Activity fillSignupForm(String... values) throws Exception {
        Activity login = startAppBehindCheck(false);
        awaitSignupFeed(login);
        login.findViewById(R.id.sign_button).performClick();
        // The form is built after its definition loads, so the test waits until the container
        // exists and has children.
        idleUntil("the sign-up form", () -> login.findViewById(R.id.form_dynamic_control) != null
                && ((ViewGroup) login.findViewById(R.id.form_dynamic_control)).getChildCount() > 0);
        assertTrue(visibleTexts(login).containsAll(List.of("Create your account", "Email *", "Password *", "Gender *")));
        List<EditText> fields = new ArrayList<>();
        ViewGroup form = login.findViewById(R.id.form_dynamic_control);
        // Children that are not EditText are skipped, so values[i] goes to the i-th text field.
        // For example, values[2] "Nina" goes to the third text field.
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                fields.add((EditText) form.getChildAt(i));
            }
        }
        // Any fields beyond the given values stay empty, and more values than fields would throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        login.findViewById(R.id.form_custom_submit_btn).performClick();
        return login;
    }

    @Test
    public void signUpWithTheDynamicFormCreatesTheUserWhoCanThenLogIn() throws Exception {
        Activity login = fillSignupForm("nina@dentalplanet.test", "nina2024", "Nina", "New");
        idleUntil("the new member's session", () -> CMSManager.getInstance().isLogin(app()));
        assertEquals(TabMainActivity.class, followStartedActivity(login).getClass());
        assertEquals("session-1003", CMSManager.getInstance().getSessionCode(app()));

        // The test logs out and starts a new login screen to check that the created account
        // itself, not just the session, persists on the server.
        CMSManager.getInstance().Logout(app());
        Activity again = startAppBehindCheck(false);
        LoginFragmentTest.logIn(again, "nina@dentalplanet.test", "nina2024");
        idleUntil("the session", () -> CMSManager.getInstance().isLogin(app()));
        assertEquals("session-1003", CMSManager.getInstance().getSessionCode(app()));
    }

    @Test
    public void signUpWithoutARequiredFieldIsCaughtByTheFormAndATakenEmailByTheServer() throws Exception {
        Activity login = fillSignupForm("nina@dentalplanet.test", "nina2024", "", "New");
        assertEquals("First name is required.", ShadowToast.getTextOfLatestToast());

        ((EditText) ((ViewGroup) login.findViewById(R.id.form_dynamic_control)).getChildAt(1)).setText("demo@dentalplanet.test");
        ((EditText) ((ViewGroup) login.findViewById(R.id.form_dynamic_control)).getChildAt(5)).setText("Nina");
        login.findViewById(R.id.form_custom_submit_btn).performClick();
        idleUntil("the server's message", () -> "This email is already registered.".equals(latestDialogMessage()));
        // Still two users, so the server added no one for the taken email.
        assertEquals(2, cms().data.json("users.json").getAsJsonArray("users").size());
    }
}
