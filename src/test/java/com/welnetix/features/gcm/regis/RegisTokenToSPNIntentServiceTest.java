/*
 * Tests that RegisTokenToSPNIntentService sends this install's Firebase token to the CMS. With a
 * signed-in user, the token appears in notify.json keyed by its own value with user_id 1001, and
 * CMSManager keeps the token as well. With a rejected session, the server's "Session expired"
 * message appears as a toast and no token is recorded.
 */
package com.welnetix.features.gcm.regis;

import cms.AppTestCase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.torbeza.CMSManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class RegisTokenToSPNIntentServiceTest extends AppTestCase {

    /**
     * Starts the app behind the check; then Firebase, which has made this install's token, starts
     * the token service (the shell starts it too where the device has Google Play services).
     */
    private JsonObject startAppAndRegister(boolean loggedIn) throws Exception {
        startAppBehindCheck(loggedIn);
        Robolectric.buildService(RegisTokenToSPNIntentService.class).create().startCommand(0, 1);
        // The tokens object is returned before registration finishes, and callers re-read it in
        // idleUntil to see the server add the token.
        return cms().data.json("notify.json").getAsJsonObject("tokens");
    }

    @Test
    public void pushTokenIsRegisteredWithTheCmsForTheSignedInUser() throws Exception {
        JsonObject tokens = startAppAndRegister(true);
        String token = FirebaseInstanceId.getInstance().getToken();
        idleUntil("the registration", () -> tokens.has(token));
        assertEquals("1001", tokens.getAsJsonObject(token).get("user_id").getAsString());
        assertEquals(token, CMSManager.getInstance().getGCM_TOKEN(app()));
    }

    @Test
    public void registrationWithAnExpiredSessionShowsTheServersMessage() throws Exception {
        // The request then carries this old session code, and the CMS answers it with "Session
        // expired".
        CMSManager.getInstance().setSessionCode(app(), "session-old");
        JsonObject tokens = startAppAndRegister(false);
        idleUntil("the message", () -> "Session expired".equals(ShadowToast.getTextOfLatestToast()));
        // No entry was added, so the server rejected the registration outright.
        assertEquals(0, tokens.size());
    }
}
