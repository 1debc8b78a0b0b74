/*
 * Maps each resource id in the stored resource list to an image location. It prefers an image
 * bundled under the app's assets and falls back to the resource's remote URL. It reads the JSON
 * array that ConfigManager.saveConfig stores, so it gives results only after a config has been
 * saved.
 */
package com.velvedex;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velvedex.model.ResourceInfo;

import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.List;

public class AssetImageResolver {
    static String imagesDir = "images/";
    static String assetImagesPrefix = "assets://images/";
    /**
     * Also used by ConfigManager.readAssetConfig as the path of the bundled config.
     */
    static String configFilePath = imagesDir + "config.json";

    public static Hashtable<String, String> getImageUrls(Context context) {
        Hashtable<String, String> result = new Hashtable<String, String>();
        String arrayResource = ConfigManager.getInstance().getArrayResource(context);
        GsonBuilder gson = new GsonBuilder();
        Type listType = new TypeToken<List<ResourceInfo>>() {}.getType();
        // Gson fills one ResourceInfo per object in the array that
        // ConfigManager.savePagesAndResources built.
        List<ResourceInfo> resources = gson.create().fromJson(arrayResource, listType);
        // Ids arrive unique because ConfigManager keeps only the first resource seen for each
        // resource_id.
        for (ResourceInfo resource : resources) {
            // Use the bundled asset when it exists, otherwise fall back to the remote URL
            try {
                String assetPath = imagesDir + resource.getResourceId();
                // Opening the asset serves only as an existence test; any exception, not only a
                // missing file, sends this id to the remote-URL branch.
                context.getAssets().open(assetPath);
                result.put(resource.getResourceId(), AssetImageResolver.assetImagesPrefix + resource.getResourceId());
            } catch (Exception e) {
                result.put(resource.getResourceId(), resource.getResourceUrl());
            }
        }
        return result;
    }
}
