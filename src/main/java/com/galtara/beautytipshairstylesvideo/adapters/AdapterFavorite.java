/*
 * Binds a list of saved favorite videos into RecyclerView rows. onCreateViewHolder inflates the
 * video-row layout, and ViewHolder keeps its views. onBindViewHolder fills in the name, duration,
 * category and a thumbnail whose URL depends on the video type. Tapping a row parses the
 * favorite's id as an integer and passes it as the POSITION extra to ActivityVideoDetail. It also
 * stores the raw id in the static JsonConfig.VIDEO_ITEM_ID, then asks the static MainActivity
 * instance to show interstitial ads. The list is kept by reference, so getItemCount reflects
 * whatever the caller's list holds.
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
import com.galtara.beautytipshairstylesvideo.models.ItemFavorite;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends RecyclerView.Adapter<AdapterFavorite.ViewHolder> {

    private Context context;
    private List<ItemFavorite> arrayItemFavorite;
    /**
     * Overwritten by every bind and every click, so it holds whichever item was touched last
     * rather than the item of any one row.
     */
    ItemFavorite itemFavorite;

    public AdapterFavorite(Context context, List<ItemFavorite> arrayItemFavorite) {
        this.context = context;
        this.arrayItemFavorite = arrayItemFavorite;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_video_list, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        itemFavorite = arrayItemFavorite.get(position);

        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
        holder.name.setTypeface(face);
        holder.time.setTypeface(face);
        holder.category.setTypeface(face);

        if (itemFavorite.getVideoType() != null && itemFavorite.getVideoType().equals("server")) {
            Picasso.with(context)
                    .load(Config.SERVER_URL + "/upload/thumbs/" + itemFavorite.getImageUrl())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holder.image);
        }
        else if(itemFavorite.getVideoType() != null && itemFavorite.getVideoType().equals("youtube")) {
            Picasso.with(context)
                    .load("http://img.youtube.com/vi/" + itemFavorite.getVideoId() + "/mqdefault.jpg")
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holder.image);
        }
        else if(itemFavorite.getVideoType() != null && itemFavorite.getVideoType().equals("dailymotion")) {
            Picasso.with(context)
                    .load("http://www.dailymotion.com/thumbnail/video/" + itemFavorite.getVideoId())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holder.image);
        }
        else {
            // A null or unrecognised type falls back to the same server thumbnail path used for
            // "server".
            Picasso.with(context)
                    .load(Config.SERVER_URL + "/upload/thumbs/" + itemFavorite.getImageUrl())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holder.image);
        }

        holder.name.setText(itemFavorite.getVideoName());
        holder.time.setText(itemFavorite.getDuration());
        holder.category.setText(itemFavorite.getCategoryName());

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the item by the position captured at bind time, because the shared
                // itemFavorite field may by now hold another row's item.
                itemFavorite = arrayItemFavorite.get(position);
                // The id must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException before any screen is started.
                int pos = Integer.parseInt(itemFavorite.getVId());
                Intent intent = new Intent(context, ActivityVideoDetail.class);
                intent.putExtra("POSITION", pos);
                // The detail screen gets the id two ways: as the parsed int extra and as the raw
                // string in this static field.
                JsonConfig.VIDEO_ITEM_ID = itemFavorite.getVId();
                context.startActivity(intent);
                // Runs after startActivity and needs MainActivity.mainActivity to be non-null, or
                // the click throws.
                MainActivity.mainActivity.showInterstitialAds();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayItemFavorite.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView time;
        public ImageView image;
        public TextView category;
        public LinearLayout linearLayout;

        /**
         * Finds the row views once by id in lsv_item_video_list so that later binds can reuse
         * them.
         */
        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.picture);
            name = (TextView) view.findViewById(R.id.text);
            time = (TextView) view.findViewById(R.id.second);
            category = (TextView) view.findViewById(R.id.text_category);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }

    }

}
