/*
 * Keeps the app's login, profile, device, API key and push-notification values as strings in
 * SharePreferences under fixed keys, reached through one lazily created shared instance. Each
 * getter or setter takes a Context and reads or writes a single key. Logout drops session and
 * profile data, while clearData also drops the URL prefix, both API keys and the device ID. The
 * language pair is the exception: it uses a Context stored earlier by setContext, so setContext
 * must run before either language method.
 */
package com.torbeza;

import android.content.Context;

import com.torbeza.model.notification.NotificationMessageEvent;
import com.torbeza.utilities.SharePreferences;

/**
 * Every method works on the store returned by SharePreferences.getInstance, so the only state held
 * here is the stored context used by the language methods.
 */
public class CMSManager {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static CMSManager CMSInstance = null;

	/**
	 * Used only by getLanguageDevice and setLanguageDevice; it stays null until setContext is
	 * called.
	 */
	private Context context;
    /**
     * Key names below are the storage keys themselves, so renaming a value changes where it is
     * stored and leaves values saved under the old name unreadable.
     */
    private final String SHAREPREF_PREFIXED_URL				="prefix_url";
	private final String SHAREPREF_KEY_API 					= "key_api";
	private final String SHAREPREF_KEY_QR_API 				= "key_qr_api";
	private final String SHAREPREF_DEVICE_ID 				= "device_id";
	private final String SHAREPREF_SESSIONCODE 				= "session_code";
	private final String SHAREPREF_PROFILE_JSON 			= "profile_json";

    private final String SHAREPREF_FACEBOOK_JSON 			= "facebook_json";
    private final String SHAREPREF_FACEBOOK_TOKEN 			= "facebook_token";

	private final String SHAREPREF_LONGITUDE  				= "longitude";
	private final String SHAREPREF_LATITUDE  				= "latitude";
	private final String SHAREPREF_USER_ID  				= "profile_user_id";
	private final String SHAREPREF_EMAIL                    = "profile_email";
	private final String SHAREPREF_PASSWORD                 = "profile_password";
    /**
     * Neither Logout nor clearData removes this key, so the chosen language survives both.
     */
    private final String SHAREPREF_LANGUAGE                 = "language_shoppening_config";
	private final String GCM_EVENT_DETAIL  					= "gcm_event_detail";
	/**
	 * Neither Logout nor clearData removes this key, so the push token survives logout and
	 * clearData.
	 */
	private final String GCM_TOKEN  						= "gcm_token";
	private final String SHAREPREF_INVITE_CODE              = "invite_code";
	private final String SHAREPREF_INVITOR_CODE             = "invitor_code";


    private CMSManager(){}

