/*
 * Gson-mapped component identified by component, page and layout ids, whose typed property blocks
 * are reached through the nested ComponentProperties.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;

public class ComponentItem {
    @SerializedName("component_id")
    public String componentId = "";
    @SerializedName("page_id")
    public String pageId = "";
    @SerializedName("applayout_id")
    public String applayoutId = "";
    @SerializedName("component_properties")
    public ComponentProperties componentProperties = null;

    /**
     * These three delegators require component_properties to be present; with its null default
     * they throw NullPointerException, and each may itself return null when its block is absent.
     */
    public MyPageConfig getMyPageConfig(){
        return componentProperties.getMyPageConfig();
    }

    public OnTabbarCtrProperties getOnTabbarCtrProperties(){
        return componentProperties.getOnTabbarCtrProperties();
    }

    public MenuPageProperties getOnMenuPageProperties(){
        return componentProperties.getOnMenuPageProperties();
    }

    public String getComponentId(){
        return componentId;
    }

    public String getPageId(){
        return pageId;
    }

    public String getApplayoutId(){
        return applayoutId;
    }
}
