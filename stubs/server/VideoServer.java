// Stand-in for the app's server, which can't be had here. It answers the app's JSON API from a data
// file, a JSON array of videos: "api.php?latest" gives them all, "api.php?video_id=N" the ones with
// id N. It serves ".../upload/thumbs/NAME" from the folder "thumbs" beside that file, and 404 for
// anything else. The app reaches it as its HTTP proxy: -Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=PORT, so each request comes with the absolute URL.
// Start: java -cp target/classes:ANDROID_ALL_JAR server.VideoServer stubs/videos.json PORT
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoServer implements HttpHandler {

    private final File data;
    // Every request URI seen, in order.
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public VideoServer(File data) {
        this.data = data;
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.toString());
        String path = uri.getPath(), query = uri.getQuery();
        byte[] body = null;
        if (path.endsWith("/api.php") && query != null) {
            try {
                JSONArray videos = new JSONArray(new String(Files.readAllBytes(data.toPath()), "UTF-8"));
                JSONArray answer = new JSONArray();
                for (int i = 0; i < videos.length(); i++) {
                    if (query.equals("latest") || query.equals("video_id=" + videos.getJSONObject(i).getString("id"))) {
                        answer.put(videos.get(i));
                    }
                }
                body = answer.toString().getBytes("UTF-8");
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else if (path.contains("/upload/thumbs/")) {
            File thumb = new File(data.getParentFile(), "thumbs/" + path.substring(path.lastIndexOf('/') + 1));
            if (thumb.isFile()) {
                body = Files.readAllBytes(thumb.toPath());
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        new VideoServer(new File(args[0])).start(Integer.parseInt(args[1]));
    }
}
