/*
 * Loads one video by id from the server's JSON API and fills the detail layout once the answer
 * arrives. JsonUtils fetches on its own thread and calls back on the main thread, so all view work
 * sits inside the callback. The save button gets its listener only there, after a video has
 * loaded, and a tap writes that video to the favourites table through DatabaseHandler.
 */
package com.galtara.beautytipshairstylesvideo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galtara.beautytipshairstylesvideo.Config;
import com.galtara.beautytipshairstylesvideo.R;
import com.galtara.beautytipshairstylesvideo.db.DatabaseHandler;
import com.galtara.beautytipshairstylesvideo.json.JsonConfig;
import com.galtara.beautytipshairstylesvideo.json.JsonUtils;
import com.galtara.beautytipshairstylesvideo.models.ItemVideo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the video whose id is the "POSITION" extra, with a button that saves it as a favourite.
 */
public class ActivityVideoDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        // The id comes from the "POSITION" extra, 0 when absent, so an extra of 5 asks for
        // ".../api.php?video_id=5"; the callback runs on the main thread, so it may touch views
        // directly.
        JsonUtils.getVideos(JsonConfig.VIDEO_URL + getIntent().getIntExtra("POSITION", 0), new JsonUtils.Callback() {
            @Override
            public void onLoaded(List<ItemVideo> videos) {
                // null means the fetch or parse failed, and an empty list means the server knows
                // no such id; both end here with a toast and no listener on the save button, so
                // the page stays unfilled.
                if (videos == null || videos.isEmpty()) {
                    Toast.makeText(ActivityVideoDetail.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first entry is used, since a video_id query is expected to match one
                // video.
                final ItemVideo video = videos.get(0);
                ((TextView) findViewById(R.id.text)).setText(video.getVideoName());
                ((TextView) findViewById(R.id.second)).setText(video.getDuration());
                ((TextView) findViewById(R.id.text_category)).setText(video.getCategoryName());
                ((TextView) findViewById(R.id.description)).setText(video.getDescription());

                // The thumbnail source by video type, as in the lists.
                String type = String.valueOf(video.getVideoType());
                // String.valueOf turns a null type into "null", so a video with no videoType,
                // which parseVideos gives when the key is missing, falls through to the server
                // path SERVER_URL + "/upload/thumbs/" + its image name.
                Picasso.with(ActivityVideoDetail.this)
                        .load(type.equals("youtube") ? "http://img.youtube.com/vi/" + video.getVideoId() + "/mqdefault.jpg"
                                : type.equals("dailymotion") ? "http://www.dailymotion.com/thumbnail/video/" + video.getVideoId()
                                : Config.SERVER_URL + "/upload/thumbs/" + video.getImageUrl())
                        .placeholder(R.drawable.ic_thumbnail)
                        .into((ImageView) findViewById(R.id.picture));

                Button save = (Button) findViewById(R.id.save);
                // Enabling happens only here, after a video is in hand; video is final so the
                // listener below can capture it.
                save.setEnabled(true);
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new DatabaseHandler is made per tap; addFavorite replaces a row with
                        // the same id, so saving one video twice leaves a single row.
                        new DatabaseHandler(ActivityVideoDetail.this).addFavorite(video);
                        Toast.makeText(ActivityVideoDetail.this, R.string.favorite_saved, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
