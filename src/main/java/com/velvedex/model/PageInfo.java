/*
 * Gson-mapped page entry of a section list. Its mapped fields default to empty strings, so an
 * absent key reads as "" rather than null.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;

public class PageInfo {
    @SerializedName("page_id")
    public String pageId = "";
    @SerializedName("section_icon_actv_image_id")
    public String sectionIconActiveImageId = "";
    @SerializedName("section_icon_inactv_image_id")
    public String sectionIconInactiveImageId = "";
    @SerializedName("title")
    public String title = "";

    private String pageTag = "";
    private String pageKey = "";
    private boolean visible = true;
}
