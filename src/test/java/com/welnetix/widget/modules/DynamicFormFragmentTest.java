/*
 * Drives the dynamic form pages: the form is built from what the /form/ endpoint returns and
 * filled through fillForm. On submit it is either sent to /form/received/ or stopped by a missing
 * required field. Sent forms are read back from the received list in account_forms.json.
 */
package com.welnetix.widget.modules;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import cms.AppTestCase;

import com.google.gson.JsonObject;
import com.welnetix.dentalplanet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DynamicFormFragmentTest extends AppTestCase {

    /** Whether the form page shows the form items that /form/ gave it. */
    public static boolean formShown(View page) {
        // Becomes true once form items have been added to R.id.form_dynamic_control. idleUntil
        // polls it.
        return ((ViewGroup) page.findViewById(R.id.form_dynamic_control)).getChildCount() > 0;
    }

    /** Types the values into the form's text fields in order, picks each picker's last option and submits. */
    public static void fillForm(View page, String... values) {
        // Only direct children that are EditText or Spinner count, kept in layout order. Labels
        // and other views are skipped.
        List<View> fields = new ArrayList<>();
        ViewGroup form = page.findViewById(R.id.form_dynamic_control);
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText || form.getChildAt(i) instanceof Spinner) {
                fields.add(form.getChildAt(i));
            }
        }
        // Index into values. Only text fields advance it, so values needs one entry per EditText,
        // or an ArrayIndexOutOfBoundsException follows.
        int value = 0;
        for (View field : fields) {
            // Each spinner takes its last option, which is how the contact test's topic becomes
            // "Other".
            if (field instanceof Spinner) {
                ((Spinner) field).setSelection(((Spinner) field).getCount() - 1);
            } else {
                ((EditText) field).setText(values[value++]);
            }
        }
        // The form is submitted here, so callers assert right after fillForm.
        page.findViewById(R.id.form_custom_submit_btn).performClick();
    }

    @Test
    public void contactFormLoadsFromFormAndIsSentToFormReceived() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        View page = openPage(shell, "contact_page_1", null).getView();
        idleUntil("the form", () -> formShown(page));
        // Three values for the three text fields. The topic spinner is set by fillForm itself.
        fillForm(page, "Demo User", "demo@dentalplanet.test", "Is parking free?");
        assertTrue(visibleTexts(shell).containsAll(List.of("Contact us", "Name *", "Topic *", "Message *")));
        // A successful send shows R.string.form_sent as a toast.
        idleUntil("the sent form", () -> app().getString(R.string.form_sent).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = cms().data.json("account_forms.json").getAsJsonArray("received").get(0).getAsJsonObject();
        // applayout_id and code were not typed into the form. They arrive with the request the app
        // sends.
        assertEquals("35", sent.get("applayout_id").getAsString());
        assertEquals("session-demo", sent.get("code").getAsString());
        assertEquals("Other", sent.get("topic").getAsString());
        assertEquals("Is parking free?", sent.get("message").getAsString());
    }

    @Test
    public void bookingFormWithoutARequiredFieldIsNotSent() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        View page = openPage(shell, "booking_page_1", null).getView();
        idleUntil("the form", () -> formShown(page));
        // The empty second value leaves Phone blank, and the date fills the third text field.
        fillForm(page, "Demo User", "", "2030-01-31");
        assertTrue(visibleTexts(shell).containsAll(List.of("Book a visit", "Phone *", "Branch *", "Preferred date")));
        // The server would answer "Please fill in ..." instead, so this message comes from a check
        // made before sending. As a result, received is never created.
        assertEquals("Phone is required.", ShadowToast.getTextOfLatestToast());
        assertFalse(cms().data.json("account_forms.json").has("received"));
    }
}
