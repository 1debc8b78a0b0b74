package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The CMS stand-in's data: JSON files in its data folder, read once and then kept in memory, so
 * what a run changes (sessions, carts, favourites...) lasts for the run only.
 */
public class CmsData {

    private final File dir;
    private final Supplier<String> baseUrl;
    private final Map<String, JsonObject> files = new HashMap<>();

    /** {base} in the files stands for the server's API address. */
    public CmsData(File dir, Supplier<String> baseUrl) {
        this.dir = dir;
        this.baseUrl = baseUrl;
    }

    public synchronized JsonObject json(String name) throws IOException {
        JsonObject json = files.get(name);
        if (json == null) {
            json = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()),
                    StandardCharsets.UTF_8).replace("{base}", baseUrl.get())).getAsJsonObject();
            files.put(name, json);
        }
        return json;
    }

    /** Forgets what a run changed: the files are read again. */
    public synchronized void reset() {
        files.clear();
    }

    /** The names of the JSON files in a folder of the data, sorted. */
    public List<String> names(String folder) {
        String[] names = new File(dir, folder).list((d, n) -> n.endsWith(".json"));
        names = names == null ? new String[0] : names;
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** Every item (coupon, news, product, store...) of items/*.json, each file's "items". */
    public synchronized JsonArray items() throws IOException {
        JsonArray all = new JsonArray();
        for (String name : names("items")) {
            JsonElement items = json("items/" + name).get("items");
            if (items != null) {
                all.addAll(items.getAsJsonArray());
            }
        }
        return all;
    }

    public synchronized JsonObject item(String id) throws IOException {
        for (JsonElement item : items()) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user with this session code, or null: users.json's users, each with its "code". */
    public synchronized JsonObject user(String code) throws IOException {
        if (code == null || code.isEmpty()) {
            return null;
        }
        for (JsonElement user : json("users.json").getAsJsonArray("users")) {
            JsonElement userCode = user.getAsJsonObject().get("code");
            if (userCode != null && userCode.getAsString().equals(code)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The settings that the app and the server share: the API key and the QR key. */
    public String setting(String name) throws IOException {
        return json("settings.json").get(name).getAsString();
    }
}
