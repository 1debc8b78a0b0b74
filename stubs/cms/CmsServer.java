package cms;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the content server (the CMS) that the app is a client of, which cannot be had
 * here. A plain HTTP server on this machine that answers the app's API from the data files in
 * stubs/cms/data and from each request, keeping what the app changes in memory for the run.
 * The app reaches it through R.string.prefix_url, http://127.0.0.1:8089/api.
 */
public class CmsServer {

    /** One API path: answers a request with a JSON document, or bytes for files. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A request's path and its query and form parameters. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }
    }

    public static final int DEFAULT_PORT = 8089;
    public static final String API = "/api";

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    public final File dataDir;
    public final CmsData data;

    public CmsServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.data = new CmsData(dataDir, this::baseUrl);
        server.createContext("/", this::serve);
        ConfigApi.register(this);
        ContentApi.register(this);
        AccountApi.register(this);
        ShopApi.register(this);
        LoyaltyApi.register(this);
        StoreApi.register(this);
        WebApi.register(this);
        WidgetApi.register(this);
        ProfileApi.register(this);
        NotifyApi.register(this);
        CourseApi.register(this);
    }

    /** Starts a server on the port with the data beside this class (stubs/cms/data). */
    public static CmsServer start(int port) throws IOException {
        CmsServer cms = new CmsServer(port, new File(System.getProperty("cms.data", "stubs/cms/data")));
        cms.server.start();
        return cms;
    }

    public static void main(String[] args) throws IOException {
        CmsServer cms = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("CMS stand-in on " + cms.baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(API)) {
            path = path.substring(API.length());
        }
        Request request = new Request(path);
        readParams(exchange.getRequestURI().getRawQuery(), request.params);
        readParams(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), request.params);

        Endpoint endpoint = endpoints.get(path);
        for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
            if (endpoint == null && e.getKey().endsWith("*")
                    && path.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) {
                endpoint = e.getValue();
            }
        }
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Object answer = endpoint == null ? null : endpoint.handle(request);
            if (answer == null) {
                status = 404;
                body = "Not Found".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/octet-stream";
            } else {
                body = (answer instanceof String ? (String) answer : new Gson().toJson((JsonElement) answer))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readParams(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The API's envelope: error code "0" and the results. */
    public static JsonObject ok(JsonElement results) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", "0");
        answer.addProperty("error_msg", "");
        answer.add("results", results == null ? new JsonObject() : results);
        return answer;
    }

    public static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        answer.add("results", new JsonObject());
        return answer;
    }

    /** A data file's text, with {base} standing for this server's API address. */
    public String dataText(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl());
    }

    /** The request's user, by its session code ("code"); null when the session is unknown. */
    public JsonObject user(Request request) throws IOException {
        return data.user(request.get("code"));
    }
}
