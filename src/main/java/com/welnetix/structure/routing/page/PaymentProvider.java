/*
 * Returns the product payment gateway fragment for the "payment_page" component, built from its
 * page id, and null for any other id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.payment.ProductPaymentGateWay;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class PaymentProvider implements PageProvider {
    private HashSet<String> pageNames;

    public PaymentProvider() {
        pageNames= new HashSet<>(Arrays.asList("payment_page"));
    }
    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Exact, case-sensitive lookup against one id.
        return pageNames.contains(componentItem.componentId) ? ProductPaymentGateWay.newInstance(componentItem.pageId) : null;
    }
}
