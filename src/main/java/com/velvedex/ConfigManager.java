/*
 * Stores the app's remote configuration and the values derived from it in SharePreferences, and
 * fetches the config and its version over the network. A caller first asks for the server version
 * with fetchConfigVersion. fetchConfig then uses the bundled asset config when its version
 * matches, and otherwise submits a bzip2 GET whose callback receives the server copy. saveConfig
 * clears old entries and splits the config JSON into page ids, feature flags, app id, languages,
 * colors, version, and page and resource arrays. The getters and AssetImageResolver read these
 * values back.
 */
package com.velvedex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.core.net.task.TaskManager;
import com.c.b.request.GetRequest;
import com.c.b.request.HttpResponse;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.callback.ConfigResponseListener;
import com.velvedex.callback.ConfigSuccessCallback;
import com.velvedex.callback.ConfigVersionListener;
import com.velvedex.callback.VersionCheckCallback;
import library.com.core23library.utilities.RgbaColorParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

    /**
     * Created lazily by getInstance; the constructor is private, so all callers share this one
     * object, which itself holds only constant key names.
     */
    private static ConfigManager instance = null;

    //sharePreference key begin
    private final String versionKey = "config_version";
    private final String dataKey = "config_data";
    private final String resourceReadyKey = "config_resource_ready";
    private final String arrayPageKey = "config_array_page";
    private final String arrayResourceKey = "config_array_resource";
    private final String rootPageIdKey = "config_root_page_id";
    private final String brandBranchDetailPageIdKey = "config_brand_branch_detail_page_id";
    private final String notificationPageIdKey = "config_notification_page_id";
    private final String scannerPageIdKey = "config_scanner_page_id";
    private final String existWalletPageKey = "config_exist_wallet_page";
    private final String isTabbarPageKey = "config_is_tabbar_page";
    /**
     * Colors are stored one per key with a 1-based index, e.g. color 3 under
     * "config_global_color_init_3".
     */
    private final String globalColorInitPrefix = "config_global_color_init_";
    private final String globalColorSizeKey = "config_global_color_size";
    private final String appIdKey = "app_id";
    private final String languageConfigKey = "language_config";
    private final String notificationStatusKey = "notification_status";
    private final String notificationStatusWhenComeAppKey="notification_status_when_come_app";
    /**
     * Name of a separate SharedPreferences file rather than a key in SharePreferences;
     * saveCalabashType, isOrderHistory and getLinkQr use it.
     */
    private final String calabashTypeName = "calabash_type";
    private final String isOrderHistoryKey = "is_order_history";

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Index i matches the config's color number; after clearConfig, indices 1 to 7 hold
     * Integer.MIN_VALUE until a config is saved.
     */
    public int getGlobalColor(Context context, int i) {
        return SharePreferences.getInstance(context).getInt(globalColorInitPrefix + i);
    }

    /**
     * Returns the version saved by saveConfig through setVersion; buildVersionUrl sends this value
     * to the server.
     */
    public String getVersion(Context context) {
        return SharePreferences.getInstance(context).getString(versionKey);
    }

    public void setGlobalColor(Context context, int i, int color) {
        SharePreferences.getInstance(context).putInt(globalColorInitPrefix + i, color);
    }

    /**
     * The response is handed to a VersionCheckCallback wrapping the listener, and the request is
     * submitted under this class for TaskManager. If the version URL can't be built,
     * NameNotFoundException is thrown and nothing is submitted.
     */
    public void fetchConfigVersion(Context context, ConfigVersionListener versionListener) throws PackageManager.NameNotFoundException {
        GetRequest versionRequest = new GetRequest(ApiConfig.getInstance().buildVersionUrl(context),
                new VersionCheckCallback(versionListener));
        TaskManager.getInstance(context).submit(this.getClass(), versionRequest);
    }

    /**
     * version is the server's config version; when the bundled asset carries the same version, no
     * network call is made at all.
     */
    public void fetchConfig(Context context, ConfigResponseListener configResponseListener, String version)
            throws PackageManager.NameNotFoundException, JSONException {
        //Neu version cua config local trung vs version cua server. ==> Lay local config
        String localConfig = readLocalConfigIfVersionMatches(context, version);
        // null here covers an absent, unreadable or unparsable asset as well as one with a
        // different version.
        if (localConfig == null) {
            HttpResponse configRequest = new GetRequest(ApiConfig.getInstance().buildConfigUrl(context, version),
                    new ConfigSuccessCallback(configResponseListener));
            // Matches the zip_mode=bz2 parameter that buildConfigUrl puts on this URL.
            configRequest.setEncoding("bzip2");
            TaskManager.getInstance(context).submit(this.getClass(), configRequest);
        } else {
            // On the local path the listener is called only if the asset JSON has error_code "0";
            // this method does not save the config itself.
            notifyIfSuccess(localConfig, configResponseListener);
        }
    }

    public void setVersion(Context context, String version) {
        SharePreferences.getInstance(context).putString(versionKey, version);
    }

    /**
     * Writes to the "calabash_type" file in private mode (0); apply() persists in the background,
     * but the values are visible to reads in this process right away.
     */
    public void saveCalabashType(Context context, String type, String itemID, String linkQR) {
        SharedPreferences mPrefs = context.getSharedPreferences(calabashTypeName, 0);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("type_display", type);
        editor.putString("item_id", itemID);
        editor.putString("link_qr", linkQR);
        editor.apply();
    }

    public void setOrderHistory(Context context,boolean orderHistory) {
        SharePreferences.getInstance(context).putBoolean(isOrderHistoryKey, orderHistory);
    }

    public String getConfigData(Context context) {
        return SharePreferences.getInstance(context).getString(dataKey);
    }

    public void setGlobalColorSize(Context context, int size) {
        SharePreferences.getInstance(context).putInt(globalColorSizeKey, size);
    }

    /**
     * clearConfig runs first so entries from the old config don't linger. The raw text is stored
     * before parsing, so a JSONException part way through leaves the new raw data with only the
     * fields set before the failure. Every key read with getString or getJSONObject is required;
     * brand_branch_detail_page_guid is the only optional one.
     */
    public void saveConfig(Context context, String configData) throws JSONException {
        clearConfig(context);

        SharePreferences.getInstance(context).putString(dataKey, configData);
        JSONObject results = new JSONObject(configData).getJSONObject("results");
        JSONObject pages = results.getJSONObject("pages");
        ConfigManager.getInstance().setRootPageId(context, results.getString("root_page_guid"));
        // clearConfig does not reset this id, so when the key is absent the id from an earlier
        // config stays stored.
        if (results.has("brand_branch_detail_page_guid")) {
            ConfigManager.getInstance().setBrandBranchDetailPageId(context, results.getString("brand_branch_detail_page_guid"));
        }
        ConfigManager.getInstance().setNotificationPageId(context, results.getString("notification_page_guid"));
        ConfigManager.getInstance().setScannerPageId(context, results.getString("scanner_page_detail"));
        ConfigManager.getInstance().setExistWalletPage(context, results.getJSONObject("features").getBoolean("my_wallet_page"));
        ConfigManager.getInstance().setIsTabbarPage(context, results.getJSONObject("features").getString("is_tabbar"));
        ConfigManager.getInstance().setAppId(context, results.getString("app_id"));
        ConfigManager.getInstance().setLanguageConfig(context, results.getJSONObject("languages").toString());
        JSONObject colorConfigJson = results.getJSONObject("color");
        // The loop expects keys "1" through this count, so a gap in that range throws
        // JSONException.
        ConfigManager.getInstance().setGlobalColorSize(context, colorConfigJson.length());
        for (int i = 1; i <= colorConfigJson.length(); i++) {
            // Only the first nine characters are parsed and any trailing text is ignored; a value
            // shorter than nine characters throws StringIndexOutOfBoundsException.
            int parsedColor = RgbaColorParser.parseRgbaColor(colorConfigJson.getString(String.valueOf(i)).substring(0, 9));
            ConfigManager.getInstance().setGlobalColor(context, i, parsedColor);
        }
        ConfigManager.getInstance().setVersion(context, results.getString("version"));
        // Runs last, so pages or resources missing from the config stop the save only after every
        // other field was written.
        savePagesAndResources(context, pages);
    }

    public void setResourceReady(Context context, boolean isReady) {
        SharePreferences.getInstance(context).putBoolean(resourceReadyKey, isReady);
    }

    /**
     * Rebuilds the language entry from the raw config stored by saveConfig; throws JSONException
     * if that text isn't valid JSON, e.g. the "" written by clearConfig.
     */
    public void refreshLanguages(Context context) throws JSONException {
        String currentConfig = SharePreferences.getInstance(context).getString(dataKey);
        JSONObject jsonConfig = new JSONObject(currentConfig).getJSONObject("results");
        ConfigManager.getInstance().setLanguageConfig(context, jsonConfig.getJSONObject("languages").toString());
    }

    public void setArrayPage(Context context, String data) {
        SharePreferences.getInstance(context).putString(arrayPageKey, data);
    }

    public void setExistWalletPage(Context context, boolean bool) {
        SharePreferences.getInstance(context).putBoolean(existWalletPageKey, bool);
    }

    /**
     * Resets entries to "", false or Integer.MIN_VALUE. The brand-branch id, app id, languages,
     * color size and version keep their values. Any exception is printed and swallowed, so
     * saveConfig goes on regardless.
     */
    public void clearConfig(Context context) {
        try {
            SharePreferences.getInstance(context).putString(dataKey, "");
            ConfigManager.getInstance().setRootPageId(context, "");
            ConfigManager.getInstance().setNotificationPageId(context, "");
            ConfigManager.getInstance().setScannerPageId(context, "");
            ConfigManager.getInstance().setExistWalletPage(context, false);
            ConfigManager.getInstance().setIsTabbarPage(context, "");
            // Fixed at seven colors; higher indices from a larger config are left until saveConfig
            // rewrites 1 through its own count.
            for (int i = 1; i <= 7; i++) {
                ConfigManager.getInstance().setGlobalColor(context, i, Integer.MIN_VALUE);
            }
            ConfigManager.getInstance().setArrayPage(context, "");
            ConfigManager.getInstance().setArrayResource(context, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setArrayResource(Context context, String data) {
        SharePreferences.getInstance(context).putString(arrayResourceKey, data);
    }

    public void setNotificationStatus(Context context, boolean bool) {
        SharePreferences.getInstance(context).putBoolean(notificationStatusKey, bool);
    }

    public String getArrayPage(Context context) {
        return SharePreferences.getInstance(context).getString(arrayPageKey);
    }

    public void setRootPageId(Context context, String rootPageId) {
        SharePreferences.getInstance(context).putString(rootPageIdKey, rootPageId);
    }

    public void setNotificationStatusWhenComeApp(Context context, boolean bool) {
        SharePreferences.getInstance(context).putBoolean(notificationStatusWhenComeAppKey, bool);
    }

    public String getArrayResource(Context context) {
        return SharePreferences.getInstance(context).getString(arrayResourceKey);
    }

    public void setBrandBranchDetailPageId(Context context, String id) {
        SharePreferences.getInstance(context).putString(brandBranchDetailPageIdKey, id);
    }

    public void setNotificationPageId(Context context, String notificationPageId) {
        SharePreferences.getInstance(context).putString(notificationPageIdKey, notificationPageId);
    }

    /**
     * Reads the flag written by setResourceReady; nothing in this class sets it.
     */
    public boolean isResourceReady(Context context) {
        return SharePreferences.getInstance(context).getBoolean(resourceReadyKey);
    }

    public String getRootPageId(Context context) {
        return SharePreferences.getInstance(context).getString(rootPageIdKey);
    }

    public void setScannerPageId(Context context, String managePaymentPageId) {
        SharePreferences.getInstance(context).putString(scannerPageIdKey, managePaymentPageId);
    }

    public String getBrandBranchDetailPageId(Context context) {
        return SharePreferences.getInstance(context).getString(brandBranchDetailPageIdKey);
    }

    public void setIsTabbarPage(Context context, String isTabbarPage) {
        SharePreferences.getInstance(context).putString(isTabbarPageKey, isTabbarPage);
    }

    public String getNotificationPageId(Context context) {
        return SharePreferences.getInstance(context).getString(notificationPageIdKey);
    }

    public void setAppId(Context context, String appId) {
        SharePreferences.getInstance(context).putString(appIdKey, appId);
    }

    public String getScannerPageId(Context context) {
        return SharePreferences.getInstance(context).getString(scannerPageIdKey);
    }

    public void setLanguageConfig(Context context, String languageConfig) {
        SharePreferences.getInstance(context).putString(languageConfigKey, languageConfig);
    }

    public boolean isExistWalletPage(Context context) {
        return SharePreferences.getInstance(context).getBoolean(existWalletPageKey);
    }

    public String getIsTabbarPage(Context context) {
        return SharePreferences.getInstance(context).getString(isTabbarPageKey);
    }

    public int getGlobalColorSize(Context context) {
        return SharePreferences.getInstance(context).getInt(globalColorSizeKey);
    }

    public String getAppId(Context context) {
        return SharePreferences.getInstance(context).getString(appIdKey);
    }

    public String getLanguageConfig(Context context) {
        return SharePreferences.getInstance(context).getString(languageConfigKey);
    }

    public boolean isNotificationStatus(Context context) {
        return SharePreferences.getInstance(context).getBoolean(notificationStatusKey);
    }

    public boolean isNotificationStatusWhenComeApp(Context context) {
        return SharePreferences.getInstance(context).getBoolean(notificationStatusWhenComeAppKey);
    }

    /**
     * Reads the boolean "type" from the "calabash_type" file, giving false when it is absent.
     */
    public boolean isOrderHistory(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(calabashTypeName, 0);
        return mPrefs.getBoolean("type", false);
    }

    /**
     * Returns "" when saveCalabashType has never stored a link.
     */
    public String getLinkQr(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(calabashTypeName, 0);
        return mPrefs.getString("link_qr", "");
    }

    /**
     * Flattens the pages object: every page goes into the page array, and each resource goes into
     * the resource array only the first time its resource_id appears. E.g. page A with r1, r2 and
     * page B with r2, r3 give resources [r1, r2, r3], keeping A's copy of r2. Each contains check
     * scans the list.
     */
    private void savePagesAndResources(Context context, JSONObject pages) throws JSONException {
        JSONArray arrayPage = new JSONArray();
        JSONArray arrayResource = new JSONArray();
        ArrayList<String> resourceIds = new ArrayList<>();
        Iterator iteratorPages = pages.keys();
        while (iteratorPages.hasNext()) {
            String keyPage = (String) iteratorPages.next();
            JSONObject page = pages.getJSONObject(keyPage);
            arrayPage.put(page);
            // Every page needs a "resources" object, otherwise a JSONException stops the save
            // here.
            JSONObject resources = page.getJSONObject("resources");
            Iterator iteratorResources = resources.keys();
            while (iteratorResources.hasNext()) {
                String keyResource = (String) iteratorResources.next();
                JSONObject resource = resources.getJSONObject(keyResource);
                String resourceId = resource.getString("resource_id");
                if (!resourceIds.contains(resourceId)) {
                    resourceIds.add(resourceId);
                    arrayResource.put(resource);
                }
            }
        }
        // Both arrays are written only after every page parsed, so a failure above leaves the
        // empty values from clearConfig.
        ConfigManager.getInstance().setArrayPage(context, arrayPage.toString());
        ConfigManager.getInstance().setArrayResource(context, arrayResource.toString());
    }

    /**
     * Throws JSONException if the text isn't JSON or lacks error_code; any code other than "0"
     * ends without calling the listener.
     */
    private void notifyIfSuccess(String response, ConfigResponseListener configResponseListener) throws JSONException {
        JSONObject jsonResponse = new JSONObject(response);
        if (jsonResponse.getString("error_code").equals("0")) {
            configResponseListener.onConfigReceived(response);
        }
    }

    /**
     * Returns the bundled asset config only when its results.version equals the requested one. A
     * different version gives null. Any exception also gives null, including the parse failure
     * when readAssetConfig returned null.
     */
    private String readLocalConfigIfVersionMatches(Context context, String version) {
        String localConfig = null;
        try {
            localConfig = readAssetConfig(context);
            JSONObject config = new JSONObject(localConfig);
            // equals with a null version is false, so passing null always leads to a network
            // fetch.
            if (!config.getJSONObject("results").getString("version").equals(version))
                return null;
        } catch (Exception e) {
            localConfig = null;
        }
        return localConfig;
    }

    /**
     * Joins lines with no separator, which keeps JSON intact because line breaks may only fall
     * between tokens. Returns null on IOException, e.g. when images/config.json is not bundled.
     */
    private String readAssetConfig(Context context) {
        BufferedReader reader = null;
        String config = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(AssetImageResolver.configFilePath);
            reader = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;
            while ((str = reader.readLine()) != null) {
                buf.append(str);
            }
            reader.close();
            return buf.toString();
        } catch (IOException e) {
        }
        return config;
    }

}
