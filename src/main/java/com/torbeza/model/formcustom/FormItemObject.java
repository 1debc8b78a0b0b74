/*
 * Describes one field of a custom form as Gson reads it. This covers a display label, placeholder,
 * API key, type, style, position, options and several flags. The label is a LanguageModel and the
 * default value a DefaultFormModel, and GsonSerializerHelper supplies a deserializer for each.
 */
package com.torbeza.model.formcustom;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class FormItemObject {
    @SerializedName("param_display_name")
    public LanguageModel param_display_name;
    @SerializedName("place_holder_display")
    public String place_holder_display = "";
    @SerializedName("param_api_key")
    public String param_api_key = "";
    @SerializedName("type")
    public String type = "";
    /**
     * required is a String rather than a boolean, so callers compare its text.
     */
    @SerializedName("required")
    public String required = "";
    @SerializedName("style")
    public String style = "";
    @SerializedName("position")
    public String position = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("options")
    public List<String> options = new Stack<>();
    @SerializedName("uid")
    public String uid = "";
    @SerializedName("page_guid")
    public String page_guid = "";
    @SerializedName("is_gender")
    public boolean is_gender = false;
    @SerializedName("is_first_name")
    public boolean is_first_name = false;
    @SerializedName("is_last_name")
    public boolean is_last_name = false;
    /**
     * default is a reserved word in Java, so the field is named default_name while the JSON key
     * stays default.
     */
    @SerializedName("default")
    public DefaultFormModel default_name = new DefaultFormModel();
    /**
     * editable defaults to true, so a field without that key can be edited.
     */
    @SerializedName("editable")
    public boolean editable = true;

}
