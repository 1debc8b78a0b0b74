/*
 * Runs the app's config service behind the version check and checks the stored config values. It
 * then runs the image service and expects one extra result per distinct resource image in the
 * served page data. Finally it loads SpnConfig from what was stored.
 */
package com.velvedex.service;

import cms.AppTestCase;

import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import library.com.core23library.utilities.RgbaColorParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoadConfigIntentServiceTest extends AppTestCase {

    @Test
    public void behindTheCheckTheConfigAndItsImagesAreLoaded() throws Exception {
        fetchConfigBehindCheck();

        ConfigManager config = ConfigManager.getInstance();
        // The first recorded code is not checked. After it, exactly one code must follow, and it
        // must be 225.
        assertEquals(Collections.singletonList(225), results.subList(1, results.size()));
        assertEquals("root_1", config.getRootPageId(app()));
        assertEquals("1", config.getIsTabbarPage(app()));
        assertEquals(RgbaColorParser.parseRgbaColor("#1E88E5FF"), config.getGlobalColor(app(), 1));
        assertTrue(config.getLanguageConfig(app()).contains("language_dict"));
        // Images have not been fetched yet, so resources are not ready until the image service
        // below has run.
        assertFalse(config.isResourceReady(app()));

        // Cleared so that index 0 is the image service's first code.
        results.clear();
        Robolectric.buildIntentService(LoadImageConfigIntentService.class).create().handleIntent();
        idleUntil("the images", () -> ConfigManager.getInstance().isResourceReady(app()));
        // A set, so a resource_id used by several pages is counted once.
        Set<String> images = new HashSet<>();
        List<JsonObject> pageFiles = new ArrayList<>();
        // Page maps come from config.json's results.pages and from every file under pages/. Each
        // map goes from page id to an object with a resources map.
        pageFiles.add(JsonParser.parseString(cms().dataText("config.json")).getAsJsonObject()
                .getAsJsonObject("results").getAsJsonObject("pages"));
        for (String name : cms().data.names("pages")) {
            pageFiles.add(JsonParser.parseString(cms().dataText("pages/" + name)).getAsJsonObject());
        }
        for (JsonObject pages : pageFiles) {
            for (Map.Entry<String, JsonElement> page : pages.entrySet()) {
                for (Map.Entry<String, JsonElement> resource : page.getValue().getAsJsonObject().getAsJsonObject("resources").entrySet()) {
                    images.add(resource.getValue().getAsJsonObject().get("resource_id").getAsString());
                }
            }
        }
        assertEquals(227, (int) results.get(0));
        // Example: if the pages use 7 distinct resource ids, results must be 227 plus 7 more
        // codes, 8 in all.
        assertEquals(images.size() + 1, results.size());
        assertTrue(config.isResourceReady(app()));

        SpnConfig.getInstance().load(app());
        assertEquals("root_1", SpnConfig.getInstance().getVersion());
        assertEquals(cms().baseUrl() + "/img/logo.png", SpnConfig.getInstance().getSetting("logo.png"));
        assertEquals(RgbaColorParser.parseRgbaColor("#9E9E9EFF"), (int) SpnConfig.getInstance().getIntValue(7));
    }
}
