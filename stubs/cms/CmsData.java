package cms;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The CMS stand-in's data: JSON files in its data folder, read once and then kept in memory, so
 * what a run changes (sessions, carts, favourites...) lasts for the run only.
 */
public class CmsData {

    private final File dir;
    private final Map<String, JsonObject> files = new HashMap<>();

    public CmsData(File dir) {
        this.dir = dir;
    }

    public synchronized JsonObject json(String name) throws IOException {
        JsonObject json = files.get(name);
        if (json == null) {
            json = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            files.put(name, json);
        }
        return json;
    }

    /** Forgets what a run changed: the files are read again. */
    public synchronized void reset() {
        files.clear();
    }

    /** The settings that the app and the server share: the API key and the QR key. */
    public String setting(String name) throws IOException {
        return json("settings.json").get(name).getAsString();
    }
}
