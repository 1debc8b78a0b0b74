package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The CMS stand-in's loyalty part, from loyalty.json and the items: the member card of the
 * session's user with its rewards and point history; the user's status of items (a coupon's uses,
 * limit and cooldown; a stamp card's cards and stamps); QR codes, checked against the QR key that
 * the app shares (check_code = md5(qr_key[0:16] + serial + qr_key[16:32])), that collect stamps,
 * redeem full cards and coupons, or name their item; and the coupon's redeem button. What a user
 * uses is kept in loyalty.json's "coupon_uses" and "stamps" for the run.
 */
public class LoyaltyApi {

    public static void register(CmsServer cms) {
        cms.on("/membercard/detail/", request -> memberCard(cms, request));
        cms.on("/membercard/point/history/", request -> memberCard(cms, request));
        cms.on("/membercard/reward/detail/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            for (JsonElement reward : cms.data.json("loyalty.json").getAsJsonArray("rewards")) {
                if (reward.getAsJsonObject().get("reward_id").getAsString().equals(request.get("reward_id"))) {
                    return CmsServer.ok(reward);
                }
            }
            return CmsServer.error("2001", "Reward not found");
        });
        cms.on("/status/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            JsonArray results = new JsonArray();
            for (String id : String.valueOf(request.get("items")).split(",")) {
                JsonObject item = cms.data.item(id.trim());
                if (item != null) {
                    results.add(status(cms, item, user));
                }
            }
            return results.size() == 0 ? CmsServer.error("2001", "Item not found") : CmsServer.ok(results);
        });
        cms.on("/redeem/coupon/button/use/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            JsonObject item = cms.data.item(String.valueOf(request.get("item")));
            if (user == null) {
                return CmsServer.error("2509", "Your session has expired. Please log in again.");
            } else if (item == null || !"1".equals(item.get("type").getAsString())
                    || !"Button Use".equals(status(cms, item, user).getAsJsonObject("redeem").get("type_display").getAsString())) {
                return CmsServer.error("2001", "This coupon cannot be used by button.");
            }
            return useCoupon(cms, item, user, "3506");
        });
        cms.on("/qr/scan/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            String key = cms.data.setting("qr_key");
            String serial = String.valueOf(request.get("qr"));
            if (!md5(key.substring(0, 16) + serial + key.substring(16, 32)).equals(request.get("check_code"))) {
                return CmsServer.error("4001", "This QR code is not genuine.");
            }
            JsonObject item = null;
            for (JsonElement qr : cms.data.json("loyalty.json").getAsJsonArray("qr_codes")) {
                if (qr.getAsJsonObject().get("serial").getAsString().equals(serial)) {
                    item = cms.data.item(qr.getAsJsonObject().get("item").getAsString());
                }
            }
            JsonObject user = cms.user(request);
            if (item == null) {
                return CmsServer.error("4002", "Unknown QR code.");
            } else if (request.get("item") == null) {
                JsonObject results = new JsonObject();
                results.addProperty("id", item.get("id").getAsString());
                results.addProperty("type_display", "3".equals(item.get("type").getAsString()) ? "Stamp Card" : "Coupon");
                results.addProperty("status_text", item.getAsJsonObject("name").get("en").getAsString());
                return CmsServer.ok(results);
            } else if (user == null) {
                return CmsServer.error("2509", "Your session has expired. Please log in again.");
            } else if (!item.get("id").getAsString().equals(request.get("item"))) {
                return CmsServer.error("4003", "This QR code is not for this item.");
            } else if (!"3".equals(item.get("type").getAsString())) {
                return useCoupon(cms, item, user, "0");
            }
            return stamp(cms, item, user, request.get("collect_id"), "T".equals(request.get("is_stamp")));
        });
        cms.on("/qr/list/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonArray list = new JsonArray();
            for (JsonElement qr : cms.data.json("loyalty.json").getAsJsonArray("qr_codes")) {
                if (qr.getAsJsonObject().get("item").getAsString().equals(request.get("shoppening"))) {
                    list.add("http://127.0.0.1/qr/" + qr.getAsJsonObject().get("serial").getAsString());
                }
            }
            JsonObject results = new JsonObject();
            results.add("qr_list", list);
            return CmsServer.ok(results);
        });
    }

    /** The user's card with every reward and the point history. */
    static JsonObject memberCard(CmsServer cms, CmsServer.Request request) throws Exception {
        if (!cms.data.setting("api_key").equals(request.get("key"))) {
            return CmsServer.error("1001", "Invalid key");
        }
        JsonObject user = cms.user(request);
        if (user == null) {
            return CmsServer.error("2509", "Your session has expired. Please log in again.");
        }
        JsonObject loyalty = cms.data.json("loyalty.json");
        JsonElement card = loyalty.getAsJsonObject("member_cards").get(user.get("user_id").getAsString());
        if (card == null) {
            return CmsServer.error("1002", "No member card");
        }
        JsonObject results = card.getAsJsonObject().deepCopy();
        results.add("reward_list", loyalty.getAsJsonArray("rewards"));
        return CmsServer.ok(results);
    }

    /** The item's status for the user (or for nobody): a coupon's redeem state, a stamp card's cards. */
    static JsonObject status(CmsServer cms, JsonObject item, JsonObject user) throws Exception {
        JsonObject status = new JsonObject();
        status.addProperty("id", item.get("id").getAsString());
        status.addProperty("type", item.get("type").getAsString());
        status.addProperty("is_wallet", false);
        if ("3".equals(item.get("type").getAsString())) {
            status.add("collect_list", user == null ? new JsonArray() : cards(cms, item, user));
        } else if ("1".equals(item.get("type").getAsString())) {
            JsonArray uses = user == null ? new JsonArray() : uses(cms, item, user);
            long cooldown = number(item, "cooldown");
            long last = uses.size() == 0 ? 0 : uses.get(uses.size() - 1).getAsLong();
            boolean limit = number(item, "limit_use_person") > 0 && uses.size() >= number(item, "limit_use_person");
            boolean cooling = last > 0 && last + cooldown * 1000 > System.currentTimeMillis();
            status.addProperty("is_limit", limit);
            JsonObject redeem = new JsonObject();
            redeem.addProperty("type_display", item.has("type_display") ? item.get("type_display").getAsString() : "Button Use");
            redeem.addProperty("is_use", !limit && !cooling);
            redeem.addProperty("is_cooldown", cooldown > 0);
            redeem.addProperty("cooldown", String.valueOf(cooldown));
            if (last > 0) {
                redeem.addProperty("last_used", time(last));
            }
            redeem.addProperty("countdown", String.valueOf(number(item, "countdown")));
            redeem.addProperty("is_countdown", number(item, "countdown") > 0);
            redeem.addProperty("is_text", limit || cooling);
            redeem.addProperty("text", limit ? "This coupon is used up: " + uses.size() + " of " + number(item, "limit_use_person") + " uses."
                    : cooling ? "Used. You can use it again after the cooldown." : "");
            redeem.addProperty("confirm_html", "");
            status.add("redeem", redeem);
        }
        return status;
    }

    /** Uses the coupon once if its limit and cooldown allow: the code to show, under the success code. */
    static JsonObject useCoupon(CmsServer cms, JsonObject item, JsonObject user, String success) throws Exception {
        JsonObject before = status(cms, item, user);
        if (!before.getAsJsonObject("redeem").get("is_use").getAsBoolean()) {
            return CmsServer.error("3507", before.getAsJsonObject("redeem").get("text").getAsString());
        }
        JsonArray uses = uses(cms, item, user);
        uses.add(System.currentTimeMillis());
        JsonObject results = status(cms, item, user);
        results.addProperty("code", "DP-" + user.get("user_id").getAsString() + "-" + item.get("id").getAsString().replaceAll("\\D", "") + "-" + uses.size());
        results.addProperty("error_msg", "Coupon used. Your code: " + results.get("code").getAsString());
        JsonObject answer = CmsServer.ok(results);
        answer.addProperty("error_code", success);
        return answer;
    }

    /** Collects a stamp on the user's card, or redeems the full card (and starts a new one). */
    static JsonObject stamp(CmsServer cms, JsonObject item, JsonObject user, String collectId, boolean collect) throws Exception {
        long slots = number(item, "collect");
        cards(cms, item, user);
        JsonArray cards = cms.data.json("loyalty.json").getAsJsonObject("stamps").getAsJsonObject(user.get("user_id").getAsString())
                .getAsJsonArray(item.get("id").getAsString());
        JsonObject card = null;
        for (JsonElement c : cards) {
            if (c.getAsJsonObject().get("id").getAsString().equals(collectId)) {
                card = c.getAsJsonObject();
            }
        }
        int stamps = card == null ? 0 : card.get("user_stamp").getAsInt();
        String message;
        if (card == null || card.has("code")) {
            return CmsServer.error("4004", "This card cannot be used any more.");
        } else if (collect && stamps >= slots) {
            return CmsServer.error("4005", "This card is full: redeem it.");
        } else if (collect) {
            card.addProperty("user_stamp", stamps + 1);
            message = "Stamp collected: " + (stamps + 1) + " of " + slots + ".";
        } else if (stamps < slots) {
            return CmsServer.error("4006", "Collect " + (slots - stamps) + " more stamps first.");
        } else {
            card.addProperty("code", "DP-" + collectId);
            card.addProperty("datetime_redeem", time(System.currentTimeMillis()));
            message = "Card redeemed. Your code: DP-" + collectId;
        }
        JsonObject results = new JsonObject();
        results.addProperty("id", item.get("id").getAsString());
        results.addProperty("error_msg", message);
        return CmsServer.ok(results);
    }

    /** The user's cards of a stamp card as the app shows them; a new empty one when all are redeemed. */
    static JsonArray cards(CmsServer cms, JsonObject item, JsonObject user) throws Exception {
        JsonObject stamps = cms.data.json("loyalty.json").getAsJsonObject("stamps");
        String userId = user.get("user_id").getAsString();
        if (!stamps.has(userId)) {
            stamps.add(userId, new JsonObject());
        }
        String id = item.get("id").getAsString();
        if (!stamps.getAsJsonObject(userId).has(id)) {
            stamps.getAsJsonObject(userId).add(id, new JsonArray());
        }
        JsonArray cards = stamps.getAsJsonObject(userId).getAsJsonArray(id);
        if (cards.size() == 0 || cards.get(cards.size() - 1).getAsJsonObject().has("code")) {
            JsonObject card = new JsonObject();
            card.addProperty("id", userId + "-" + id + "-" + (cards.size() + 1));
            card.addProperty("user_stamp", 0);
            cards.add(card);
        }
        long slots = number(item, "collect");
        JsonArray list = new JsonArray();
        for (JsonElement c : cards) {
            JsonObject card = c.getAsJsonObject().deepCopy();
            int stamped = card.get("user_stamp").getAsInt();
            card.addProperty("status", card.has("code") ? "2" : stamped >= slots ? "1" : "0");
            card.addProperty("collect", slots);
            card.addProperty("user_stamp", String.valueOf(stamped));
            list.add(card);
        }
        return list;
    }

    /** An item's number setting (slots, limit, seconds); 0 when it has none (no limit, no cooldown). */
    static long number(JsonObject item, String name) {
        return item.has(name) ? Long.parseLong(item.get(name).getAsString()) : 0;
    }

    /** The times (ms) the user used the coupon. */
    static JsonArray uses(CmsServer cms, JsonObject item, JsonObject user) throws Exception {
        JsonObject all = cms.data.json("loyalty.json").getAsJsonObject("coupon_uses");
        String key = user.get("user_id").getAsString() + "/" + item.get("id").getAsString();
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }

    /** A time as the app reads it: "yyyy-MM-dd HH:mm:ss", the server's Bangkok time. */
    static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
        return format.format(new Date(millis));
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
