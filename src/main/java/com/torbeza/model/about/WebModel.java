/*
 * Gson envelope for the about/web response: an error code and message plus a results object, with
 * shortcut getters that reach into results.
 */
package com.torbeza.model.about;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class WebModel {

    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";

    public String raw_results;

    @SerializedName("results")
    public AboutResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Overwrites raw_results with results.toString() on every call, replacing any parsed value;
     * results must be non-null.
     */
    public String getRaw_results() {
        raw_results = results.toString();
        return raw_results;
    }

    public AboutResultModel getResults() {
        return results;
    }

    /**
     * This shortcut and gethtml both require results to be non-null.
     */
    public LanguageModel getURL() {
        return results.getUrl();
    }

    public LanguageModel gethtml() {
        return results.getHtml();
    }
}
