/*
 * Drives the launcher splash through its paths. Without the check passed, it stops on the expired
 * text. Behind the check, it opens login or the tab shell, depending on a stored session or a
 * sign-up verify link. With the server down, it shows a retry dialog that starts the config
 * service again.
 */
package com.welnetix.configuration;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;

import cms.AppTestCase;

import com.torbeza.CMSManager;
import com.velvedex.SpnConfig;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.structure.tablayout.TabMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoadConfigActivityTest extends AppTestCase {

    @Test
    public void startAsksTheVersionAndStopsOnTheExpiredSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(LoadConfigActivity.class).setup().get();
        // The splash starts only the config service, which runs the version check.
        assertEquals(Collections.singletonList("LoadConfigIntentService"), runStartedServices());

        idleUntilResult(222);
        assertTrue(visibleTexts(splash).contains("This package has expired."));
        // Exactly one code, so nothing beyond the expiry answer was posted.
        assertEquals(Collections.singletonList(222), results);
        // Nothing was started and the splash is not finishing, so the app stays on the expired
        // screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void behindTheCheckWithoutSessionLoginOpensForTheRootsLoginPage() throws Exception {
        Activity login = startAppBehindCheck(false);

        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("login_page_1", login.getIntent().getStringExtra("page_id"));
        // Images are counted as the codes after 227. For example, 227 at index 3 in a list of 12
        // gives 12 − 3 − 1 = 8, and each of those 8 must be 228.
        int images = results.size() - results.indexOf(227) - 1;
        assertTrue(images > 5 && Collections.frequency(results, 228) == images);
        // The progress bar reaches 100 once every image has been loaded.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.loading_progress_bar)).getProgress());
        // SpnConfig now holds the modules and strings from the fetched config.
        assertEquals("coupon_page", SpnConfig.getInstance().getModule("coupon_page_1").getComponentId());
        assertEquals("coupon_detail_page_1", SpnConfig.getInstance().getString("coupon_detail_page.11"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signupVerifyLinkStoresTheSessionAndOpensTheShell() throws Exception {
        Intent link = verifyLink("session-sam");
        // Checks that the manifest routes the link's VIEW intent to the splash, as Android would.
        assertEquals(LoadConfigActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity shell = startAppBehindCheck(false, link);

        assertEquals(TabMainActivity.class, shell.getClass());
        assertEquals("session-sam", CMSManager.getInstance().getSessionCode(app()));
        // The session from the link belongs to user 1002 in the server's data.
        assertEquals("1002", CMSManager.getInstance().getUserID(app()));
    }

    @Test
    public void signupVerifyLinkWithAnUnknownCodeOpensLogin() throws Exception {
        Activity login = startAppBehindCheck(false, verifyLink("no-such-code"));

        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("This link is not valid any more. Please log in.", ShadowToast.getTextOfLatestToast());
        // An unknown code stores no session; the stored value stays empty.
        assertEquals("", CMSManager.getInstance().getSessionCode(app()));
    }

    @Test
    public void offlineTheSplashOffersRetryWhichAsksAgain() throws Exception {
        stopCms();
        Activity splash = Robolectric.buildActivity(LoadConfigActivity.class).setup().get();
        runStartedServices();
        idleUntilResult(224);
        assertEquals("No internet connection.", latestDialogMessage());

        // cms() starts a new server, because stopCms cleared the old one.
        cms();   // the server is reachable again
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry starts the config service exactly once more, and the check then ends expired as
        // usual.
        assertEquals(Collections.singletonList("LoadConfigIntentService"), runStartedServices());
        idleUntilResult(222);
        assertTrue(visibleTexts(splash).contains("This package has expired."));
    }

    private Intent verifyLink(String code) throws Exception {
        // The verify code is the whole query string after "?", with no key.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(cms().baseUrl() + "/signup_verify/?" + code));
    }
}
