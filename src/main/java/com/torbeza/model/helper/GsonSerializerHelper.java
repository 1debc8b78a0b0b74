/*
 * Provides Gson deserializers for two kinds of field whose JSON shape varies. A label may arrive
 * as a plain string or as an object of per-language strings. A default value may arrive as a
 * single string or as an array. Each deserializer checks the shape and fills a fresh model to
 * match.
 */
package com.torbeza.model.helper;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class GsonSerializerHelper {
    public static class LanguageJsonDeserializer implements JsonDeserializer<LanguageModel> {
        @Override
        public LanguageModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LanguageModel returnObject = new LanguageModel();
            // A non-object element such as "Name" is read as one string and set as the default
            // language. An object such as {"en":"Name","fr":"Nom"} instead yields two language
            // entries keyed by en and fr.
            if (!json.isJsonObject()) {
                returnObject.setDefault_language(json.getAsString());
            } else {
                for (Map.Entry<String, JsonElement> objectEntry : json.getAsJsonObject().entrySet()) {
                    // Each value must be a primitive, because getAsString throws for a nested
                    // object or array.
                    returnObject.putMultipleLanguage(objectEntry.getKey(), objectEntry.getValue().getAsString());
                }
            }
            return returnObject;
        }
    }

    public static class DefaultFormModelJsonDeserializer implements JsonDeserializer<DefaultFormModel> {
        @Override
        public DefaultFormModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            DefaultFormModel returnObject = new DefaultFormModel();
            // A non-array element becomes the single default string, while an array fills the list
            // instead.
            if (!json.isJsonArray()) {
                returnObject.setDefault_string(json.getAsString());
            } else {
                ArrayList<String> tempListString = new ArrayList<>();
                JsonArray tempArray = json.getAsJsonArray();
                if (tempArray.size() > 0) {
                    for (int _index = 0; _index < tempArray.size(); _index++) {
                        // toString yields the element's JSON text, so the string "a" first comes
                        // out as "\"a\"" and replaceAll strips the quotes. A number 3 becomes "3",
                        // and any quote characters inside a value are removed as well.
                        tempListString.add(tempArray.get(_index).toString().replaceAll("\"", ""));
                    }
                }
                // An empty array still sets a list here, just an empty one.
                returnObject.setDefault_ArrayValue(tempListString);
            }
            return returnObject;
        }
    }
}
