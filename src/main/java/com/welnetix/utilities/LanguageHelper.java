/*
 * Resolves localized names and the device language from language maps. getLocalizedName and
 * getLanguageFromConfig return the entry whose key equals CMSManager's device language, or a
 * default when none matches. initLanguage first makes sure a language config string exists,
 * refreshing it through ConfigManager when it is empty. It then lets applyDefaultLanguage parse
 * the config with Gson and set the device language.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welnetix.applications.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.model.language.LanguageConfigModel;
import com.torbeza.model.utilities.LanguageModel;
import com.velvedex.ConfigManager;

import java.util.Map;

import org.json.JSONException;

public class LanguageHelper {

    public static String getLocalizedName(LanguageModel languageModel) {
        if (languageModel != null) {
            for (Object o : languageModel.getMultipleLanguage().entrySet()) {
                Map.Entry language = (Map.Entry) o;
                if (CMSManager.getInstance().getLanguageDevice().equals(language.getKey())) {
                    return (String) language.getValue();
                }
            }
            // Reached when no key matches the device language; a null model returns null instead.
            return languageModel.default_language;
        }
        return null;
    }


    public static void initLanguage(Context context) {
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getLanguageConfig(context))) {
            applyDefaultLanguage(context);
        } else {
            try {
                // If the refresh throws JSONException, the error is logged and the device language
                // is left as it was.
                ConfigManager.getInstance().refreshLanguages(context);
                applyDefaultLanguage(context);
            } catch (JSONException e) {
                Log.e("LanguageError", e.toString());
            }
        }
    }

    public static String getLanguageFromConfig(Context context) {
        // Parses the config string again on every call; the config's default is returned when no
        // key matches the device language.
        LanguageConfigModel languageConfigModel = GsonProvider.getInstance().getGson().create().fromJson(ConfigManager.getInstance().getLanguageConfig(context), LanguageConfigModel.class);
        for (Map.Entry<String, String> language : languageConfigModel.getList().getMultipleLanguage().entrySet()) {
            if (CMSManager.getInstance().getLanguageDevice().equals(language.getKey())) {
                return language.getValue();
            }
        }
        return languageConfigModel.getLanguageDefault();
    }

    /**
     * Sets the device language to the config's default key when that key is in the list.
     */
    private static void applyDefaultLanguage(Context context) {
        LanguageConfigModel languageConfigModel = GsonProvider.getInstance().getGson().create().fromJson(ConfigManager.getInstance().getLanguageConfig(context), LanguageConfigModel.class);
        for (Map.Entry<String, String> language : languageConfigModel.getList().getMultipleLanguage().entrySet()) {
            if (languageConfigModel.getLanguageDefault().equals(language.getKey())) {
                CMSManager.getInstance().setLanguageDevice(language.getKey());
            }
        }
    }
}
