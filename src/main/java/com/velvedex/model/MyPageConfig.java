/*
 * Gson-mapped page configuration mixing image ids, colour strings, endpoint URLs, page and
 * component ids, and nested lists of form items, sections and pages. Gson matches JSON keys
 * through SerializedName, so a field can be renamed freely, but changing an annotation value
 * breaks parsing of existing configs. No field has an initializer, so any key absent from the JSON
 * leaves its field null, and readers must check before use.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.formcustom.FormItemObject;

import java.util.List;

public class MyPageConfig {
    /**
     * Java names spell out the abbreviated keys, for example select_img_id maps to selectImageId,
     * so a search for a JSON key must go through the annotations.
     */
    @SerializedName("select_img_id")
    public String selectImageId;
    @SerializedName("add_cart_btn_image_id")
    public String addCartButtonImageId;
    @SerializedName("payment_detail_component_id")
    public String paymentDetailComponentId;
    @SerializedName("my_cart_component_id")
    public String myCartComponentId;
    @SerializedName("shipping_component_id")
    public String shippingComponentId;
    @SerializedName("term_of_service_component_id")
    public String termOfServiceComponentId;
    @SerializedName("payment_component_id")
    public String paymentComponentId;
    @SerializedName("order_detail_component_id")
    public String orderDetailComponentId;
    @SerializedName("cancel_btn_image_id")
    public String cancelButtonImageId;
    @SerializedName("accept_btn_image_id")
    public String acceptButtonImageId;
    @SerializedName("color_text_h1")
    public String textColorH1;
    @SerializedName("color_text_h2")
    public String textColorH2;
    @SerializedName("color_text_body")
    public String textColorBody;
    @SerializedName("get_form_data_url")
    public String getFormDataUrl;
    @SerializedName("submit_form_data_url")
    public String submitFormDataUrl;
    @SerializedName("nav_bar_bg_image")
    public String navBarBackgroundImage;
    @SerializedName("item_text_bg_color")
    public String itemTextBackgroundColor;
    @SerializedName("root_page_id")
    public String rootPageId;
    @SerializedName("on_skip_page_id")
    public String onSkipPageId;
    @SerializedName("page_logo_image_id")
    public String pageLogoImageId;
    @SerializedName("on_login_component_id")
    public String onLoginComponentId;
    /**
     * Parsed element by element into FormItemObject; an absent key gives null, not an empty list.
     */
    @SerializedName("login_parameters")
    public List<FormItemObject> loginParameters;
    @SerializedName("on_signup_page_id")
    public String onSignupPageId;
    @SerializedName("signup_parameters")
    public List<FormItemObject> signupParameters;
    @SerializedName("component_style")
    public String componentStyle;
    @SerializedName("page_title_name")
    public String pageTitleName;
    @SerializedName("menu_list")
    public List<String> menuList;
    @SerializedName("content_display_applayout_id")
    public String contentDisplayAppLayoutId;
    @SerializedName("icon_bg_color")
    public String iconBackgroundColor;
    @SerializedName("component_position")
    public String componentPosition;
    @SerializedName("default_image")
    public String defaultImage;
    @SerializedName("use_btn_active_image_id")
    public String useButtonActiveImageId;
    @SerializedName("use_btn_inactive_image_id")
    public String useButtonInactiveImageId;
    @SerializedName("page_bg_image_id")
    public String pageBackgroundImageId;
    @SerializedName("menu_item_guid_list")
    public List<String> menuItemGuidList;
    @SerializedName("redeem_btn_active_image_id")
    public String redeemButtonActiveImageId;
    @SerializedName("confirm_btn_image_id")
    public String confirmButtonImageId;
    /**
     * Each SectionInfo here carries its own form item list, so forms nest one level below this
     * config.
     */
    @SerializedName("form_section_list")
    public List<SectionInfo> formSectionList;
    @SerializedName("section_navigate_bg_image_id")
    public String sectionNavigateBackgroundImageId;
    /**
     * The JSON key carries a 2 that the field name lacks; only section_info_list2 must match the
     * JSON, and its entries are PageInfo objects.
     */
    @SerializedName("section_info_list2")
    public List<PageInfo> sectionInfoList;
    @SerializedName("drop_down_img_id")
    public String dropDownImageId;
}
