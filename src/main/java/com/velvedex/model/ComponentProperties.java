/*
 * Groups the optional property blocks of a component; Gson fills each from its JSON key, and a
 * block whose key is absent stays null, so callers of these getters must check for null.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;

public class ComponentProperties {
    @SerializedName("my_page_config_properties")
    private MyPageConfig myPageConfig;
    @SerializedName("on_tabbar_ctr_properties")
    private OnTabbarCtrProperties onTabbarCtrProperties;
    @SerializedName("on_menu_page_properties")
    private MenuPageProperties onMenuPageProperties;

    public MyPageConfig getMyPageConfig(){
        return myPageConfig;
    }

    public OnTabbarCtrProperties getOnTabbarCtrProperties(){
        return onTabbarCtrProperties;
    }

    public MenuPageProperties getOnMenuPageProperties() {
        return onMenuPageProperties;
    }
}
