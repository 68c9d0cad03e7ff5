/*
 * Stand-in for the YouTube Data API's playlistItems endpoint, which cannot be reached here: an HTTP
 * server on the loopback address (the JDK's com.sun.net.httpserver) serving the playlists of a JSON
 * file, {"<playlist id>": [{"title", "description", "thumbnail", "videoId"}, ...]}, a page at a time
 * as the API does (maxResults a page, pageInfo.totalResults, nextPageToken while more remain); an
 * unknown playlist answers 404.
 */
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PlaylistItemsServer {

    private static final String PATH = "/youtube/v3/playlistItems";

    /**
     * Starts the server on a free loopback port and answers its address in the form of
     * Constant.urlGetPlayList: the query ends in "playlistId=", to which the caller appends the id.
     */
    public static String start(String file) throws Exception {
        JSONObject playlists = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, exchange -> {
            try {
                answer(exchange, playlists);
            } catch (Exception e) {
                send(exchange, 500, error(500, e.toString()));
            }
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()
                + PATH + "?part=snippet&maxResults=50&playlistId=";
    }

    private static void answer(HttpExchange exchange, JSONObject playlists) throws Exception {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        JSONArray playlist = playlists.optJSONArray(query.getOrDefault("playlistId", ""));
        if (playlist == null) {
            send(exchange, 404, error(404, "The playlist identified with the request's playlistId parameter cannot be found."));
            return;
        }
        int pageSize = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        String token = query.getOrDefault("pageToken", "");
        int start = token.isEmpty() ? 0 : Integer.parseInt(token);
        int end = Math.min(start + pageSize, playlist.length());
        JSONArray items = new JSONArray();
        for (int i = start; i < end; i++) {
            JSONObject video = playlist.getJSONObject(i);
            items.put(new JSONObject().put("snippet", new JSONObject()
                    .put("title", video.getString("title"))
                    .put("description", video.getString("description"))
                    .put("thumbnails", new JSONObject().put("medium", new JSONObject().put("url", video.getString("thumbnail"))))
                    .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", video.getString("videoId")))));
        }
        JSONObject page = new JSONObject().put("kind", "youtube#playlistItemListResponse").put("items", items)
                .put("pageInfo", new JSONObject().put("totalResults", playlist.length()).put("resultsPerPage", pageSize));
        if (end < playlist.length()) page.put("nextPageToken", String.valueOf(end));
        send(exchange, 200, page.toString());
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + "}}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
