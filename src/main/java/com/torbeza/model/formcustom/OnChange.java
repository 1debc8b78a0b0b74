/*
 * Holds the submit_url of an on-change action, with a setter so code can replace it after parsing.
 */
package com.torbeza.model.formcustom;

import com.google.gson.annotations.SerializedName;

public class OnChange {
	@SerializedName("submit_url")
	String submit_url = "";

	public String get_submit_url() {
		return submit_url;
	}

	public void set_submit_url(String submit_url) {
		this.submit_url = submit_url;
	}

}
