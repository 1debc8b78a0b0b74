/*
 * Tests for the favourites page: it loads a device's saved items from wallet.json, opens an item
 * on tap and removes it on a confirmed long press. A second test starts with an old session code
 * and expects the server's message instead of a list. openFavourites opens the page and returns
 * its list at once, so each test waits for the rows itself.
 */
package com.welnetix.features.favorite;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import cms.AppTestCase;

import com.google.gson.JsonParser;
import com.torbeza.CMSManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.promotion.PromotionDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FavoriteFragmentTest extends AppTestCase {

    /**
     * Returns before any rows load.
     */
    private RecyclerView openFavourites(FragmentActivity shell) {
        openPage(shell, "my_wallet_page_1", null);
        return shell.findViewById(R.id.recycler_view);
    }

    @Test
    public void favouritesListOpensAnItemOnTapAndRemovesItOnLongPress() throws Exception {
        // the user favourited a news item and a product earlier (the share popup's /action/wallet/)
        cms().data.json("wallet.json").add("1001", JsonParser.parseString("[\"lists-promo-1\",\"shop-brush\"]"));
        // The favourites are written to wallet.json before the app starts, so the first load sees
        // them.
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        RecyclerView list = openFavourites(shell);
        idleUntil("the favourites", () -> list.getChildCount() == 2);
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Whitening week", "Sonic toothbrush")));

        // The second row is the product, and the positive button confirms its removal.
        list.getChildAt(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the removal", () -> list.getAdapter().getItemCount() == 1);
        // Only the promotion is left under the device's key in wallet.json.
        assertEquals("[\"lists-promo-1\"]", cms().data.json("wallet.json").get("1001").toString());

        list.getChildAt(0).performClick();
        idleUntil("the detail", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PromotionDetailFragment);
        // The detail opened is the one for the remaining favourite's id.
        assertEquals("lists-promo-1", ((PromotionDetailFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container)).getItemId());
    }

    @Test
    public void favouritesOfAnExpiredSessionShowTheServersMessage() throws Exception {
        // The old session code is stored before the app starts, so the first favourites request
        // sends it.
        CMSManager.getInstance().setSessionCode(app(), "session-old");
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(false);
        RecyclerView list = openFavourites(shell);
        idleUntil("the message", () -> "Session expired".equals(ShadowToast.getTextOfLatestToast()));
        // The list never gets an adapter when the server rejects the session.
        assertNull(list.getAdapter());
    }
}
