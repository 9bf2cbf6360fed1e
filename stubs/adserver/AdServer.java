/*
 * Stand-in for the ad networks' servers, which can't be had here. It answers each network's ad
 * request from a JSON data file of ads (ads.json beside this file is the sample) on
 * 127.0.0.2:80; stubs/hosts maps the networks' host names there.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdServer {
    public static final String SAMPLE = "stubs/adserver/ads.json";
    private final HttpServer server;
    private final JSONObject data;

    private AdServer(String dataPath) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.2"), 80), 0);
        server.createContext("/", this::handle);
    }

    public static AdServer start(String dataPath) throws IOException, JSONException {
        AdServer adServer = new AdServer(dataPath);
        adServer.server.start();
        return adServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
        String body = null;
        try {
            if (host.equals("api.webads.example")) {
                body = velraro(path, query);
            }
        } catch (JSONException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                body == null ? "text/plain" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An HTML page with one of the endpoint's ads, picked by the device's uniqid. */
    private String velraro(String path, Map<String, String> query) throws JSONException {
        String endpoint = path.replaceAll("^/(\\w+)\\.php$", "$1");
        JSONArray ads = data.getJSONObject("velraro").optJSONArray(endpoint);
        if (ads == null || ads.length() == 0 || !query.containsKey("uniqid")) {
            return null;
        }
        JSONObject ad = ads.getJSONObject(Math.floorMod(query.get("uniqid").hashCode(), ads.length()));
        return "<html><body style=\"margin:0\"><a href=\"" + ad.getString("href") + "\">"
                + ad.getString("text") + "</a></body></html>";
    }

    private static Map<String, String> parameters(String query) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        for (String pair : String.valueOf(query).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                out.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
