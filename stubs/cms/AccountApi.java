package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The CMS stand-in's accounts and forms: log in by email and password or by Facebook, forgotten
 * passwords, sign-up, password change and invite codes (users.json), and the custom forms of
 * account_forms.json with the forms that users send.
 */
public class AccountApi {

    /** An endpoint that needs the API key. */
    interface Keyed {
        Object handle(CmsServer.Request request) throws Exception;
    }

    public static void register(CmsServer cms) {
        cms.on("/login2/", keyed(cms, request -> {
            JsonObject user = byField(cms, "email", request.get("email"));
            if (user == null || !user.get("password").getAsString().equals(request.get("password"))) {
                return CmsServer.error("3101", "Incorrect email or password.");
            }
            if (request.get("device_id") != null && !request.get("device_id").isEmpty()) {
                user.addProperty("device_id", request.get("device_id")); // the device the user is logged in on
            }
            return CmsServer.ok(profile(user));
        }));
        // Facebook's check of the access token stands in as users.json's facebook_tokens
        cms.on("/login/facebook/", keyed(cms, request -> {
            JsonElement facebook = cms.data.json("users.json").getAsJsonObject("facebook_tokens").get(request.get("fb_token"));
            if (facebook == null) {
                return CmsServer.error("3103", "Facebook login failed.");
            }
            JsonObject user = byField(cms, "facebook_id", facebook.getAsJsonObject().get("id").getAsString());
            if (user == null) {
                JsonObject answer = CmsServer.error("3102", "Please sign up first.");
                answer.getAsJsonObject("results").add("facebook_email", facebook.getAsJsonObject().get("email"));
                return answer;
            }
            return CmsServer.ok(profile(user));
        }));
        cms.on("/forgetpass/", keyed(cms, request -> byField(cms, "email", request.get("email")) == null
                ? CmsServer.error("3200", "This email is not registered.") : CmsServer.error("0", "OK.")));
        cms.on("/form/", keyed(cms, request -> {
            JsonElement form = cms.data.json("account_forms.json").getAsJsonObject("forms").get(request.get("applayout_id"));
            return form == null ? CmsServer.error("2001", "Form not found") : CmsServer.ok(form);
        }));
        cms.on("/signup2/", keyed(cms, request -> {
            JsonObject missing = missing(cms, request, cms.data.json("account_forms.json").get("signup_form").getAsString());
            if (missing != null) {
                return missing;
            }
            if (byField(cms, "email", request.get("email")) != null) {
                return CmsServer.error("3301", "This email is already registered.");
            }
            JsonArray users = cms.data.json("users.json").getAsJsonArray("users");
            JsonObject user = new JsonObject();
            String id = String.valueOf(1001 + users.size());
            user.addProperty("user_id", id);
            for (String field : new String[]{"email", "password", "first_name", "last_name", "gender", "birthday"}) {
                user.addProperty(field, request.params.getOrDefault(field, ""));
            }
            user.addProperty("invite_code", "DP" + id);
            user.addProperty("invitor_code", "");
            user.addProperty("facebook_id", request.params.getOrDefault("fb_token", ""));
            user.addProperty("code", "session-" + id);
            users.add(user);
            return CmsServer.ok(profile(user));
        }));
        cms.on("/form/received/", keyed(cms, request -> {
            JsonObject missing = missing(cms, request, request.get("applayout_id"));
            if (missing != null) {
                return missing;
            }
            JsonObject sent = new JsonObject();
            request.params.forEach(sent::addProperty);
            sent.remove("key");
            JsonObject forms = cms.data.json("account_forms.json");
            if (!forms.has("received")) {
                forms.add("received", new JsonArray());
            }
            forms.getAsJsonArray("received").add(sent);
            return CmsServer.error("0", "Thank you, your form has been sent.");
        }));
        cms.on("/changepassword/", keyed(cms, request -> {
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Session expired");
            }
            if (!user.get("password").getAsString().equals(request.get("old"))) {
                return CmsServer.error("3401", "The current password is incorrect.");
            }
            if (request.get("new") == null || request.get("new").length() < 6) {
                return CmsServer.error("3402", "The new password needs at least 6 characters.");
            }
            user.addProperty("password", request.get("new"));
            return CmsServer.error("0", "Your password has been changed.");
        }));
        cms.on("/invite_friend/", keyed(cms, request -> {
            JsonObject user = cms.user(request);
            return user == null ? CmsServer.error("2509", "Session expired") : CmsServer.ok(profile(user));
        }));
        cms.on("/invite-friend/save/", keyed(cms, request -> {
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Session expired");
            }
            JsonObject invitor = byField(cms, "invite_code", request.get("invitor_code"));
            if (invitor == null || invitor == user) {
                return CmsServer.error("3501", "This invite code is not valid.");
            }
            if (!user.get("invitor_code").getAsString().isEmpty()) {
                return CmsServer.error("3502", "You have already added an invite code.");
            }
            user.addProperty("invitor_code", invitor.get("invite_code").getAsString());
            return CmsServer.error("0", "Invite code saved.");
        }));
    }

    static CmsServer.Endpoint keyed(CmsServer cms, Keyed endpoint) {
        return request -> cms.data.setting("api_key").equals(request.get("key"))
                ? endpoint.handle(request) : CmsServer.error("1001", "Invalid key");
    }

    /** The user whose field has the value (case-insensitive), or null. */
    static JsonObject byField(CmsServer cms, String field, String value) throws Exception {
        for (JsonElement user : cms.data.json("users.json").getAsJsonArray("users")) {
            JsonElement own = user.getAsJsonObject().get(field);
            if (value != null && !value.isEmpty() && own != null && own.getAsString().equalsIgnoreCase(value.trim())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the app may know of a user: all but the password. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    /** An error naming the first required item of the form that the request lacks, or null. */
    static JsonObject missing(CmsServer cms, CmsServer.Request request, String formId) throws Exception {
        JsonElement form = cms.data.json("account_forms.json").getAsJsonObject("forms").get(formId);
        if (form == null) {
            return CmsServer.error("2001", "Form not found");
        }
        for (JsonElement item : form.getAsJsonObject().getAsJsonArray("form_item_list")) {
            String key = item.getAsJsonObject().get("param_api_key").getAsString();
            if ("1".equals(item.getAsJsonObject().get("required").getAsString())
                    && request.params.getOrDefault(key, "").trim().isEmpty()) {
                return CmsServer.error("3001", "Please fill in " + key + ".");
            }
        }
        return null;
    }
}
