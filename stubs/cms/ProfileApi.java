package cms;

import com.google.gson.JsonObject;

/**
 * The CMS stand-in's profile endpoint, which the sign-up verify link (signup_verify/?<code>) asks:
 * the profile of the user whose code the link carries, with the code the app keeps as its
 * session; 2013 when no user has that code.
 */
public class ProfileApi {

    public static void register(CmsServer cms) {
        cms.on("/profile/", AccountApi.keyed(cms, request -> {
            JsonObject user = cms.user(request);
            return user == null ? CmsServer.error("2013", "This link is not valid any more. Please log in.")
                    : CmsServer.ok(AccountApi.profile(user));
        }));
    }
}
