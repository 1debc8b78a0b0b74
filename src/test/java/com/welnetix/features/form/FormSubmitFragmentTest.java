/*
 * Runs the app to its main screen, opens a form submit page, fills its form and sends it. The
 * fillForm and formShown helpers are shared with DynamicFormFragmentTest, and the test checks both
 * the toast and the record that cms() stored in account_forms.json.
 */
package com.welnetix.features.form;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cms.AppTestCase;

import com.google.gson.JsonObject;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welnetix.widget.modules.DynamicFormFragmentTest.fillForm;
import static com.welnetix.widget.modules.DynamicFormFragmentTest.formShown;

public class FormSubmitFragmentTest extends AppTestCase {

    @Test
    public void formSubmitPageLoadsItsFormAndSendsIt() throws Exception {
        LoginFragmentTest.deviceOf(app());
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(false);
        // Tapping skip on the first screen starts another activity, and followStartedActivity
        // makes that activity the shell for the rest of the test.
        shell.findViewById(R.id.skip_control).performClick();
        shell = (FragmentActivity) followStartedActivity(shell);
        Fragment fragment = openPage(shell, "form_submit_page_1", null);
        assertTrue(fragment instanceof FormSubmitFragment);
        View page = fragment.getView();
        // The form's fields arrive after the page opens, so the test waits before checking labels
        // or filling it in.
        idleUntil("the form", () -> formShown(page));
        assertTrue(visibleTexts(shell).containsAll(List.of("Tell us how we did", "Name", "Rating *", "Comment *")));
        fillForm(page, "", "Friendly staff");
        idleUntil("the sent form", () -> app().getString(R.string.form_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The first entry of received is the one this test sent, since nothing else submits a form
        // here.
        JsonObject sent = cms().data.json("account_forms.json").getAsJsonArray("received").get(0).getAsJsonObject();
        assertEquals("47", sent.get("applayout_id").getAsString());
        assertEquals("1", sent.get("rating").getAsString());
        assertEquals("Friendly staff", sent.get("comment").getAsString());
    }
}
