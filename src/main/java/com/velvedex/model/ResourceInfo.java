/*
 * Gson-mapped pair of a resource id and its URL, both left as an empty string when their key is
 * absent.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;

public class ResourceInfo {
    @SerializedName("resource_id")
    public String resourceId = "";
    @SerializedName("resource_url")
    public String resourceUrl = "";

    public String getResourceId(){
    	return resourceId;
    }

    public String getResourceUrl(){
    	return resourceUrl;
    }
}