	/**
	 * The check and the assignment are not guarded by a lock, so the single instance relies on
	 * callers using it from one thread.
	 */
	public static CMSManager getInstance(){
		if(CMSInstance == null) CMSInstance = new CMSManager();
		return CMSInstance;
	}
    /**
     * Removes the session code and every user-specific value, but keeps the URL prefix, both API
     * keys, the device ID, the push token and the language, so the app can still reach its server
     * after logout.
     */
    public void Logout(Context context){
        SharePreferences.getInstance(context).removePreference(SHAREPREF_SESSIONCODE);

        SharePreferences.getInstance(context).removePreference(SHAREPREF_PROFILE_JSON);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_FACEBOOK_JSON);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_FACEBOOK_TOKEN);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_LONGITUDE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_LATITUDE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_USER_ID);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_EMAIL);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_PASSWORD);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITE_CODE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITOR_CODE);
		SharePreferences.getInstance(context).removePreference(GCM_EVENT_DETAIL);
    }
	/**
	 * Removes the same keys as Logout plus the URL prefix, both API keys and the device ID,
	 * leaving only the push token and the language.
	 */
	public void clearData(Context context){
		SharePreferences.getInstance(context).removePreference(SHAREPREF_PREFIXED_URL);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_KEY_API);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_KEY_QR_API);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_DEVICE_ID);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_SESSIONCODE);

		SharePreferences.getInstance(context).removePreference(SHAREPREF_PROFILE_JSON);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_FACEBOOK_JSON);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_FACEBOOK_TOKEN);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_LONGITUDE);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_LATITUDE);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_USER_ID);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_EMAIL);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_PASSWORD);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITE_CODE);
		SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITOR_CODE);
		SharePreferences.getInstance(context).removePreference(GCM_EVENT_DETAIL);
	}

    /**
     * Writes an empty string instead of removing the key, so a later getGCM_EVENT_DETAIL reads ""
     * rather than whatever a missing key yields.
     */
    public void clearGCM_EVENT_DETAIL(Context context){
        SharePreferences.getInstance(context).putString(GCM_EVENT_DETAIL, "");
    }
	public String getDeviceID(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_DEVICE_ID);
	}
	public String getEmailProfile(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_EMAIL);
	}
	public String getFacebookProfile(Context context){
	    return SharePreferences.getInstance(context).getString(SHAREPREF_FACEBOOK_JSON);
    }
	public String getFacebookToken(Context context){
	    return SharePreferences.getInstance(context).getString(SHAREPREF_FACEBOOK_TOKEN);
    }
	public String getGCM_EVENT_DETAIL(Context context) {
		return SharePreferences.getInstance(context).getString(GCM_EVENT_DETAIL);
	}
	public String getGCM_TOKEN(Context context) {
		return SharePreferences.getInstance(context).getString(GCM_TOKEN);
	}
	public String getInviteCode(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_INVITE_CODE);
	}
    public String getInvitorCode(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_INVITOR_CODE);
    }
	public String getKeyAPI(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_KEY_API);
	}
    /**
     * Uses the stored context field rather than a parameter, so setContext must have been called
     * first.
     */
    public String getLanguageDevice(){
        return SharePreferences.getInstance(context).getString(SHAREPREF_LANGUAGE);

    }
    public String getLatitude(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_LATITUDE);
    }

	public String getLongitude(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_LONGITUDE);
	}

	public String getPasswordForChat(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_PASSWORD);
	}

    public String getPrefixUrl(Context context){
        return SharePreferences.getInstance(context).getString(SHAREPREF_PREFIXED_URL);
    }
	public String getProfileJSON(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_PROFILE_JSON);
	}
    public String getQRKeyAPI(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_KEY_QR_API);
    }
	public String getSessionCode(Context context) {
		return SharePreferences.getInstance(context).getString(SHAREPREF_SESSIONCODE);
	}
    public String getUserID(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_USER_ID);
    }

    /**
     * Trims the session code before testing its length, so a code of only spaces, such as "   ",
     * counts as not logged in, while any other non-empty code counts as logged in.
     */
    public boolean isLogin(Context context) {
        return (getSessionCode(context).trim().length()>0);
    }




	/**
	 * Stores the event's JSON under the same key as setGCM_EVENT_DETAIL, so it overwrites any
	 * event detail saved earlier.
	 */
	public void saveDetailEvent(Context context, NotificationMessageEvent obj) {
		setGCM_EVENT_DETAIL(context, obj.getJsonData());
	}

	/**
	 * Must run before getLanguageDevice or setLanguageDevice, which both read this field.
	 */
	public void setContext(Context context){
		this.context = context;
	}

	public void setDeviceID(Context context, String devID) {
		SharePreferences.getInstance(context).putString(SHAREPREF_DEVICE_ID, devID);
	}

	public void setEmailProfile(Context context, String emailProfile) {
		SharePreferences.getInstance(context).putString(SHAREPREF_EMAIL, emailProfile);
	}
    public void setFacebookProfile(Context context,String value){
        SharePreferences.getInstance(context).putString(SHAREPREF_FACEBOOK_JSON, value);

    }
    public void setFacebookToken(Context context,String token){
        SharePreferences.getInstance(context).putString(SHAREPREF_FACEBOOK_TOKEN, token);

    }
	public void setGCM_EVENT_DETAIL(Context context, String jsondata) {
		SharePreferences.getInstance(context).putString(GCM_EVENT_DETAIL, jsondata);
	}
	public void setGCM_TOKEN(Context context, String jsondata) {
		SharePreferences.getInstance(context).putString(GCM_TOKEN, jsondata);
	}

	public void setInviteCode(Context context, String code) {
		SharePreferences.getInstance(context).putString(SHAREPREF_INVITE_CODE, code);
	}
	public void setInvitorCode(Context context, String code) {
		SharePreferences.getInstance(context).putString(SHAREPREF_INVITOR_CODE, code);
	}

	public void setKeyAPI(Context context, String apiKey) {
		SharePreferences.getInstance(context).putString(SHAREPREF_KEY_API, apiKey);
	}
    /**
     * Uses the stored context field, so it depends on an earlier setContext call in the same way
     * getLanguageDevice does.
     */
    public void setLanguageDevice(String lang){
        SharePreferences.getInstance(context).putString(SHAREPREF_LANGUAGE, lang);
    }
    public void setLatitude(Context context,String lat) {
        SharePreferences.getInstance(context).putString(SHAREPREF_LATITUDE, lat);
    }
	public void setLongitude(Context context,String longi) {
		SharePreferences.getInstance(context).putString(SHAREPREF_LONGITUDE, longi);
	}

	/**
	 * The value is written exactly as given under the profile_password key and is removed by both
	 * Logout and clearData.
	 */
	public void setPasswordForChat(Context context,String password) {
		SharePreferences.getInstance(context).putString(SHAREPREF_PASSWORD, password);

	}

    public void setPrefixUrl(Context context,String prefixUrl){
        SharePreferences.getInstance(context).putString(SHAREPREF_PREFIXED_URL, prefixUrl);
    }

	public void setProfileJSON(Context context,String value) {
		SharePreferences.getInstance(context).putString(SHAREPREF_PROFILE_JSON, value);

	}
    public void setQRKeyAPI(Context context,String apiKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_KEY_QR_API, apiKey);
    }
	/**
	 * The stored value drives isLogin: any code with non-blank characters makes the user count as
	 * logged in.
	 */
	public void setSessionCode(Context context,String Sessioncode) {
		SharePreferences.getInstance(context).putString(SHAREPREF_SESSIONCODE, Sessioncode);
	}

	public void setUserID(Context context,String value) {
		SharePreferences.getInstance(context).putString(SHAREPREF_USER_ID, value);
	}



}
