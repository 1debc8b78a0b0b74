package com.torbeza.model.product.termofservice;

import com.google.gson.annotations.SerializedName;

/**
 * One checkout policy (refund or terms of service) as /mcommerce/checkout/policy/ returns it for
 * a policy_id: its id, name and detail text.
 */
public class CheckoutPolicyResult {

    /**
     * Private and read-only. Gson fills the fields by reflection, and any key the response lacks
     * stays null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("detail")
    private String detail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
