/*
 * Builds a RecyclerView list of videos with optional native ad rows, where every position that is
 * a nonzero multiple of LIST_COUNT_TO_DISPLAY_NATIVE_AD is an ad. getItemCount, getItemViewType
 * and videoIndex must agree on this layout: the count sets how many rows exist, getItemViewType
 * marks each row ITEM or NATIVE_AD, and videoIndex turns a row position into a list index. Item
 * rows get text and a type-dependent thumbnail and open ActivityVideoDetail when tapped. Ad rows
 * load a fresh AdRequest into a NativeExpressAdView. With ENABLE_NATIVE_ADS false, positions map
 * one to one onto the list.
 */
package com.galtara.beautytipshairstylesvideo.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtara.beautytipshairstylesvideo.Config;
import com.galtara.beautytipshairstylesvideo.R;
import com.galtara.beautytipshairstylesvideo.activities.ActivityVideoDetail;
import com.galtara.beautytipshairstylesvideo.activities.MainActivity;
import com.galtara.beautytipshairstylesvideo.json.JsonConfig;
import com.galtara.beautytipshairstylesvideo.models.ItemVideo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows videos with native ad rows mixed in by position. An ad row is inserted before the video at
 * that index, so the item count is the list size plus the ad rows.
 */
public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.ViewHolder> {

    int[] viewTypes;
    private Context context;
    private List<ItemVideo> arrayItemVideo;
    /**
     * Overwritten by every bind and every click, so it holds whichever video was touched last, not
     * the video of a given row.
     */
    ItemVideo itemVideo;
    private static final int ITEM = 0;
    private static final int NATIVE_AD = 1;

    public AdapterVideo(Context context, List<ItemVideo> arrayItemVideo, int[] viewTypes) {
        this.context = context;
        this.arrayItemVideo = arrayItemVideo;
        this.viewTypes = viewTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewHolder holder = null;
        if (viewType == ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_video_list, parent, false);
            holder = new ItemViewHolder(v);
        } else if (viewType == NATIVE_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_native_ad, parent, false);
            holder = new AdViewHolder(v);
        }
        // getItemViewType only returns ITEM or NATIVE_AD, so holder is always set here.
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Dispatches on the type getItemViewType gave this row when the holder was created, so
        // each cast below matches the holder class built in onCreateViewHolder.
        if(viewHolder.getItemViewType() == ITEM) {

            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Converts the adapter position into a list index; using the position directly would
            // skip one video for each ad row above it.
            itemVideo = arrayItemVideo.get(videoIndex(position));

            Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
            holder.name.setTypeface(face);
            holder.time.setTypeface(face);
            holder.category.setTypeface(face);

            if (itemVideo.getVideoType() != null && itemVideo.getVideoType().equals("server")) {
                Picasso.with(context)
                        .load(Config.SERVER_URL + "/upload/thumbs/" + itemVideo.getImageUrl())
                        .placeholder(R.drawable.ic_thumbnail)
                        .into(holder.image);
            }
            else if (itemVideo.getVideoType() != null && itemVideo.getVideoType().equals("youtube")) {
                Picasso.with(context)
                        .load("http://img.youtube.com/vi/" + itemVideo.getVideoId() + "/mqdefault.jpg")
                        .placeholder(R.drawable.ic_thumbnail)
                        .into(holder.image);
            }
            else if(itemVideo.getVideoType() != null && itemVideo.getVideoType().equals("dailymotion")) {
                Picasso.with(context)
                        .load("http://www.dailymotion.com/thumbnail/video/" + itemVideo.getVideoId())
                        .placeholder(R.drawable.ic_thumbnail)
                        .into(holder.image);
            }
            else {
                Picasso.with(context)
                        .load(Config.SERVER_URL + "/upload/thumbs/" + itemVideo.getImageUrl())
                        .placeholder(R.drawable.ic_thumbnail)
                        .into(holder.image);
            }

            holder.name.setText(itemVideo.getVideoName());
            holder.time.setText(itemVideo.getDuration());
            holder.category.setText(itemVideo.getCategoryName());

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reloads the video by the position captured at bind time, because the shared
                    // itemVideo field may now hold another row's video.
                    itemVideo = arrayItemVideo.get(videoIndex(position));
                    // getId must be a decimal integer string, or parseInt throws
                    // NumberFormatException before the detail screen starts.
                    int pos = Integer.parseInt(itemVideo.getId());
                    Intent intent = new Intent(context, ActivityVideoDetail.class);
                    intent.putExtra("POSITION", pos);
                    // The detail screen gets the id both as the parsed int extra and as this raw
                    // string in a static field; the static MainActivity instance below must be
                    // non-null.
                    JsonConfig.VIDEO_ITEM_ID = itemVideo.getId();
                    context.startActivity(intent);
                    MainActivity.mainActivity.showInterstitialAds();
                }
            });
        }
        else if(viewHolder.getItemViewType() == NATIVE_AD) { //ADS
            // Every bind, including a rebind of a recycled ad row, builds a default request and
            // loads the ad view again.
            AdViewHolder holder = (AdViewHolder) viewHolder;
            AdRequest adRequest = new AdRequest.Builder().build();
            holder.adView.loadAd(adRequest);
        }

    }

    @Override
    public int getItemCount() {
        // Adds one ad row per six videos after the first: with a setting of 7, 13 videos give 13 +
        // 12 / 6 = 15 rows, with ads at 7 and 14, and 0 videos give 0 because (0 - 1) / 6
        // truncates to 0; the setting must be at least 2, or the divisor is zero.
        return Config.ENABLE_NATIVE_ADS ? arrayItemVideo.size() + (arrayItemVideo.size() - 1) / (Config.LIST_COUNT_TO_DISPLAY_NATIVE_AD - 1) : arrayItemVideo.size();
    }

    // The list index of the video at this position, less the ad rows above it.
    private int videoIndex(int position) {
        // With a setting of 7, position 8 gives 8 - 1 = 7, and the ad rows at 7 and 14 map to 6
        // and 12, the videos just before them.
        return Config.ENABLE_NATIVE_ADS ? position - position / Config.LIST_COUNT_TO_DISPLAY_NATIVE_AD : position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 would also pass the modulo test, so the position > 1 check keeps the list
        // from opening with an ad; with a setting of 7, positions 7 and 14 are ads and 6 and 8 are
        // items. The video lookup runs first and needs videoIndex(position) to fall inside the
        // list, which getItemCount keeps true. A null entry or disabled ads give ITEM.
        return arrayItemVideo.get(videoIndex(position)) != null && Config.ENABLE_NATIVE_ADS ? position > 1 && position % Config.LIST_COUNT_TO_DISPLAY_NATIVE_AD == 0 ? NATIVE_AD : ITEM : ITEM;
    }

    private class ItemViewHolder extends AdapterVideo.ViewHolder {
        public TextView name;
        public TextView time;
        public ImageView image;
        public TextView category;
        public LinearLayout linearLayout;

        ItemViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.picture);
            name = (TextView) view.findViewById(R.id.text);
            time = (TextView) view.findViewById(R.id.second);
            category = (TextView) view.findViewById(R.id.text_category);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Holds the NativeExpressAdView found by id nativeAdView in lsv_item_native_ad.
     */
    private class AdViewHolder extends AdapterVideo.ViewHolder {
        NativeExpressAdView adView;

        public AdViewHolder(View v) {
            super(v);
            adView = (NativeExpressAdView)v.findViewById(R.id.nativeAdView);
        }

    }

    /**
     * Shared base type so that one adapter type parameter covers both row kinds and
     * onBindViewHolder can cast by view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

}
