/*
 * Gson-mapped menu page properties holding only the id of the normal-state icon image.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;

public class MenuPageProperties {
    @SerializedName("page_menu_normal_icon_image_id")
    public String normalIconImageId;
}
