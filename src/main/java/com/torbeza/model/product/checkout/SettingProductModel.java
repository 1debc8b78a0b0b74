/*
 * Four checkout settings (format, payment flow, policy and shipping), each stored as the raw
 * string from the response and not interpreted here; any field is null when its key is missing.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class SettingProductModel
{
    @SerializedName("format_setting")
    public String format_setting;

    @SerializedName("payment_flow")
    public String payment_flow;

    @SerializedName("policy_setting")
    public String policy_setting;

    @SerializedName("shipping_setting")
    public String shipping_setting;

    public String getFormat_setting()
    {
        return format_setting;
    }

    public String getPayment_flow()
    {
        return payment_flow;
    }

    public String getPolicy_setting()
    {
        return policy_setting;
    }

    public String getShipping_setting()
    {
        return shipping_setting;
    }
}
