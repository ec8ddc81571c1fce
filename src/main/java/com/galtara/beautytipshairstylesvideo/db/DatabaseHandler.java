/*
 * Stores favourite videos in a single SQLite table keyed by the video's id. addFavorite writes a
 * row from an ItemVideo and getFavorites reads every row back as an ItemFavorite, copying seven
 * fields; description, category id and video URL aren't stored, so favourites come back without
 * them. Each call opens the database through the helper, which creates the table on first use.
 */
package com.galtara.beautytipshairstylesvideo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galtara.beautytipshairstylesvideo.models.ItemFavorite;
import com.galtara.beautytipshairstylesvideo.models.ItemVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites, one row a saved video, keyed by the video's id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TABLE_FAVORITE = "favorite";

    public DatabaseHandler(Context context) {
        // The database file is "favorite.db" at schema version 1, with the default cursor factory.
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is fixed here because getFavorites reads by index 0 to 6; vId as primary
        // key is what lets a second save of one video replace the first.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (vId TEXT PRIMARY KEY, videoType TEXT, VideoId TEXT,"
                + " VideoName TEXT, Duration TEXT, CategoryName TEXT, ImageUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Saving a video again replaces its row.
    public void addFavorite(ItemVideo video) {
        ContentValues values = new ContentValues();
        values.put("vId", video.getId());
        values.put("videoType", video.getVideoType());
        values.put("VideoId", video.getVideoId());
        values.put("VideoName", video.getVideoName());
        values.put("Duration", video.getDuration());
        values.put("CategoryName", video.getCategoryName());
        values.put("ImageUrl", video.getImageUrl());
        // A clash on vId deletes the old row and inserts this one, keeping one row per id; getters
        // that return null store SQL NULL.
        getWritableDatabase().insertWithOnConflict(TABLE_FAVORITE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<ItemFavorite> getFavorites() {
        List<ItemFavorite> favorites = new ArrayList<>();
        // A null column list returns all columns in table order, matching the indexes below; with
        // no ORDER BY, row order is whatever SQLite returns.
        Cursor cursor = getReadableDatabase().query(TABLE_FAVORITE, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ItemFavorite favorite = new ItemFavorite();
            favorite.setVId(cursor.getString(0));
            favorite.setVideoType(cursor.getString(1));
            favorite.setVideoId(cursor.getString(2));
            favorite.setVideoName(cursor.getString(3));
            favorite.setDuration(cursor.getString(4));
            favorite.setCategoryName(cursor.getString(5));
            favorite.setImageUrl(cursor.getString(6));
            favorites.add(favorite);
        }
        // Closed after the loop; an empty table skips the loop and yields an empty list.
        cursor.close();
        return favorites;
    }
}
