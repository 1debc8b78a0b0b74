/*
 * Checks the app's share paths. A toolbar share on a web page starts a chooser whose send text
 * joins the page URL and the share link; the website tab's share icon and the share popup on a
 * coupon start SocialCore with a share type and a content bundle. ShareData, reached through
 * getInstance, holds what the open page would share, and the tests wait on it to know a page is
 * ready. The popup tests also check favourites: logged in, the coupon's id is added to wallet.json
 * in the test CMS data; logged out, the wallet stays unchanged and the popup closes with a login
 * prompt.
 */
package com.welnetix.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import cms.AppTestCase;

import com.google.gson.JsonPrimitive;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.share.modules.PopupShare;

import org.junit.Test;

import java.net.URLEncoder;

import library.com.core23library.social.SocialCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SharingTest extends AppTestCase {

    @Test
    public void toolbarShareToFacebookPutsTheShareLinkIntoTheChooser() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "twitter_page_1", null);
        idleUntil("the page and its share button", () -> shell.getWindow().getDecorView().findViewWithTag("share_btn") != null
                && "https://twitter.com/dentalplanet".equals(shadowOf((WebView) shell.findViewById(R.id.webview)).getLastLoadedUrl()));
        ((View) shell.getWindow().getDecorView().findViewWithTag("share_btn").getParent()).performClick();
        // A one-element array lets the lambda store the intent it took, since a lambda can only
        // capture effectively final locals; each poll takes the next started activity and stops
        // once a chooser comes up.
        Intent[] chooser = new Intent[1];
        idleUntil("the chooser", () -> (chooser[0] = shadowOf(shell).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        // The chooser carries the send intent in its EXTRA_INTENT extra.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://twitter.com/dentalplanet https://www.dentalplanet.test/share/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void websiteTabsShareButtonOpensSocialCoreWithThePage() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        TabLayout tabs = shell.findViewById(R.id.tabLayout);
        View toolbar = shell.findViewById(R.id.toolbar_view);
        // Tab 5 is the website tab; the wait holds until ShareData's description is that page's
        // URL and the toolbar has a view with id 103.
        tabs.getTabAt(5).select();
        idleUntil("the website tab's share icon and page", () -> toolbar.findViewById(103) != null
                && "https://www.dentalplanet.test/".equals(ShareData.getInstance().getDescription()));
        toolbar.findViewById(103).performClick();
        // peek leaves the intent queued, so the wait can poll without losing it, and
        // getNextStartedActivity below then takes it.
        idleUntil("the share", () -> shadowOf(shell).peekNextStartedActivity() != null
                && SocialCore.class.getName().equals(shadowOf(shell).peekNextStartedActivity().getComponent().getClassName()));
        Intent share = shadowOf(shell).getNextStartedActivity();
        assertEquals(SocialCore.ShareType.INTENTCHOOSER, share.getSerializableExtra("SOCIAL_TYPE"));
        assertEquals("Dental Planet", share.getBundleExtra("SHARE_CONTENT").getString("name"));
        assertEquals("https://www.dentalplanet.test/", share.getBundleExtra("SHARE_CONTENT").getString("description"));

        tabs.getTabAt(0).select(); // not a website page: no share icon
        idleUntil("the first tab's toolbar", () -> toolbar.findViewById(103) == null);
    }

    /** Opens a coupon, whose details fill ShareData. */
    CouponDetailFragment openCoupon(FragmentActivity shell) {
        CouponDetailFragment coupon = (CouponDetailFragment) openPage(shell, "coupon_detail_page_1", "loyalty-coupon-1");
        // ShareData's message becomes the coupon's id once the page has loaded it.
        idleUntil("the coupon", () -> "loyalty-coupon-1".equals(ShareData.getInstance().getMessage()));
        return coupon;
    }

    /** Shows the share popup over the page, as the page's share control does. */
    PopupShare sharePopup(FragmentActivity shell, CouponDetailFragment coupon) {
        PopupShare popup = new PopupShare();
        // The popup is shown through the shell's fragment manager with the coupon as its target,
        // and the wait holds until the popup's view exists.
        popup.setTargetFragment(coupon, 99);
        popup.show(shell.getSupportFragmentManager(), "share");
        idleUntil("the popup", () -> popup.getView() != null);
        return popup;
    }

    @Test
    public void sharePopupFavouritesTheItemAndSharesItThroughSocialCore() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        shadowOf(app()).grantPermissions(android.Manifest.permission.INTERNET); // granted at install, as on a device
        CouponDetailFragment coupon = openCoupon(shell);
        PopupShare popup = sharePopup(shell, coupon);
        popup.getView().findViewById(R.id.bt_fav).performClick();
        // The fav button's tag turns to favorite once the favourite is saved, and the wallet entry
        // under 1001 then holds the coupon's id.
        idleUntil("the favourite", () -> "favorite".equals(popup.getFavButton().getTag()));
        assertTrue(cms().data.json("wallet.json").getAsJsonArray("1001").contains(new JsonPrimitive("loyalty-coupon-1")));
        popup.getView().findViewById(R.id.bt_exit).performClick();
        assertTrue(ShareData.getInstance().isFavorite());
        // Drains what the shell started earlier, so each share below reads only the activity its
        // own button started.
        while (nextShared(shell) != null) {
            // what the shell started before
        }

        String link = "https://www.dentalplanet.test/share/?item=loyalty-coupon-1";
        // buttons and types are parallel arrays: Twitter maps to TWITTER, email to INTENTCHOOSER
        // and Facebook to FACEBOOK.
        int[] buttons = {R.id.bt_twitter, R.id.bt_email, R.id.bt_facebook};
        SocialCore.ShareType[] types = {SocialCore.ShareType.TWITTER, SocialCore.ShareType.INTENTCHOOSER, SocialCore.ShareType.FACEBOOK};
        for (int i = 0; i < buttons.length; i++) {
            // A new popup is shown for each button before it is clicked.
            sharePopup(shell, coupon).getView().findViewById(buttons[i]).performClick();
            idleUntil("the share", () -> shadowOf(shell).peekNextStartedActivity() != null
                    && SocialCore.class.getName().equals(shadowOf(shell).peekNextStartedActivity().getComponent().getClassName()));
            Intent share = shadowOf(shell).peekNextStartedActivity();
            assertEquals(types[i], share.getSerializableExtra("SOCIAL_TYPE"));
            assertEquals(link, share.getBundleExtra("SHARE_CONTENT").getString("link"));
            // followStartedActivity runs the started SocialCore activity and nextShared reads what
            // that activity started; the link may sit in the data URI or the extras, raw or
            // URL-encoded, so both forms are accepted.
            Intent shared = nextShared(followStartedActivity(shell));
            String text = shared.getDataString() + " " + shared.getExtras();
            assertTrue(text, text.contains(link) || text.contains(URLEncoder.encode(link, "UTF-8")));
        }
    }

    /** What the activity started next, the shell's permission prompt aside. */
    static Intent nextShared(Activity activity) {
        Intent intent;
        // Permission-request intents are skipped; the loop ends on the first other intent, or on
        // null once nothing is queued.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void sharePopupFavouriteWithoutLoginClosesAndAsksToLogIn() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        com.torbeza.CMSManager.getInstance().Logout(app()); // as the settings page's logout does
        PopupShare popup = sharePopup(shell, openCoupon(shell));
        // The wallet is kept as text before the tap, so the last check can show the tap changed
        // nothing.
        String wallets = cms().data.json("wallet.json").toString();
        popup.getView().findViewById(R.id.bt_fav).performClick();
        // Logged out, the fav tap brings up the login prompt and the popup is expected to be gone
        // from the fragment manager.
        idleUntil("the prompt", () -> app().getString(R.string.require_login).equals(latestDialogMessage()));
        assertFalse(popup.isAdded());
        assertEquals(wallets, cms().data.json("wallet.json").toString());
    }
}
