/*
 * Runs the app's activities under Robolectric against a local HTTP server that answers the JSON
 * API and thumbnail paths from a data file. Before each test the server starts on a free port and
 * is set as the JVM's HTTP proxy, so the app's absolute URLs reach it and are recorded in
 * videos.requests. Because JsonUtils fetches on its own thread and posts back to the main looper,
 * the tests poll with waitFor, which idles that looper until the result shows.
 */
package com.galtara.beautytipshairstylesvideo.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtara.beautytipshairstylesvideo.Config;
import com.galtara.beautytipshairstylesvideo.R;
import com.galtara.beautytipshairstylesvideo.db.DatabaseHandler;
import com.galtara.beautytipshairstylesvideo.json.JsonConfig;
import com.galtara.beautytipshairstylesvideo.json.JsonUtils;
import com.galtara.beautytipshairstylesvideo.models.ItemVideo;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private VideoServer videos = new VideoServer(new File("stubs/videos.json"));
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress for the proxy
        // setting.
        server = videos.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // Runs the main looper until the condition holds, 10 s at most, then lays out once more.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms bound the wait at 10 s; idle() runs posted callbacks such as
        // onLoaded, and a condition still false after that falls through to the asserts.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // The extra 250 ms of looper time lets rows get laid out and queued work run before the
        // asserts look at views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static RecyclerView latestList() throws InterruptedException {
        RecyclerView list = Robolectric.setupActivity(MainActivity.class).recyclerView;
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The start: the splash, then MainActivity with the server's list.
    @Test
    public void splashOpensMainActivityAfterThreeSeconds() throws Exception {
        // The test expects the splash to start MainActivity and finish once 3 s of looper time
        // pass.
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Starts MainActivity from the very intent the splash sent.
        RecyclerView list = Robolectric.buildActivity(MainActivity.class, next).setup().get().recyclerView;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void latestVideosShowWithAnAdRowAndThumbnails() throws Exception {
        String serverThumb = Config.SERVER_URL + "/upload/thumbs/braid.png";
        // Drops any cached copy so Picasso fetches the thumbnail again and the request is recorded
        // even if an earlier test loaded it.
        Picasso.with(RuntimeEnvironment.getApplication()).invalidate(serverThumb);
        RecyclerView list = latestList();
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Easy side braid", text(first, R.id.text));
        assertEquals("04:12", text(first, R.id.second));
        assertEquals("Braids", text(first, R.id.text_category));
        assertEquals("Low bun", text(list.getLayoutManager().findViewByPosition(3), R.id.text));
        // Row 7 holds an ad view, and video rows resume at 8.
        assertTrue(list.getLayoutManager().findViewByPosition(7) instanceof NativeExpressAdView);
        assertEquals("Top knot", text(list.getLayoutManager().findViewByPosition(8), R.id.text));
        assertEquals("Crown braid", text(list.getLayoutManager().findViewByPosition(9), R.id.text));
        // Thumbnails load asynchronously, so the test waits for both recorded URLs: one on the
        // server's thumbs path, one built from a YouTube video id.
        waitFor(() -> videos.requests.contains(serverThumb)
                && videos.requests.contains("http://img.youtube.com/vi/yt0000bun01/mqdefault.jpg"));
        assertTrue(videos.requests.contains(serverThumb));
        assertTrue(videos.requests.contains("http://img.youtube.com/vi/yt0000bun01/mqdefault.jpg"));
    }

    @Test
    public void tappingAVideoOpensItsDetail() throws Exception {
        RecyclerView list = latestList();
        // Expects the adapter to pass the row's video id, here 8, both as the POSITION extra and
        // in JsonConfig.VIDEO_ITEM_ID.
        list.getLayoutManager().findViewByPosition(8).performClick();
        Intent next = shadowOf(MainActivity.mainActivity).getNextStartedActivity();
        assertEquals(ActivityVideoDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("POSITION", 0));
        assertEquals("8", JsonConfig.VIDEO_ITEM_ID);
    }

    @Test
    public void everyNthTapShowsTheInterstitial() throws Exception {
        // Relies on ads being enabled in Config, since interstitialAd is only created then; the
        // fresh activity's counter starts at 0.
        View row = latestList().getLayoutManager().findViewByPosition(0);
        for (int i = 1; i < Config.CLICK_COUNT_TO_DISPLAY_INTERSTITIAL_AD; i++) {
            row.performClick();
        }
        assertEquals(0, MainActivity.mainActivity.interstitialAd.shown);
        // This tap is the first to reach a multiple of the setting, so exactly one show is
        // counted.
        row.performClick();
        assertEquals(1, MainActivity.mainActivity.interstitialAd.shown);
    }

    @Test
    public void withoutServerTheListIsEmptyAndAMessageShows() throws Exception {
        // Stopping the server before the activity starts makes the fetch fail, so JsonUtils hands
        // back null and MainActivity sets an empty list with its toast.
        server.stop(0);
        assertEquals(0, latestList().getAdapter().getItemCount());
        assertEquals("Could not load videos", ShadowToast.getTextOfLatestToast());
    }

    private static ActivityVideoDetail detail(int id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoDetail.class).putExtra("POSITION", id);
        ActivityVideoDetail detail = Robolectric.buildActivity(ActivityVideoDetail.class, intent).setup().get();
        // Returns once either the failure toast appears or a loaded video has enabled the save
        // button.
        waitFor(() -> ShadowToast.getLatestToast() != null || detail.findViewById(R.id.save).isEnabled());
        return detail;
    }

    @Test
    public void detailShowsTheVideoAndSavesItOnce() throws Exception {
        ActivityVideoDetail detail = detail(5);
        assertEquals("Fishtail braid", text(detail.getWindow().getDecorView(), R.id.text));
        assertEquals("Two strands, crossed.", text(detail.getWindow().getDecorView(), R.id.description));
        // Two saves of id 5 still leave one row, since addFavorite replaces on the same vId.
        detail.findViewById(R.id.save).performClick();
        detail.findViewById(R.id.save).performClick();
        assertEquals("Saved to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DatabaseHandler(detail).getFavorites().size());
    }

    @Test
    public void unknownVideoShowsAMessageAndSavesNothing() throws Exception {
        ActivityVideoDetail detail = detail(99);
        // No listener was attached because onLoaded returned on the empty list, so this click
        // saves nothing.
        detail.findViewById(R.id.save).performClick();
        assertEquals("Could not load videos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseHandler(detail).getFavorites().size());
    }

    @Test
    public void favouritesMenuListsSavedVideosAndOpensThem() throws Exception {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // org.json accepts unquoted keys and single quotes; every field besides id and VideoName
        // comes back null.
        for (ItemVideo video : JsonUtils.parseVideos("[{id: '4', VideoName: 'Low bun'}, {id: '9', VideoName: 'Crown braid'}]")) {
            db.addFavorite(video);
        }
        RecyclerView list = latestList();
        shadowOf(MainActivity.mainActivity).clickMenuItem(R.id.menu_favorite);
        // clickMenuItem goes through onOptionsItemSelected, which swaps in AdapterFavorite; idling
        // lays out its rows.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Low bun", text(list.getLayoutManager().findViewByPosition(0), R.id.text));
        list.getLayoutManager().findViewByPosition(1).performClick();
        // Tapping the second favourite is expected to open the detail with its saved id, 9, as
        // POSITION.
        assertEquals(9, shadowOf(MainActivity.mainActivity).getNextStartedActivity().getIntExtra("POSITION", 0));
    }
}
