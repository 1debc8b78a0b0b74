/*
 * Tests for the checkout path: cart, shipping form, order summary, terms, the payment gateway's
 * web view and the completed order page, plus the order history. start fixes the device id, so the
 * cart and orders kept in the shop data belong to this device. shown waits for a fragment class in
 * the container and showing waits for a text. payOnTheGateway is shared by two tests and ends on
 * the order complete page with the new order number.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import cms.AppTestCase;

import com.torbeza.CMSManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.ecommerce.helper.CheckoutHelper;
import com.welnetix.features.ecommerce.payment.ProductPaymentGateWay;
import com.welnetix.features.ecommerce.payment.ProductTermsPolicyFragment;
import com.welnetix.widget.modules.DynamicFormFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutAndOrdersTest extends AppTestCase {

    private FragmentActivity shell;

    /** Starts the app on the demo device, whose cart and orders the stand-in keeps (Robolectric's device has no ANDROID_ID). */
    private void start() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        // Cart and orders in shop.json are looked up under this id.
        CMSManager.getInstance().setDeviceID(app(), "device-demo");
    }

    /**
     * Waits until the container holds an instance of the type, a subclass included, then casts it.
     * The class's simple name labels the wait.
     */
    private <T> T shown(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> type.isInstance(shell.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(shell.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    private void showing(String text) {
        idleUntil(text, () -> visibleTexts(shell).contains(text));
    }

    @Test
    public void checkoutTakesTheShippingFormSummaryTermsAndPaymentToTheCompletedOrder() throws Exception {
        start(); // a brush and two tubes of paste in the cart
        openPage(shell, "my_cart_page_1", null);
        showing("Whitening paste - 75 ml");
        shell.findViewById(R.id.check_out).performClick();

        DynamicFormFragment shipping = shown(DynamicFormFragment.class);
        showing("Address *");
        // Submitting the empty form must stop at the first required field and show its toast.
        shipping.getSubmitButton().performClick(); // nothing filled in yet
        assertEquals("Name is required.", ShadowToast.getTextOfLatestToast());
        ViewGroup fields = shipping.getFormDynamicControl();
        // n counts only EditText children, so the five values fill the text fields in order: name
        // first, then street, city, postcode and phone. A sixth EditText would make get throw
        // IndexOutOfBoundsException.
        for (int i = 0, n = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText) {
                ((EditText) fields.getChildAt(i)).setText(asList("Piet Jansen", "Kerkstraat 5", "Amsterdam", "1017 GC", "0201234567").get(n++));
            }
        }
        shipping.getSubmitButton().performClick();

        OrderSummaryFragment summary = shown(OrderSummaryFragment.class);
        // One brush at 64 plus two tubes of paste, 9 together, gives 3 items and a total of 73.
        showing("3 items, total 73 EUR");
        assertTrue(visibleTexts(shell).contains("Sonic toothbrush - Black, Soft  x1  64 EUR\nWhitening paste - 75 ml  x2  9 EUR"));
        summary.getView().findViewById(R.id.order_summary_confirm).performClick();

        shown(ProductTermsPolicyFragment.class);
        showing("Terms of sale");
        shell.findViewById(R.id.terms_accept_button).performClick();

        payOnTheGateway();
        assertTrue(visibleTexts(shell).contains("Total 73 EUR, shipping 4.9 EUR"));
        assertTrue(visibleTexts(shell).contains("Piet Jansen\nKerkstraat 5\nAmsterdam 1017 GC\n0201234567"));
        // Paying empties this device's cart in the served data.
        assertEquals(0, cms().data.json("shop.json").getAsJsonObject("carts").getAsJsonObject("device-demo").size());
    }

    /** Pays the pushed order on the gateway's page and waits for the order complete page. */
    private void payOnTheGateway() throws Exception {
        WebView gateway = shown(ProductPaymentGateWay.class).getView().findViewById(R.id.payment_webview);
        ShadowWebView web = shadowOf(gateway);
        // Waits for the gateway page's first loadUrl before reading the address.
        idleUntil("the payment page", () -> web.getLastLoadedUrl() != null);
        // the user pays on the gateway's page, whose link leads the web view to the order's success address
        String paid = web.getLastLoadedUrl().replace("/pay/?", "/pay/done/?");
        // Fetches the success address directly, so the request reaches the server before the web
        // view client learns of the page.
        new URL(paid).openStream().close();
        // Hands the success address to the client's onPageStarted. The test then expects the order
        // complete page.
        web.getWebViewClient().onPageStarted(gateway, paid, null);

        shown(OrderCompleteFragment.class);
        showing("Paid");
        // A text that starts with the order number counts as a match, whatever follows the
        // parenthesis.
        assertTrue(visibleTexts(shell).stream().anyMatch(text -> text.startsWith("Order DP1003 (")));
    }

    @Test
    public void checkoutWithoutAShippingFormSentMakesTheOrderWithoutAnAddress() throws Exception {
        start();
        // The shipping and payment choices are saved straight away and the payment page is opened
        // directly, so no shipping form is ever sent.
        CheckoutHelper.getInstance().saveShipping(app(), "shop-ship-nl");
        CheckoutHelper.getInstance().savePaymentMethod(app(), "shop-pay-card");
        openPage(shell, "payment_page_1", null);
        payOnTheGateway();
        assertTrue(visibleTexts(shell).contains("Total 73 EUR, shipping 4.9 EUR"));
        // Neither the address typed in the first test nor the one on an earlier order may appear.
        assertFalse(visibleTexts(shell).stream().anyMatch(text -> text.contains("Kerkstraat") || text.contains("Tandweg")));
    }

    @Test
    public void orderHistoryListsTheDevicesOrdersNewestFirstAndOpensOne() throws Exception {
        start();
        openPage(shell, "order_history_page_1", null);
        ListView list = shell.findViewById(R.id.order_history_list);
        // Exactly two rows, the device's two orders.
        idleUntil("the orders", () -> list.getChildCount() == 2);
        // The newer order DP1002 is listed first and DP1001 second.
        assertTrue(visibleTexts(shell).containsAll(asList("Order DP1002 (2024-05-20 16:40)\n1 items, 59 EUR, Paid",
                "Order DP1001 (2024-03-02 10:15)\n3 items, 11.9 EUR, Delivered")));
        // Position 1 is the older order, whose details the next checks read.
        list.performItemClick(list.getChildAt(1), 1, 0);

        shown(OrderCompleteFragment.class);
        showing("Delivered");
        assertTrue(visibleTexts(shell).containsAll(asList("Whitening paste - 125 ml  x1\nMint floss  x2",
                "Total 11.9 EUR, shipping 4.9 EUR", "Anna de Vries\nTandweg 12\nUtrecht 3511 AB\n0301234567")));

        openPage(shell, "payment_detail_page_1", "DP9999"); // no order of this device
        idleUntil("the answer", () -> "Order not found".equals(latestDialogMessage()));
    }
}
