package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The CMS stand-in's nearby list (/nearby/): the items of the requested applayout grouped by the
 * place (a store with coordinates) each names in its "places", nearest place first, with the
 * great-circle distance in km from the latitude and longitude sent.
 */
public class StoreApi {

    public static void register(CmsServer cms) {
        cms.on("/nearby/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            double lat = Double.parseDouble(request.get("latitude"));
            double lng = Double.parseDouble(request.get("longitude"));
            List<JsonObject> places = new ArrayList<>();
            for (JsonElement element : cms.data.items()) {
                JsonObject store = element.getAsJsonObject();
                if (!store.has("lat") || store.get("lat").isJsonNull() || !store.has("lng") || store.get("lng").isJsonNull()) {
                    continue;
                }
                JsonArray items = new JsonArray();
                for (JsonElement item : cms.data.items()) {
                    JsonObject candidate = item.getAsJsonObject();
                    if (ContentApi.listedIn(candidate, request.get("applayout_id")) && candidate.has("places")
                            && candidate.getAsJsonArray("places").contains(store.get("id"))) {
                        items.add(candidate);
                    }
                }
                if (items.size() > 0) {
                    double km = distanceKm(lat, lng, store.get("lat").getAsDouble(), store.get("lng").getAsDouble());
                    JsonObject place = new JsonObject();
                    place.add("name", store.get("name").isJsonObject() ? store.getAsJsonObject("name").get("en") : store.get("name"));
                    place.add("latitude", store.get("lat"));
                    place.add("longitude", store.get("lng"));
                    place.addProperty("distance", String.format(Locale.ROOT, "%.2f", km));
                    place.add("shoppening_list", items);
                    places.add(place);
                }
            }
            places.sort(Comparator.comparingDouble(place -> place.get("distance").getAsDouble()));
            JsonArray list = new JsonArray();
            places.forEach(list::add);
            JsonObject results = new JsonObject();
            results.add("nearby_list", list);
            return CmsServer.ok(results);
        });
    }

    /** The haversine distance between two points given in degrees, on a sphere of the Earth's mean radius. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
