package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * Each setting is a plain string with no default. The shown code does not restrict its values.
 */
public class SettingProductModel
{
    @c_2(a = "format_setting")
    public String format_setting;

    @c_2(a = "payment_flow")
    public String payment_flow;

    @c_2(a = "policy_setting")
    public String policy_setting;

    @c_2(a = "shipping_setting")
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
