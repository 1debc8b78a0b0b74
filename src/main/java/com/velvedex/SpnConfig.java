/*
 * Holds process-wide configuration in one eagerly created instance: version, language, region, app
 * id, token, an enabled flag, a string map, 1-based integer values, settings, and modules indexed
 * by layout id together with their page-id lists. load clears the collections through reset and
 * refills them from ConfigManager and AssetImageResolver, so callers should run load before
 * reading. The maps are Hashtables, which throw NullPointerException on null keys or values.
 */
package com.velvedex;

import android.content.Context;

import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;

public class SpnConfig {
    private static SpnConfig instance = new SpnConfig();
    private String version;
    private Hashtable<String, String> settings;
    private ArrayList<Integer> intValues;
    private Dictionary<String,String> strings;
    private Dictionary<String, ArrayList<String>> stringLists;
    private boolean enabled;
    private Dictionary<String, ComponentItem> modules;
    private String language;
    private String appId;
    private String region;
    private String platform;
    private String token;

    /**
     * These four are initialized here rather than in reset, so a later reset keeps their values.
     */
    private SpnConfig() {
        this.appId = "";
        this.region = "";
        this.platform = "";
        this.language = "";
        this.reset();
    }

    public String getVersion() {
        return this.version;
    }

    // Positions are 1-based.
    public Integer getIntValue(int i) {
        return this.intValues.get(i - 1);
    }

    /**
     * Inserts at index i - 1 and shifts later values up; i must lie between 1 and size + 1, so on
     * an empty list only i = 1 works.
     */
    public void insertIntValue(int i, Integer value) {
        this.intValues.add(i - 1, value);
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Besides storing the module, appends its page id to the list for its layout id; putting the
     * same key twice replaces the module but adds the page id again.
     */
    public void putModule(String key, ComponentItem value) {
        this.modules.put(key, value);
        this.appendStringList(value.getApplayoutId(), value.getPageId());
    }

    public String getString(String key) {
        return this.strings.get(key);
    }

    public void putString(String key, String value) {
        this.strings.put(key, value);
    }

    public void setString(String key, String value) {
        this.strings.put(key, value);
    }

    public ArrayList<String> getStringList(String key) {
        return this.stringLists.get(key);
    }

    /**
     * Reuses the existing list for the layout id or starts a new one, then stores it back, so page
     * ids accumulate in call order.
     */
    public void appendStringList(String applayoutId, String pageId) {
        ArrayList<String> pageIdList;
        if (this.stringLists.get(applayoutId) != null) {
            pageIdList = this.stringLists.get(applayoutId);
        } else {
            pageIdList = new ArrayList<String>();
        }

        pageIdList.add(pageId);
        this.stringLists.put(applayoutId, pageIdList);
    }

    public ComponentItem getModule(String appLayoutID) {
        return this.modules.get(appLayoutID);
    }

    public String getSetting(String key) {
        return this.settings.get(key);
    }

    public static SpnConfig getInstance() {
        return instance;
    }

    /**
     * The capacity of 7 only sizes the backing array, and the list starts empty; platform, appId,
     * region, language and token are left as they were.
     */
    public void reset() {
        this.settings = new Hashtable();
        this.version = "";
        this.intValues = new ArrayList(7);
        this.enabled = true;
        this.modules = new Hashtable();
        this.strings = new Hashtable();
        this.stringLists = new Hashtable();
    }

    public void load(Context context) {
        this.reset();
        this.version = ConfigManager.getInstance().getRootPageId(context);
        this.language = ConfigManager.getInstance().getNotificationPageId(context);
        this.region = ConfigManager.getInstance().getScannerPageId(context);
        this.enabled = ConfigManager.getInstance().isExistWalletPage(context);
        this.appId = ConfigManager.getInstance().getIsTabbarPage(context);
        this.token = ConfigManager.getInstance().getAppId(context);
        int globalColorSize = ConfigManager.getInstance().getGlobalColorSize(context);
        // Inserting at positions 1 through globalColorSize in order fills indices 0 to n - 1. For
        // example, a size of 3 gives three values that getIntValue(1) to getIntValue(3) read back,
        // and a size of 0 leaves the list empty.
        for (int i = 1; i<= globalColorSize; i++) {
            this.insertIntValue(i, Integer.valueOf(ConfigManager.getInstance().getGlobalColor(context, i)));
        }
        // Replaces the empty settings table built by reset with the resolver's result.
        settings = AssetImageResolver.getImageUrls(context);
    }
}
