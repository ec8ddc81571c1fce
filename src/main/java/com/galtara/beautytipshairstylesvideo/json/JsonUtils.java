/*
 * Downloads a URL on a fresh background thread, parses the body as a JSON array of videos and
 * posts the result to the main looper, where the caller's Callback runs. Any IOException or
 * JSONException collapses into a null list, so callers only tell null apart from a list that may
 * be empty. parseVideos is public and is also used on its own to build ItemVideo objects from a
 * JSON string.
 */
package com.galtara.beautytipshairstylesvideo.json;

import android.os.Handler;
import android.os.Looper;

import com.galtara.beautytipshairstylesvideo.models.ItemVideo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Fetches a JSON array of videos off the main thread and hands the list back on it.
 */
public class JsonUtils {

    public interface Callback {
        /**
         * @param videos the videos, or null when the server can't be reached or answers badly.
         */
        void onLoaded(List<ItemVideo> videos);
    }

    public static void getVideos(final String url, final Callback callback) {
        // The Handler is bound to the main looper, so onLoaded runs on the UI thread whichever
        // thread called getVideos.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null if read or parse throws, which is how failure reaches the callback.
                List<ItemVideo> videos = null;
                try {
                    videos = parseVideos(read(url));
                } catch (IOException | JSONException e) {
                    // videos stays null
                }
                // A final copy is needed because the anonymous Runnable can only capture
                // effectively final locals, and videos is reassigned above.
                final List<ItemVideo> result = videos;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(result);
                    }
                });
            }
        }).start();
    }

    private static String read(String url) throws IOException {
        // An error status makes getInputStream throw IOException, which ends up as a null list.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body gives "", which JSONArray then rejects.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } finally {
            // Runs even when reading throws, releasing the connection.
            connection.disconnect();
        }
    }

    public static List<ItemVideo> parseVideos(String json) throws JSONException {
        // Anything but a top-level array throws JSONException.
        JSONArray array = new JSONArray(json);
        List<ItemVideo> videos = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            ItemVideo video = new ItemVideo();
            // id is required: a missing one throws and the whole list is lost, while every other
            // key falls back to null through optString.
            video.setId(object.getString("id"));
            video.setVideoType(object.optString("videoType", null));
            video.setCategoryId(object.optString("CategoryId", null));
            video.setCategoryName(object.optString("CategoryName", null));
            video.setVideoUrl(object.optString("VideoUrl", null));
            video.setVideoId(object.optString("VideoId", null));
            video.setVideoName(object.optString("VideoName", null));
            video.setDuration(object.optString("Duration", null));
            video.setDescription(object.optString("Description", null));
            video.setImageUrl(object.optString("ImageUrl", null));
            videos.add(video);
        }
        return videos;
    }
}
