package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The CMS stand-in's shop: a cart per device (by the uid the app sends), the checkout data, the
 * terms, the order push with its payment page and its address (the shipping form's answer), and
 * the orders, from shop.json and the products of items/*.json (each atom's price and inventory).
 */
public class ShopApi {

    interface ShopEndpoint {
        Object handle(CmsServer.Request request, JsonObject shop, JsonObject cart) throws Exception;
    }

    public static void register(CmsServer cms) {
        cms.on("/mcommerce/cart/item_change/", shop(cms, (request, shop, cart) -> {
            JsonObject[] found = atom(cms, request.get("atom_id"));
            if (found == null) {
                return CmsServer.error("2001", "Product not found");
            }
            if ("1".equals(request.get("clear"))) {
                cart.entrySet().clear();
            }
            String atomId = request.get("atom_id");
            int count = (cart.has(atomId) ? cart.get(atomId).getAsInt() : 0) + Integer.parseInt(request.get("count"));
            int inventory = found[1].get("inventory").getAsInt();
            if (count > inventory) {
                return CmsServer.error("3001", "Only " + inventory + " left in stock");
            }
            if (count > 0) {
                cart.addProperty(atomId, count);
            } else {
                cart.remove(atomId);
            }
            return CmsServer.ok(null);
        }));
        cms.on("/mcommerce/checkout/data/", shop(cms, (request, shop, cart) -> {
            JsonObject order = new JsonObject();
            order.add("cart", lines(cms, cart));
            order.add("format", format(shop));
            JsonObject price = new JsonObject();
            price.addProperty("item_count", String.valueOf(count(order.getAsJsonArray("cart"))));
            price.addProperty("price", total(order.getAsJsonArray("cart")));
            order.add("price", price);
            order.add("policy", shop.get("policy"));
            order.add("payment", shop.get("payment"));
            order.add("shipping", shop.get("shipping"));
            JsonObject results = new JsonObject();
            results.add("order_data", order);
            return CmsServer.ok(results);
        }));
        cms.on("/mcommerce/checkout/policy/", shop(cms, (request, shop, cart) -> {
            JsonElement policy = shop.getAsJsonObject("policies").get(String.valueOf(request.get("policy_id")));
            return policy == null ? CmsServer.error("2001", "Policy not found") : CmsServer.ok(policy);
        }));
        cms.on("/mcommerce/checkout/push/", shop(cms, (request, shop, cart) -> {
            JsonObject shipping = find(shop.getAsJsonObject("shipping").getAsJsonArray("shipping_list"),
                    "country_id", request.get("shipping[0]"));
            if (cart.size() == 0) {
                return CmsServer.error("3002", "Your cart is empty");
            } else if (shipping == null || find(shop.getAsJsonArray("payment").get(0).getAsJsonObject()
                    .getAsJsonArray("method"), "id", request.get("payment[0]")) == null) {
                return CmsServer.error("3003", "Choose a shipping and a payment method");
            }
            JsonArray lines = lines(cms, cart);
            JsonObject order = new JsonObject();
            order.addProperty("uid", request.get("uid"));
            order.addProperty("order_id", "DP" + (1001 + shop.getAsJsonArray("orders").size()));
            order.addProperty("id", order.get("order_id").getAsString());
            order.addProperty("time_created", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
            order.addProperty("status", "Waiting for payment");
            order.addProperty("item_count", String.valueOf(count(lines)));
            order.addProperty("price", total(lines));
            order.addProperty("price_shipping", shipping.get("price").getAsString());
            order.add("format", format(shop));
            order.add("address", address(cms, request));
            order.add("order_item", lines);
            shop.getAsJsonArray("orders").add(order);
            cart.entrySet().clear();
            String pay = cms.baseUrl() + "/mcommerce/pay/";
            JsonObject push = new JsonObject();
            push.addProperty("order_id", order.get("order_id").getAsString());
            push.addProperty("go_url", pay + "?order_id=" + order.get("order_id").getAsString());
            push.addProperty("success_url", pay + "done/?order_id=" + order.get("order_id").getAsString());
            push.addProperty("fail_url", pay + "cancel/?order_id=" + order.get("order_id").getAsString());
            JsonObject results = new JsonObject();
            results.add("order_list", new JsonArray());
            results.getAsJsonArray("order_list").add(push);
            return CmsServer.ok(results);
        }));
        // the payment gateway's page for an order, and the address it goes to once paid
        cms.on("/mcommerce/pay/", request -> "<a href=\"done/?order_id=" + request.get("order_id") + "\">Pay</a>");
        cms.on("/mcommerce/pay/done/", request -> {
            JsonObject order = find(cms.data.json("shop.json").getAsJsonArray("orders"), "order_id", request.get("order_id"));
            if (order == null) {
                return null;
            }
            order.addProperty("status", "Paid");
            return "Paid";
        });
        cms.on("/mcommerce/order/list/", shop(cms, (request, shop, cart) -> {
            JsonArray orders = shop.getAsJsonArray("orders");
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) { // newest first
                if (orders.get(i).getAsJsonObject().get("uid").getAsString().equals(request.get("uid"))) {
                    list.add(orders.get(i));
                }
            }
            JsonObject results = new JsonObject();
            results.add("order_list", list);
            return CmsServer.ok(results);
        }));
        cms.on("/mcommerce/order/view/", shop(cms, (request, shop, cart) -> {
            JsonObject order = find(shop.getAsJsonArray("orders"), "order_id", request.get("order_id"));
            return order == null || !order.get("uid").getAsString().equals(request.get("uid"))
                    ? CmsServer.error("2001", "Order not found") : CmsServer.ok(order);
        }));
    }

    /** Checks the key and the device id, then hands on shop.json and the device's cart. */
    static CmsServer.Endpoint shop(CmsServer cms, ShopEndpoint endpoint) {
        return request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            String uid = request.get("uid");
            if (uid == null || uid.isEmpty()) {
                return CmsServer.error("1003", "No device id");
            }
            JsonObject shop = cms.data.json("shop.json");
            if (!shop.getAsJsonObject("carts").has(uid)) {
                shop.getAsJsonObject("carts").add(uid, new JsonObject());
            }
            return endpoint.handle(request, shop, shop.getAsJsonObject("carts").getAsJsonObject(uid));
        };
    }

    /**
     * The order's address: the last answer to the shipping form (the form of the order's applayout)
     * from the user who logged in on this device, with the chosen shipping; null when none was sent.
     */
    static JsonObject address(CmsServer cms, CmsServer.Request request) throws Exception {
        JsonObject user = AccountApi.byField(cms, "device_id", request.get("uid"));
        JsonElement received = cms.data.json("account_forms.json").get("received");
        if (user == null || received == null) {
            return null;
        }
        JsonObject sent = null;
        for (JsonElement answer : received.getAsJsonArray()) {
            if (user.get("code").getAsString().equals(value(answer.getAsJsonObject(), "code"))
                    && request.get("applayout_id").equals(value(answer.getAsJsonObject(), "applayout_id"))) {
                sent = answer.getAsJsonObject();
            }
        }
        if (sent == null) {
            return null;
        }
        JsonObject address = new JsonObject();
        for (String field : new String[]{"name", "address", "city", "zipcode", "tel"}) {
            address.addProperty(field, value(sent, field));
        }
        address.addProperty("country_id", request.get("shipping[0]"));
        return address;
    }

    static String value(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "";
    }

    /** The product and the atom with this id, or null. */
    static JsonObject[] atom(CmsServer cms, String atomId) throws Exception {
        for (JsonElement item : cms.data.items()) {
            JsonElement atoms = item.getAsJsonObject().get("atom");
            JsonObject atom = atoms == null ? null : find(atoms.getAsJsonArray(), "id", atomId);
            if (atom != null) {
                return new JsonObject[]{item.getAsJsonObject(), atom};
            }
        }
        return null;
    }

    /** The cart's lines: each atom with its product's name and the chosen variants' names. */
    static JsonArray lines(CmsServer cms, JsonObject cart) throws Exception {
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : cart.entrySet()) {
            JsonObject[] found = atom(cms, entry.getKey());
            List<String> variants = new ArrayList<>();
            for (JsonElement chosen : found[1].getAsJsonArray("variant")) {
                for (JsonElement group : found[0].getAsJsonArray("variant_group")) {
                    JsonObject variant = find(group.getAsJsonObject().getAsJsonArray("variant"), "id",
                            chosen.getAsJsonObject().get("variant_id").getAsString());
                    if (variant != null) {
                        variants.add(variant.get("name").getAsString());
                    }
                }
            }
            String name = found[0].getAsJsonObject("name").get("en").getAsString();
            double price = found[1].get("price").getAsDouble();
            JsonObject line = new JsonObject();
            line.addProperty("id", entry.getKey());
            line.addProperty("atom_id", entry.getKey());
            line.addProperty("shoppening_id", found[0].get("id").getAsString());
            line.addProperty("name", variants.isEmpty() ? name : name + " - " + String.join(", ", variants));
            line.addProperty("count", entry.getValue().getAsString());
            line.addProperty("price", found[1].get("price").getAsString());
            line.addProperty("price_total", String.format(Locale.ROOT, "%.2f", price * entry.getValue().getAsInt()));
            JsonObject info = new JsonObject();
            info.addProperty("image_full", found[0].getAsJsonArray("image_list").get(0).getAsJsonObject().get("url").getAsString());
            info.addProperty("image_thumb", info.get("image_full").getAsString());
            line.add("default_info", info);
            lines.add(line);
        }
        return lines;
    }

    static int count(JsonArray lines) {
        int count = 0;
        for (JsonElement line : lines) {
            count += line.getAsJsonObject().get("count").getAsInt();
        }
        return count;
    }

    static String total(JsonArray lines) {
        double total = 0;
        for (JsonElement line : lines) {
            total += line.getAsJsonObject().get("price_total").getAsDouble();
        }
        return String.format(Locale.ROOT, "%.2f", total);
    }

    static JsonObject format(JsonObject shop) {
        JsonObject format = new JsonObject();
        format.add("currency", shop.get("currency"));
        return format;
    }

    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
