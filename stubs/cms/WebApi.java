package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The CMS stand-in's web part: a page's HTML or URL by applayout (/content/html/, /content/url/,
 * from web.json), the gallery albums and their images (/gallery/, /gallery/image/, from
 * items/web.json's "galleries"), an item's share link (/share/facebook/) and the favourite toggle
 * of the share popup (/action/wallet/): each user's favourites are kept in wallet.json by user id.
 */
public class WebApi {

    public static void register(CmsServer cms) {
        cms.on("/content/*", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            String kind = request.path.replaceAll("^/content/|/$", "");
            JsonObject page = cms.data.json("web.json").getAsJsonObject("content").getAsJsonObject(request.get("applayout_id"));
            if (page == null || !page.has(kind)) {
                return CmsServer.error("2001", "No content for this page");
            }
            JsonObject results = new JsonObject();
            results.add(kind, page.get(kind));
            return CmsServer.ok(results);
        });
        cms.on("/gallery/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonArray albums = new JsonArray();
            for (JsonElement element : cms.data.json("items/web.json").getAsJsonArray("galleries")) {
                JsonObject album = element.getAsJsonObject().deepCopy();
                if (album.remove("applayout_id").getAsString().equals(request.get("applayout_id"))) {
                    album.addProperty("count", String.valueOf(album.remove("image_list").getAsJsonArray().size()));
                    albums.add(album);
                }
            }
            JsonObject results = new JsonObject();
            results.add("gallery_list", albums);
            return CmsServer.ok(results);
        });
        cms.on("/gallery/image/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            for (JsonElement element : cms.data.json("items/web.json").getAsJsonArray("galleries")) {
                JsonObject album = element.getAsJsonObject();
                if (album.get("id").getAsString().equals(request.get("gallery_id"))
                        && album.get("applayout_id").getAsString().equals(request.get("applayout_id"))) {
                    JsonObject results = new JsonObject();
                    results.add("image_list", album.get("image_list"));
                    return CmsServer.ok(results);
                }
            }
            return CmsServer.error("2001", "Album not found");
        });
        cms.on("/share/facebook/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            // an item's page on the web; without an item, the app's own page
            String item = request.get("item");
            if (item != null && !item.isEmpty() && cms.data.item(item) == null) {
                return CmsServer.error("2001", "Item not found");
            }
            JsonObject results = new JsonObject();
            results.addProperty("url", cms.data.json("web.json").get("share_url").getAsString()
                    + (item == null || item.isEmpty() ? "" : "?item=" + item));
            return CmsServer.ok(results);
        });
        cms.on("/action/wallet/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Session expired");
            }
            if (cms.data.item(String.valueOf(request.get("item"))) == null) {
                return CmsServer.error("2001", "Item not found");
            }
            JsonObject wallets = cms.data.json("wallet.json");
            String userId = user.get("user_id").getAsString();
            if (!wallets.has(userId)) {
                wallets.add(userId, new JsonArray());
            }
            JsonArray wallet = wallets.getAsJsonArray(userId);
            JsonElement item = new com.google.gson.JsonPrimitive(request.get("item"));
            boolean removed = wallet.remove(item);
            if (!removed) {
                wallet.add(item);
            }
            JsonObject results = new JsonObject();
            results.addProperty("msg", removed ? "unwallet" : "wallet");
            return CmsServer.ok(results);
        });
    }
}
