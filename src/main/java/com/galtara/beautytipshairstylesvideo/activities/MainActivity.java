/*
 * Shows one RecyclerView whose adapter is swapped between the server's latest videos and the
 * favourites saved in the local database. The latest list is fetched by JsonUtils in the
 * background and set when the callback arrives on the main thread, while the favourites are read
 * straight from DatabaseHandler when the menu asks. The static mainActivity points at the newest
 * instance so the adapters can report taps, and each tap advances one counter that decides when
 * the interstitial is shown.
 */
package com.galtara.beautytipshairstylesvideo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.galtara.beautytipshairstylesvideo.Config;
import com.galtara.beautytipshairstylesvideo.R;
import com.galtara.beautytipshairstylesvideo.adapters.AdapterFavorite;
import com.galtara.beautytipshairstylesvideo.adapters.AdapterVideo;
import com.galtara.beautytipshairstylesvideo.db.DatabaseHandler;
import com.galtara.beautytipshairstylesvideo.json.JsonConfig;
import com.galtara.beautytipshairstylesvideo.json.JsonUtils;
import com.galtara.beautytipshairstylesvideo.models.ItemVideo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the latest videos, or the favourites chosen from the options menu.
 */
public class MainActivity extends AppCompatActivity {

    // The running instance; the adapters call showInterstitialAds() on it after a tap.
    public static MainActivity mainActivity;
    /**
     * Left package-private; the tests read it to inspect the current adapter.
     */
    RecyclerView recyclerView;
    /**
     * Created only when ads are enabled and null otherwise, so every use sits behind the
     * Config.ENABLE_ADMOB_ADS check.
     */
    InterstitialAd interstitialAd;
    /**
     * Taps since this instance was created; it is never reset, so the ad cadence carries across
     * list switches.
     */
    private int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before anything can be tapped, and overwritten by each new instance.
        mainActivity = this;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (Config.ENABLE_ADMOB_ADS) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Config.INTERSTITIAL_ADS);
            // Loading starts at once so an ad can be ready by the first qualifying tap.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        showLatest();
    }

    private void showLatest() {
        JsonUtils.getVideos(JsonConfig.LATEST_URL, new JsonUtils.Callback() {
            @Override
            public void onLoaded(List<ItemVideo> videos) {
                // On failure an empty list is still set, so the list clears instead of keeping the
                // previous rows, and the toast tells why.
                if (videos == null) {
                    Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    videos = new ArrayList<>();
                }
                // AdapterVideo also receives a new int array as long as the list.
                recyclerView.setAdapter(new AdapterVideo(MainActivity.this, videos, new int[videos.size()]));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_favorite) {
            // Favourites are read synchronously on the main thread; an empty table gives an empty
            // list.
            recyclerView.setAdapter(new AdapterFavorite(this, new DatabaseHandler(this).getFavorites()));
        } else {
            // Any other menu item reloads the latest list from the server.
            showLatest();
        }
        return true;
    }

    /**
     * Called on each tap of a video: every Config.CLICK_COUNT_TO_DISPLAY_INTERSTITIAL_AD-th call shows
     * the interstitial, and the next one is loaded.
     */
    public void showInterstitialAds() {
        // The counter only advances while ads are enabled, since && stops at the first false. With
        // a setting of 3, taps 3, 6 and 9 qualify; if the ad isn't loaded on a qualifying tap,
        // that chance is lost and the next comes three taps later. Reloading right after show()
        // readies the next ad.
        if (Config.ENABLE_ADMOB_ADS && ++clickCount % Config.CLICK_COUNT_TO_DISPLAY_INTERSTITIAL_AD == 0 && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
