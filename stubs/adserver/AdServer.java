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

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdServer {
    public static final String SAMPLE = "stubs/adserver/ads.json";
    private final HttpServer server;
    private final JSONObject data;
    private final File dataDir;

    private AdServer(String dataPath) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        dataDir = new File(dataPath).getAbsoluteFile().getParentFile();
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
            } else if (path.startsWith("/images/")) {
                File image = new File(dataDir, new File(path).getName());
                send(exchange, image.isFile() ? 200 : 404, "application/octet-stream",
                        image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0]);
                return;
            } else if (host.equals("ad.banner.example") && path.matches("/pages/\\d+\\.html")) {
                body = bannerPage(path.replaceAll("\\D", ""));
            } else if (host.equals("ad.banner.example") && path.equals("/ad")) {
                body = banner(query);
            } else if (host.equals("ad.valmedex.example") && path.equals("/ad")) {
                JSONObject ad = data.getJSONObject("valmedex").optJSONObject(String.valueOf(query.get("sid")));
                body = ad == null ? null : ad.toString();
            } else if (host.equals("www.adportal.example") && path.equals("/jp/smartphone_app.act")) {
                Map<String, String> form = parameters(new String(
                        exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject ad = data.getJSONObject("ralvidex").optJSONObject(String.valueOf(form.get("afid")));
                body = ad == null ? null : ad.toString();
            } else if (host.equals("www.adportal.example") && path.startsWith("/beacon/")) {
                body = "{}";
            } else if (host.equals("ad.core.example")) {
                if (path.equals("/image")) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(new File(dataDir,
                            coreAd(query, query.get("adId")).getString("image")).toPath()));
                    return;
                }
                body = core(path, query);
            } else if (host.equals("ad.valrerex.example") && path.equals("/slides")) {
                JSONArray slides = data.getJSONObject("valrerex")
                        .optJSONArray(String.valueOf(query.get("publisher")));
                body = slides == null ? null : new JSONObject().put("slides", slides).toString();
            }
        } catch (JSONException e) {
            body = null;
        }
        send(exchange, body == null ? 404 : 200, body == null ? "text/plain"
                : body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The banner ad of the request's "apikey:spot", as URL-encoded JSON; an unknown spot gets
     * statuscode 400. Web ads' pages and the images are served here too.
     */
    private String banner(Map<String, String> query) throws JSONException {
        JSONObject ad = data.getJSONObject("banner")
                .optJSONObject(query.get("apikey") + ":" + query.get("spot"));
        JSONObject answer = new JSONObject().put("statuscode", ad == null ? 400 : 200);
        if (ad != null) {
            answer.put("view_type", ad.getInt("view_type")).put("reload", ad.getInt("reload"))
                    .put("click_type", 1);
            if (ad.has("image")) {
                answer.put("image_url", "http://ad.banner.example/images/" + ad.getString("image"))
                        .put("click_url", ad.getString("click_url"));
            } else {
                answer.put("url", ad.getString("url"));
            }
        }
        return URLEncoder.encode(answer.toString(), StandardCharsets.UTF_8);
    }

    /**
     * jp.ad.core's ad server for the request's media (mid): its environment and delivery
     * information, each with the expiry the data gives, and its house ads.
     */
    private String core(String path, Map<String, String> query) throws JSONException {
        JSONObject media = data.getJSONObject("core").optJSONObject(String.valueOf(query.get("mid")));
        if (media == null) {
            return null;
        }
        switch (path) {
        case "/environment":
            return new JSONObject().put("expires_in", media.getInt("environment_expires_in")).toString();
        case "/deliver":
            return new JSONObject().put("path", "/house")
                    .put("expires_in", media.getInt("deliver_expires_in")).toString();
        case "/house":
            JSONArray ads = new JSONArray();
            JSONArray items = media.getJSONArray("ads");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ads.put(new JSONObject().put("id", item.getInt("id")).put("link", item.getString("link"))
                        .put("ad_url", item.getString("ad_url")).put("images", new JSONArray().put(
                                new JSONObject().put("width", 320).put("height", 50).put("url",
                                        "http://ad.core.example/image?adId=" + item.getInt("id")))));
            }
            return new JSONObject().put("width", 320).put("height", 50).put("expires_in", 60)
                    .put("ads", ads).toString();
        case "/house/shown":
            return "{}";
        default:
            return null;
        }
    }

    private JSONObject coreAd(Map<String, String> query, String adId) throws JSONException {
        JSONObject core = data.getJSONObject("core");
        for (java.util.Iterator<String> keys = core.keys(); keys.hasNext();) {
            JSONArray ads = core.getJSONObject(keys.next()).getJSONArray("ads");
            for (int i = 0; i < ads.length(); i++) {
                if (String.valueOf(ads.getJSONObject(i).getInt("id")).equals(adId)) {
                    return ads.getJSONObject(i);
                }
            }
        }
        throw new JSONException("no ad " + adId);
    }

    /** The page of a web banner, by its spot. */
    private String bannerPage(String spot) throws JSONException {
        JSONObject banner = data.getJSONObject("banner");
        for (java.util.Iterator<String> keys = banner.keys(); keys.hasNext();) {
            String key = keys.next();
            if (key.endsWith(":" + spot) && banner.getJSONObject(key).has("text")) {
                return "<html><body style=\"margin:0\">" + banner.getJSONObject(key).getString("text")
                        + "</body></html>";
            }
        }
        return null;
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
