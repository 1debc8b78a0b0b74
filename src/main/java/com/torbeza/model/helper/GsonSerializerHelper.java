package com.torbeza.model.helper;

import com.google.a.i;
import com.google.a.j;
import com.google.a.k;
import com.google.a.l;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Custom deserializers for values that may arrive in more than one shape.
 */
public class GsonSerializerHelper {
    public static class LanguageJsonDeserializer implements k<LanguageModel> {
        @Override
        public LanguageModel deserialize(l json, Type typeOfT, j context) {
            LanguageModel returnObject = new LanguageModel();
            // A value of one shape becomes the default language. A value of the other shape is
            // read entry by entry, with each key mapped to its own text.
            if (!json.i()) {
                returnObject.setDefault_language(json.c());
            } else {
                // An empty set of entries leaves the returned model with no language values added.
                for (Map.Entry<String, l> objectEntry : json.l().a()) {
                    returnObject.putMultipleLanguage(objectEntry.getKey(), objectEntry.getValue().c());
                }
            }
            return returnObject;
        }
    }

    public static class DefaultFormModelJsonDeserializer implements k<DefaultFormModel> {
        @Override
        public DefaultFormModel deserialize(l json, Type typeOfT, j context) {
            DefaultFormModel returnObject = new DefaultFormModel();
            // One shape becomes a single default string. The other shape becomes a list of
            // strings.
            if (!json.h()) {
                returnObject.setDefault_string(json.c());
            } else {
                ArrayList<String> tempListString = new ArrayList<>();
                i tempArray = json.m();
                // With zero elements the list stays empty, but it is still stored on the model.
                if (tempArray.a() > 0) {
                    for (int _index = 0; _index < tempArray.a(); _index++) {
                        // Every double-quote character is removed from each element's string form.
                        // This includes quotes that are inside the value itself.
                        tempListString.add(tempArray.a(_index).toString().replaceAll("\"", ""));
                    }
                }
                returnObject.setDefault_ArrayValue(tempListString);
            }
            return returnObject;
        }
    }
}
