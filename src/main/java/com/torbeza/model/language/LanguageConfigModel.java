/*
 * Holds the default language string and the LanguageModel read from language_dict. Its
 * package-private fields have no defaults, so a missing key gives null.
 */
package com.torbeza.model.language;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class LanguageConfigModel
{
    @SerializedName(value = "language_default")
    String language_default;
    @SerializedName(value = "language_dict")
    LanguageModel list;

    public String getLanguageDefault() {
        return language_default;
    }

    public LanguageModel getList() {
        return list;
    }
}
