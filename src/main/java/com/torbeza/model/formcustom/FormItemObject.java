package com.torbeza.model.formcustom;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

/**
 * Describes one field of a custom form. Most flags and strings carry defaults, so absent values
 * read as false, "" or an empty list.
 */
public class FormItemObject {
    @c_2(a = "param_display_name")
    public LanguageModel param_display_name;
    @c_2(a = "place_holder_display")
    public String place_holder_display = "";
    @c_2(a = "param_api_key")
    public String param_api_key = "";
    @c_2(a = "type")
    public String type = "";
    @c_2(a = "required")
    public String required = "";
    @c_2(a = "style")
    public String style = "";
    @c_2(a = "position")
    public String position = "";
    @c_2(a = "name")
    public String name = "";
    @c_2(a = "options")
    public List<String> options = new Stack<>();
    @c_2(a = "uid")
    public String uid = "";
    @c_2(a = "page_guid")
    public String page_guid = "";
    @c_2(a = "is_gender")
    public boolean is_gender = false;
    @c_2(a = "is_first_name")
    public boolean is_first_name = false;
    @c_2(a = "is_last_name")
    public boolean is_last_name = false;
    /**
     * The Java name differs from the key "default" because default is a reserved word in Java.
     */
    @c_2(a = "default")
    public DefaultFormModel default_name = new DefaultFormModel();
    /**
     * Defaults to true, so a field is editable unless it is set otherwise.
     */
    @c_2(a = "editable")
    public boolean editable = true;

}
