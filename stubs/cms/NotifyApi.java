package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The CMS stand-in's favourites and notifications: the session user's favourites (/wallet/, the
 * items that the share popup's /action/wallet/ keeps in wallet.json by user id), the notifications
 * of a page (/notification/, from notify.json, each marked opened for the user who opened it by
 * /notification/open/) and the devices' push tokens (/notification/android/regis/, kept in
 * notify.json's "tokens").
 */
public class NotifyApi {

    public static void register(CmsServer cms) {
        cms.on("/wallet/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Session expired");
            }
            JsonArray list = new JsonArray();
            JsonElement wallet = cms.data.json("wallet.json").get(user.get("user_id").getAsString());
            for (JsonElement id : wallet == null ? new JsonArray() : wallet.getAsJsonArray()) {
                JsonObject item = cms.data.item(id.getAsString());
                JsonObject entry = new JsonObject();
                for (String field : new String[]{"id", "type", "applayout_id", "name", "desc", "image_list"}) {
                    entry.add(field, item.get(field));
                }
                list.add(entry);
            }
            JsonObject results = new JsonObject();
            results.add("wallet_list", list);
            return CmsServer.ok(results);
        });
        cms.on("/notification/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            JsonElement opened = user == null ? null : opened(cms).get(user.get("user_id").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement element : cms.data.json("notify.json").getAsJsonArray("notifications")) {
                JsonObject notification = element.getAsJsonObject().deepCopy();
                if (notification.remove("applayout_id").getAsString().equals(request.get("applayout_id"))) {
                    notification.addProperty("opened", opened != null && opened.getAsJsonArray().contains(notification.get("id")));
                    list.add(notification);
                }
            }
            JsonObject results = new JsonObject();
            results.add("notification_list", list);
            return CmsServer.ok(results);
        });
        cms.on("/notification/open/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Session expired");
            }
            String userId = user.get("user_id").getAsString();
            if (!opened(cms).has(userId)) {
                opened(cms).add(userId, new JsonArray());
            }
            JsonPrimitive item = new JsonPrimitive(String.valueOf(request.get("item")));
            if (!opened(cms).getAsJsonArray(userId).contains(item)) {
                opened(cms).getAsJsonArray(userId).add(item);
            }
            return CmsServer.ok(null);
        });
        cms.on("/notification/android/regis/", request -> {
            JsonObject answer;
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                answer = CmsServer.error("1001", "Invalid key");
            } else if (request.get("token") == null || request.get("token").isEmpty()) {
                answer = CmsServer.error("3001", "No push token to register");
            } else if (cms.user(request) == null && request.get("code") != null && !request.get("code").isEmpty()) {
                answer = CmsServer.error("2509", "Session expired");
            } else {
                // a device's token, with the user signed in on it (if any) and where it was
                JsonObject device = new JsonObject();
                JsonObject user = cms.user(request);
                device.addProperty("device_id", request.get("device_id"));
                device.addProperty("user_id", user == null ? "" : user.get("user_id").getAsString());
                device.addProperty("latitude", request.get("latitude"));
                device.addProperty("longitude", request.get("longitude"));
                cms.data.json("notify.json").getAsJsonObject("tokens").add(request.get("token"), device);
                answer = CmsServer.ok(null);
            }
            answer.add("status", answer.get("error_code"));
            return answer;
        });
    }

    private static JsonObject opened(CmsServer cms) throws java.io.IOException {
        return cms.data.json("notify.json").getAsJsonObject("opened");
    }
}
