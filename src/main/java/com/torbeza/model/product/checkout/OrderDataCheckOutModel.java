/*
 * Wrapper whose single order_data key holds the checkout body; getOrderdata returns null when that
 * key is missing.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class OrderDataCheckOutModel
{
    @SerializedName("order_data")
    public OrderCheckOutModel order_data                    = null;

    public OrderCheckOutModel getOrderdata()
    {
        return order_data;
    }
}
