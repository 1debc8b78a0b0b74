/*
 * Gson-mapped tab bar properties holding only the id of the highlighted icon image.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;

public class OnTabbarCtrProperties {
    @SerializedName("page_tabbar_highlight_icon_image_id")
    public String highlightIconImageId;
}
