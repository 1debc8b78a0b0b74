/*
 * Tests for the product catalogue, the product detail's variant choice and the cart, driven
 * through the app's screens. start sets the device id the cart is kept under. cart reads that cart
 * back from shop.json so the tests can check what the app stored. The search helper opens the
 * toolbar popup and waits for its two categories. shown and showing wait for a fragment class or a
 * visible text before each step.
 */
package com.welnetix.features.ecommerce.product;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import cms.AppTestCase;

import com.google.gson.JsonObject;
import com.torbeza.CMSManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.category.CategoryDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductShopTest extends AppTestCase {

    private FragmentActivity shell;

    /** Starts the app on the device with this id (the app's start keeps ANDROID_ID, which Robolectric's device lacks). */
    private void start(String uid) throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        CMSManager.getInstance().setDeviceID(app(), uid);
    }

    private <T> T shown(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> type.isInstance(shell.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(shell.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    private void showing(String text) {
        idleUntil(text, () -> visibleTexts(shell).contains(text));
    }

    /** The device's cart as the stand-in keeps it: atom id -> count. */
    private static JsonObject cart(String uid) {
        try {
            return cms().data.json("shop.json").getAsJsonObject("carts").getAsJsonObject(uid);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private void search(String keyword) {
        ((View) shell.getWindow().getDecorView().findViewWithTag("search_btn").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryDialogFragment dialog = (CategoryDialogFragment) shell.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryDialogFragment).findFirst().get();
        // The keyword is typed only after the popup lists both categories.
        idleUntil("the categories", () -> dialog.getCategoryRecyclerView().getChildCount() == 2);
        dialog.getSearchText().setText(keyword);
        dialog.getSubmitButton().performClick();
    }

    @Test
    public void productCategoriesListTheirProductsAndSearchFindsProductsByName() throws Exception {
        start("device-new");
        // The returned fragment is kept because its views are used again after searches.
        Fragment categories = openPage(shell, "product_category_page_1", null);
        showing("Care");
        assertTrue(visibleTexts(shell).contains("Toothbrushes"));
        ((RecyclerView) categories.getView().findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // The second category lists floss and paste but not the toothbrush.
        showing("Mint floss");
        assertTrue(visibleTexts(shell).contains("Whitening paste"));
        assertFalse(visibleTexts(shell).contains("Sonic toothbrush"));

        shell.onBackPressed();
        showing("Toothbrushes");
        search("floss");
        // All three conditions must hold at once, so the wait cannot pass while the old list is
        // still shown.
        idleUntil("only the found product", () -> visibleTexts(shell).contains("Mint floss")
                && !visibleTexts(shell).contains("Toothbrushes") && !visibleTexts(shell).contains("Whitening paste"));

        search("mouthwash"); // nothing sold by that name: the page says so
        // The page's no-item view, not a text, signals the empty result.
        idleUntil("the empty result", () -> categories.getView().findViewById(R.id.relative_no_item).getVisibility() == View.VISIBLE);
        assertFalse(visibleTexts(shell).contains("Mint floss"));

        // The key event goes to the fragment's own view, so its key handling runs rather than the
        // activity's onBackPressed.
        categories.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // back to the categories
        showing("Toothbrushes");
    }

    @Test
    public void productDetailVariantChoicePicksItsAtomsPriceAndStockAndAddsTheQuantityToTheCart() throws Exception {
        start("device-new");
        Fragment products = openPage(shell, "product_page_1", null);
        showing("Sonic toothbrush");
        ((RecyclerView) products.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        ProductDetailFragment detail = shown(ProductDetailFragment.class);
        // The first variant's price is shown before any choice is made.
        showing("59.00 EUR");
        assertTrue(visibleTexts(shell).containsAll(asList("1 / 2", "White", "Soft", "In stock")));

        ((Spinner) detail.getSpinners().get(1)).setSelection(1); // white, medium head: none left
        showing("Out of stock");
        detail.getBtAddToCart().performClick();
        // Adding an atom with no stock is refused with a toast and nothing goes to the cart.
        assertEquals("Out of stock", ShadowToast.getTextOfLatestToast());

        ((Spinner) detail.getSpinners().get(0)).setSelection(1); // black, medium head
        // Changing the first spinner picks another atom with its own price.
        showing("66.00 EUR");
        assertTrue(visibleTexts(shell).containsAll(asList("76.00 EUR", "In stock")));
        ((Spinner) detail.getSpinners().get(1)).setSelection(0); // black, soft head
        showing("64.00 EUR");
        // The right arrow raises the quantity from 1 to 2, and the total shows 2 × 64 = 128.
        detail.getView().findViewById(R.id.arrow_right).performClick();
        assertTrue(visibleTexts(shell).containsAll(asList("2 qtt.", "128")));
        detail.getBtAddToCart().performClick();

        shown(ProductMyCartFragment.class);
        showing("Sonic toothbrush - Black, Soft");
        // The cart keeps the chosen atom's id with count 2, not the product's id.
        assertEquals("{\"shop-brush-bs\":2}", cart("device-new").toString());
    }

    @Test
    public void cartShowsItsItemsAndTotalsChangesACountAndRemovesItems() throws Exception {
        start("device-demo"); // a brush and two tubes of paste in the cart
        openPage(shell, "my_cart_page_1", null);
        showing("Whitening paste - 75 ml");
        List<String> texts = visibleTexts(shell);
        // 64.00 for the brush plus 2 × 4.50 for the paste gives 3 items and 73.
        assertTrue(texts.containsAll(asList("My cart", "Sonic toothbrush - Black, Soft", "64.00 EUR", "4.50 EUR", "3", "73")));

        // Adding from the paste's detail page raises the 75 ml atom's count from 2 to 3.
        openPage(shell, "product_detail_page_1", "shop-paste").getView().findViewById(R.id.bt_add_to_cart).performClick();
        idleUntil("the added paste", () -> cart("device-demo").get("shop-paste-75").getAsInt() == 3);
        // 64 + 3 × 4.50 = 77.5 once the third tube is in.
        showing("77.5");

        RecyclerView rows = shown(ProductMyCartFragment.class).getView().findViewById(R.id.recycler_view);
        // A long press asks for confirmation, and the positive button removes the row.
        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the removed brush", () -> !visibleTexts(shell).contains("Sonic toothbrush - Black, Soft"));
        // With the brush gone, 3 × 4.50 = 13.5 remains.
        assertTrue(visibleTexts(shell).contains("13.5"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same rows view is reused, so its child count reaching zero shows the empty cart.
        idleUntil("the empty cart", () -> rows.getChildCount() == 0);
        assertTrue(visibleTexts(shell).containsAll(asList("0", "items")));
        rows.getRootView().findViewById(R.id.check_out).performClick(); // nothing to check out: the cart stays
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProductMyCartFragment);
        // The served cart is empty, not removed, so size() is 0.
        assertEquals(0, cart("device-demo").size());
    }
}
