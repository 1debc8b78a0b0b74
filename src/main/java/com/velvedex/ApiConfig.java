/*
 * Builds the request URLs for the remote configuration and for its version number. The URL prefix
 * and API key are kept in SharePreferences, and the app's own version values are added to them.
 * Callers must store a prefix and key with the setters before building any URL, because the
 * getters only read back whatever was last written. Both build methods read those values through
 * the shared instance and look up the installed package's version name, so either can throw
 * NameNotFoundException.
 */
package com.velvedex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torbeza.utilities.SharePreferences;

public class ApiConfig {

    /**
     * Created lazily by getInstance; all stored values live in SharePreferences, so every
     * instance, including ones made with the public constructor, sees the same data.
     */
    private static ApiConfig instance;

    private final String prefixUrlKey = "prefix_url";
    private final String keyApiKey = "key_api";

    public ApiConfig() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    /**
     * Returns whatever setPrefixUrl last wrote under "prefix_url"; build methods put this at the
     * very start of the URL.
     */
    public String getPrefixUrl(Context context) {
        return SharePreferences.getInstance(context).getString(prefixUrlKey);
    }

    public void setPrefixUrl(Context context, String url) {
        SharePreferences.getInstance(context).putString(prefixUrlKey, url);
    }

    public String getKeyApi(Context context) {
        return SharePreferences.getInstance(context).getString(keyApiKey);
    }

    public void setKeyApi(Context context, String key) {
        SharePreferences.getInstance(context).putString(keyApiKey, key);
    }

    /**
     * Looks up this app's own package in the PackageManager with flags 0, which asks for no extra
     * details, and returns its versionName; throws NameNotFoundException if the lookup fails.
     */
    public String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * Parameters are joined as-is with no URL encoding; e.g. prefix "P", key "K" and version "12"
     * give "P/config/?key=K&version=12&client_version=…&googleplay_version=…&zip_mode=bz2". The
     * zip_mode value goes with the bzip2 encoding that ConfigManager.fetchConfig sets on the
     * request.
     */
    public String buildConfigUrl(Context context, String version) throws PackageManager.NameNotFoundException {
        return getInstance().getPrefixUrl(context)
                + "/config/?key=" + getInstance().getKeyApi(context)
                + "&version=" + version
                + "&client_version=" + context.getString(ResourceIds.StringIds.shoppening_client_version)
                + "&googleplay_version=" + getVersionName(context)
                + "&zip_mode=bz2";
    }

    /**
     * Same shape as buildConfigUrl but without zip_mode, and the version is the one last saved by
     * ConfigManager.setVersion instead of a parameter.
     */
    public String buildVersionUrl(Context context) throws PackageManager.NameNotFoundException {
        return getInstance().getPrefixUrl(context)
                + "/config/version/?key=" + getInstance().getKeyApi(context)
                + "&version=" + ConfigManager.getInstance().getVersion(context)
                + "&client_version=" + context.getString(ResourceIds.StringIds.shoppening_client_version)
                + "&googleplay_version=" + getVersionName(context);
    }
}
