package cms;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The CMS stand-in's config endpoints. The version check is the package's expiry check: this
 * package has expired, so it always answers 31002, as the real server does for an expired
 * package. The config itself and the images it names are served from the data files.
 */
public class ConfigApi {

    public static void register(CmsServer cms) {
        cms.on("/config/version/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            return CmsServer.error("31002", "Package is Expired.");
        });
        cms.on("/config/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            // the shell that the config asks for (features.is_tabbar) is a setting of the stand-in
            JsonObject json = JsonParser.parseString(cms.dataText("config.json")).getAsJsonObject();
            json.getAsJsonObject("results").getAsJsonObject("features")
                    .addProperty("is_tabbar", cms.data.setting("is_tabbar"));
            // the pages of each part of the app are kept in a file of their own, pages/*.json
            JsonObject pages = json.getAsJsonObject("results").getAsJsonObject("pages");
            for (String name : cms.data.names("pages")) {
                for (Map.Entry<String, JsonElement> page
                        : JsonParser.parseString(cms.dataText("pages/" + name)).getAsJsonObject().entrySet()) {
                    pages.add(page.getKey(), page.getValue());
                }
            }
            String config = json.toString();
            if ("bz2".equals(request.get("zip_mode"))) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (BZip2CompressorOutputStream out = new BZip2CompressorOutputStream(bytes)) {
                    out.write(config.getBytes(StandardCharsets.UTF_8));
                }
                return bytes.toByteArray();
            }
            return config;
        });
        cms.on("/img/*", request -> {
            File image = new File(new File(cms.dataDir, "img"), new File(request.path).getName());
            return image.isFile() ? Files.readAllBytes(image.toPath()) : null;
        });
    }
}
