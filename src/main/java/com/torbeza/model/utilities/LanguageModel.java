/*
 * Holds a default language string and a label-to-value map of per-language texts;
 * putMultipleLanguage writes into whichever map is current.
 */
package com.torbeza.model.utilities;

import java.util.HashMap;
import java.util.Map;

public class LanguageModel
{
    public String default_language = "";
    Map<String, String> multipleLanguage = new HashMap<>();

    public String getDefault_language()
    {
        return default_language;
    }

    public Map<String, String> getMultipleLanguage()
    {
        return multipleLanguage;
    }

    /**
     * An existing label is overwritten, so each label keeps only its last value.
     */
    public void putMultipleLanguage(String label, String value)
    {
        multipleLanguage.put(label, value);
    }

    public void setDefault_language(String default_language)
    {
        this.default_language = default_language;
    }

    /**
     * Replaces the map reference, so later puts go into the caller's map.
     */
    public void setMultipleLanguage(Map<String, String> multipleLanguage)
    {
        this.multipleLanguage = multipleLanguage;
    }
}
