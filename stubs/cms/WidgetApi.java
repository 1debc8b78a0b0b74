package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The CMS stand-in's home widgets (/widget/home/): the widgets of menu.json in order, each with
 * the items listed in its applayout (items/*.json, as /applayout/list/ lists them).
 */
public class WidgetApi {

    public static void register(CmsServer cms) {
        cms.on("/widget/home/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonArray widgets = new JsonArray();
            for (JsonElement element : cms.data.json("menu.json").getAsJsonArray("widgets")) {
                JsonObject widget = element.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement item : cms.data.items()) {
                    JsonObject o = item.getAsJsonObject();
                    if (ContentApi.listedIn(o, widget.get("applayout_id").getAsString())) {
                        JsonObject entry = new JsonObject();
                        for (String field : new String[]{"id", "name", "desc", "expired", "type", "image"}) {
                            if (o.has(field)) {
                                entry.add(field, o.get(field));
                            }
                        }
                        entry.add("applaayout_id_item", o.get("applayout_id"));
                        list.add(entry);
                    }
                }
                widget.add("list", list);
                widgets.add(widget);
            }
            return CmsServer.ok(widgets);
        });
    }
}
