package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the six POST paths the app calls (APIInterface) from the JSON data file
 * stubs/data.json. Every answer is computed from the request: tokens are issued and checked, the
 * product tree and the scanned asset are assembled, motor parameters collected and motors matched.
 */
public class BackendStub {

    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Requests received, answered or not. */
    public final AtomicInteger requests = new AtomicInteger();
    /** While a test sets it, every request is answered with this HTTP status and no body, as by a failing server. */
    public volatile int failWith;

    public BackendStub(Path dataFile) throws IOException {
        data = new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject();
    }

    /** Listens on 127.0.0.1 at the given port (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        JsonObject request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (failWith != 0) {
            exchange.sendResponseHeaders(failWith, -1);
            exchange.close();
            return;
        }
        JsonObject answer = answer(exchange.getRequestURI().getPath().substring(1), request);
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonObject answer(String path, JsonObject request) {
        if (path.equals("m_auth")) {
            if (text(request, "identity").isEmpty()) return status("identity missing");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("authvar", token);
            return answer;
        }
        if (!tokens.contains(text(request, "webkey"))) return status("webkey was never issued");
        switch (path) {
            case "m_getprodtree":
                JsonObject tree = status("success");
                tree.addProperty("tStamp", String.valueOf(System.currentTimeMillis() / 1000));
                tree.add("product_groups", data.get("groups"));
                return tree;
            case "m_parseqrcode":
                return scan(text(request, "qrcode"));
            case "getCategories_mm":
                JsonObject categories = status("success");
                categories.add("payback", data.get("payback"));
                return categories;
            case "getAssetParamValues_mm":
                return params(text(request, "category"));
            case "getAssetDetails_mm":
                return motor(request);
            default:
                return null;
        }
    }

    /** The asset whose label carries qrcode, with its product's documents and its group's contacts. */
    private JsonObject scan(String qrcode) {
        for (JsonElement a : data.getAsJsonArray("assets")) {
            JsonObject asset = a.getAsJsonObject();
            if (!text(asset, "qrcode").equals(qrcode)) continue;
            for (JsonElement g : data.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                for (JsonElement s : group.getAsJsonArray("sub_groups")) {
                    for (JsonElement p : s.getAsJsonObject().getAsJsonArray("products")) {
                        JsonObject product = p.getAsJsonObject();
                        if (!text(product, "product_code").equals(text(asset, "product_code"))) continue;
                        JsonObject answer = status("success");
                        for (String key : new String[]{"serialNo", "bunit", "location", "manfYear", "soNo", "rtc", "latitude", "longitude"}) {
                            answer.addProperty(key, text(asset, key));
                        }
                        for (String key : new String[]{"manual", "faq", "brochure", "video", "spares"}) {
                            answer.addProperty(key, text(product, key));
                        }
                        answer.addProperty("pName", text(product, "name"));
                        answer.addProperty("pGroupName", text(group, "group_name"));
                        answer.addProperty("pHeader", text(group, "s_header"));
                        answer.addProperty("tollfree", text(group, "tollfree_no"));
                        answer.addProperty("email", text(group, "support_email"));
                        answer.addProperty("privacylnk", text(group, "privacy_link"));
                        JsonObject drawings = new JsonObject();
                        drawings.add("gaDraw", files(asset.getAsJsonArray("gaDraw")));
                        drawings.add("schemeDraw", files(asset.getAsJsonArray("schemeDraw")));
                        JsonArray draw = new JsonArray();
                        draw.add(drawings);
                        answer.add("draw", draw);
                        return answer;
                    }
                }
            }
        }
        return status("No asset found for this code");
    }

    private static JsonArray files(JsonArray urls) {
        JsonArray files = new JsonArray();
        for (JsonElement url : urls == null ? new JsonArray() : urls) {
            JsonObject file = new JsonObject();
            file.add("fileUrl", url);
            files.add(file);
        }
        return files;
    }

    /** The distinct values of each parameter among the category's motors, in data order. */
    private JsonObject params(String category) {
        String[] names = {"rating", "voltage", "pole", "mounting", "frequency"};
        JsonObject values = new JsonObject();
        for (String name : names) {
            Set<String> distinct = new LinkedHashSet<>();
            for (JsonElement m : data.getAsJsonArray("motors")) {
                JsonObject motor = m.getAsJsonObject();
                if (text(motor, "category").equals(category)) {
                    distinct.add(text(motor, name.equals("rating") ? "kilowatt" : name));
                }
            }
            JsonArray array = new JsonArray();
            distinct.forEach(array::add);
            values.add(name, array);
        }
        JsonObject answer = status("success");
        answer.add("data", values);
        return answer;
    }

    /** The motor that matches all six fields, or data whose catalogue is "not_found". */
    private JsonObject motor(JsonObject request) {
        for (JsonElement m : data.getAsJsonArray("motors")) {
            JsonObject motor = m.getAsJsonObject();
            boolean match = text(motor, "kilowatt").equals(text(request, "rating"));
            for (String name : new String[]{"category", "voltage", "pole", "mounting", "frequency"}) {
                match &= text(motor, name).equals(text(request, name));
            }
            if (match) {
                JsonObject answer = status("success");
                answer.add("data", motor);
                return answer;
            }
        }
        JsonObject answer = status("not_found");
        JsonObject notFound = new JsonObject();
        notFound.addProperty("catalogue", "not_found");
        answer.add("data", notFound);
        return answer;
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
