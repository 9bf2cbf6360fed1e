/*
 * Stand-in for the news server that the app's api/ clients read (girls.portal.example and
 * news.portal.example), which can't be had here. It answers every request the clients make,
 * computed from a JSON data file (sample.json beside this file is the sample): categories,
 * article lists, rankings, keywords, keyword search and the headline with its image. The JVM's
 * host mapping (stubs/hosts) points both host names at this server on 127.0.0.1:80.
 */
package newsserver;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Reads the data file once when constructed and answers every request from that parsed copy, so
 * later edits to the file take effect only after a restart. handle picks the answer by the Host
 * header with its port stripped: girls serves categories and the headline, whose image name
 * becomes an absolute URL, while news serves the keyword search and the peachy paths. Image paths
 * are served by base file name from the data file's folder. Lists go out wrapped as {"items":
 * [...]}. An unknown host or path, or a category with no articles, gives 404, and a JSONException
 * gives 500.
 */
public class NewsServer {
    public static final String SAMPLE = "stubs/newsserver/sample.json";
    private final HttpServer server;
    private final File dataFile;
    private final JSONObject data;

    public NewsServer(String dataPath, int port) throws IOException, JSONException {
        dataFile = new File(dataPath);
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static NewsServer start(String dataPath) throws IOException, JSONException {
        NewsServer newsServer = new NewsServer(dataPath, 80);
        newsServer.server.start();
        return newsServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
        String path = exchange.getRequestURI().getPath();
        try {
            if (host.equals("girls.portal.example") && path.startsWith("/images/")) {
                File image = new File(dataFile.getParentFile(), new File(path).getName());
                send(exchange, image.isFile() ? 200 : 404, "image/png",
                        image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0]);
                return;
            }
            Object body = host.equals("girls.portal.example") ? girls(path)
                    : host.equals("news.portal.example") ? news(path, exchange.getRequestURI().getRawQuery())
                    : null;
            if (body == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8",
                        body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object girls(String path) throws JSONException {
        if (path.equals("/json/api_category.json")) {
            return data.getJSONArray("categories");
        }
        if (path.equals("/json/api_headline.json")) {
            JSONObject headline = new JSONObject(data.getJSONObject("headline").toString());
            headline.put("image", "http://girls.portal.example/images/" + headline.getString("image"));
            return new JSONArray().put(headline);
        }
        return null;
    }

    private Object news(String path, String query) throws JSONException {
        if (path.equals("/api/keyword/keyword_articles/")) {
            String word = parameter(query, "keyword").toLowerCase(Locale.ROOT);
            JSONArray found = new JSONArray();
            JSONArray articles = data.getJSONArray("articles");
            for (int i = 0; i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                String text = (article.getString("title") + " " + article.getString("description"))
                        .toLowerCase(Locale.ROOT);
                if (!word.isEmpty() && text.contains(word)) {
                    found.put(article);
                }
            }
            return items(found);
        }
        String prefix = "/json/app/peachy/";
        if (!path.startsWith(prefix)) {
            return null;
        }
        String name = path.substring(prefix.length());
        JSONArray articles = data.getJSONArray("articles");
        JSONArray rankings = data.getJSONArray("rankings");
        if (name.equals("all")) {
            return items(articles);
        }
        if (name.equals("ranking_list")) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < rankings.length(); i++) {
                JSONObject ranking = rankings.getJSONObject(i);
                list.put(new JSONObject().put("name", ranking.getString("name"))
                        .put("label", ranking.getString("label")));
            }
            return items(list);
        }
        if (name.equals("keyword")) {
            JSONArray list = new JSONArray();
            JSONArray keywords = data.getJSONArray("keywords");
            for (int i = 0; i < keywords.length(); i++) {
                list.put(new JSONObject().put("keyword", keywords.getString(i)));
            }
            return items(list);
        }
        if (name.matches("\\d+")) {
            JSONArray found = new JSONArray();
            for (int i = 0; i < articles.length(); i++) {
                if (articles.getJSONObject(i).getInt("category") == Integer.parseInt(name)) {
                    found.put(articles.getJSONObject(i));
                }
            }
            return found.length() == 0 ? null : items(found);
        }
        for (int i = 0; i < rankings.length(); i++) {
            JSONObject ranking = rankings.getJSONObject(i);
            if (ranking.getString("name").equals(name)) {
                JSONArray ranked = new JSONArray();
                JSONArray guids = ranking.getJSONArray("articles");
                for (int r = 0; r < guids.length(); r++) {
                    for (int a = 0; a < articles.length(); a++) {
                        if (articles.getJSONObject(a).getInt("guid") == guids.getInt(r)) {
                            ranked.put(articles.getJSONObject(a));
                        }
                    }
                }
                return items(ranked);
            }
        }
        return null;
    }

    private static JSONObject items(JSONArray list) throws JSONException {
        return new JSONObject().put("items", list);
    }

    private static String parameter(String query, String name) {
        for (String pair : String.valueOf(query).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
