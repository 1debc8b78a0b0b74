/*
 * Results part of the language settings response: the default language string and the
 * language_list strings.
 */
package com.torbeza.model.language;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageListModel
{
    /**
     * Named def because default is a Java keyword; the annotation maps it back to the JSON key
     * default.
     */
    @SerializedName(value = "default")
    String def;
    @SerializedName(value = "language_list")
    List<String> language_list;

    public String getDef()
    {
        return def;
    }

    public List<String> getLanguage_list() {
        return language_list;
    }
}
