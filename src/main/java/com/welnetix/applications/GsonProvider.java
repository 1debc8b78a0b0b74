/*
 * An eagerly created singleton that holds one GsonBuilder with custom deserializers registered for
 * LanguageModel and DefaultFormModel.
 */
package com.welnetix.applications;

import com.google.gson.GsonBuilder;
import com.torbeza.model.helper.GsonSerializerHelper;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

public class GsonProvider {

    private static GsonProvider instance = new GsonProvider();
    /**
     * This field has no initializer, so it keeps the builder assigned by the constructor while
     * instance is initialized; every caller gets this same mutable builder.
     */
    private static GsonBuilder gson;

    private GsonProvider(){
        gson = new GsonBuilder()
                .registerTypeAdapter(LanguageModel.class, new GsonSerializerHelper.LanguageJsonDeserializer())
                .registerTypeAdapter(DefaultFormModel.class, new GsonSerializerHelper.DefaultFormModelJsonDeserializer());
    }

    public static GsonProvider getInstance(){
        return instance;
    }

    public GsonBuilder getGson(){
        return gson;
    }

}
