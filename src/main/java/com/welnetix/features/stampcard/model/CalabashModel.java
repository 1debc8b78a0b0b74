/*
 * Gson holder that maps the reply's "qr_list" key onto one string field.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;

public class CalabashModel {
    @SerializedName("qr_list")
    public String results;


}
