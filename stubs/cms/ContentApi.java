package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The CMS stand-in's content: lists of items by applayout (/applayout/list/), items by id
 * (/item3/) and an applayout's categories (/category/), from items/*.json. An item is listed in
 * its own applayout and in every applayout of its "lists" (a highlight, a home widget...).
 */
public class ContentApi {

    public static void register(CmsServer cms) {
        cms.on("/applayout/list/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : cms.data.items()) {
                JsonObject item = element.getAsJsonObject();
                if (listedIn(item, request.get("applayout_id"))
                        && matches(item, "category", request.get("categories"))
                        && matches(item, "brand_id", request.get("brand_id"))
                        && hasWords(item, request.get("keywords"))) {
                    list.add(listEntry(item, request.get("options")));
                }
            }
            JsonObject results = new JsonObject();
            results.add("shoppening_list", list);
            return CmsServer.ok(results);
        });
        cms.on("/item3/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonArray results = new JsonArray();
            for (String id : String.valueOf(request.get("items")).split(",")) {
                JsonObject item = cms.data.item(id.trim());
                if (item != null && !"t".equals(request.get("is_image")) && item.has("type")
                        && item.get("type").getAsString().equals("101")) {
                    item = item.deepCopy(); // a brand's photos (image_list) come only with is_image=t
                    item.remove("image_list");
                }
                if (item != null) {
                    results.add(item);
                }
            }
            if (results.size() == 0) {
                JsonObject error = CmsServer.error("2001", "Item not found");
                error.add("results", results); // the item models read results as a list
                return error;
            }
            return CmsServer.ok(results);
        });
        cms.on("/category/", request -> {
            JsonArray categories = new JsonArray();
            for (String name : cms.data.names("items")) {
                JsonElement byApplayout = cms.data.json("items/" + name).get("categories");
                JsonElement list = byApplayout == null ? null
                        : byApplayout.getAsJsonObject().get(String.valueOf(request.get("applayout_id")));
                if (list != null) {
                    categories.addAll(list.getAsJsonArray());
                }
            }
            JsonObject results = new JsonObject();
            results.add("category_list", categories);
            return CmsServer.ok(results);
        });
    }

    /**
     * An item as a list shows it: only the fields that the options' "entities" name (with id,
     * type and category), its thumb as a list of images.
     */
    static JsonObject listEntry(JsonObject item, String options) {
        JsonObject entry = item.deepCopy();
        if (options != null && !options.isEmpty()) {
            List<String> fields = new java.util.ArrayList<>(Arrays.asList("id", "type", "type_display", "category"));
            JsonParser.parseString(options).getAsJsonObject().getAsJsonArray("entities").forEach(e -> fields.add(e.getAsString()));
            entry.keySet().removeIf(key -> !fields.contains(key));
        }
        if (entry.has("thumb") && entry.get("thumb").isJsonObject()) {
            JsonArray thumb = new JsonArray();
            thumb.add(entry.get("thumb"));
            entry.add("thumb", thumb);
        }
        return entry;
    }

    static boolean listedIn(JsonObject item, String applayoutId) {
        if (applayoutId == null) {
            return false;
        }
        if (item.has("lists")) {
            for (JsonElement list : item.getAsJsonArray("lists")) {
                if (list.getAsString().equals(applayoutId)) {
                    return true;
                }
            }
        }
        return applayoutId.equals(item.get("applayout_id").getAsString());
    }

    /** Whether the item's field (a value or a list of values) has one of the comma-separated values. */
    static boolean matches(JsonObject item, String field, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        List<String> values = Arrays.asList(wanted.split(","));
        JsonElement value = item.get(field);
        if (value == null) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement v : value.getAsJsonArray()) {
                if (values.contains(v.getAsString())) {
                    return true;
                }
            }
            return false;
        }
        return values.contains(value.getAsString());
    }

    /** Whether the item's name or description, in any language, holds the keywords. */
    static boolean hasWords(JsonObject item, String keywords) {
        if (keywords == null || keywords.trim().isEmpty()) {
            return true;
        }
        String text = (String.valueOf(item.get("name")) + " " + item.get("desc")).toLowerCase(Locale.ROOT);
        return text.contains(keywords.trim().toLowerCase(Locale.ROOT));
    }
}
