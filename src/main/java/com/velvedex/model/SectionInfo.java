/*
 * Gson-mapped form section with display name, description, HTML, title and form items. Strings
 * default to empty and the item list to an empty Stack, which Gson replaces with a newly built
 * list when form_item_list is present.
 */
package com.velvedex.model;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.formcustom.FormItemObject;

import java.util.List;
import java.util.Stack;

public class SectionInfo implements Cloneable {
	@SerializedName("display_section_name")
	public String displayName = "";
	@SerializedName("display_section_desc")
	public String displayDescription = "";
	@SerializedName("html")
	public String html = "";
	@SerializedName("title")
	public String title = "";
	@SerializedName("form_item_list")
	public List<FormItemObject> formItems = new Stack<>();
}
