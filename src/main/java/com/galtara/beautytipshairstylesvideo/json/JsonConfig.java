package com.galtara.beautytipshairstylesvideo.json;

import com.galtara.beautytipshairstylesvideo.Config;

/**
 * The server's JSON API. Both addresses answer a JSON array of videos whose keys name ItemVideo's
 * fields.
 */
public class JsonConfig {

    public static final String LATEST_URL = Config.SERVER_URL + "/api.php?latest";
    // The video id is appended; the array holds that one video, or none.
    public static final String VIDEO_URL = Config.SERVER_URL + "/api.php?video_id=";

    // The id of the video being opened, set by the adapters.
    public static String VIDEO_ITEM_ID;
}
