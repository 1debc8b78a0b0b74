/*
 * Gson target for an about-page result. The javascript field is mapped explicitly, while html and
 * url bind by field name and each hold per-language text through LanguageModel. Both stay null
 * when the JSON lacks them.
 */
package com.torbeza.model.about;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class AboutResultModel {

    @SerializedName("javascript")
    public String javascript = "";

    public LanguageModel html;
    public LanguageModel url;

    public LanguageModel getHtml() {
        return html;
    }

    public String getJavascript() {
        return javascript;
    }

    public LanguageModel getUrl() {
        return url;
    }
}
