/*
 * Shows a list of recommended videos as thumbnails in a RecyclerView and opens a detail screen
 * when one is tapped. onCreateViewHolder inflates each row into a VideoViewHolder, which keeps a
 * reference to the row's image view. onBindViewHolder loads the item's image URL into that view
 * and attaches a click listener that starts PaiDetailActivity for the item. The list is stored by
 * reference rather than copied, so the row count always reflects its current contents.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;
import com.cyrofen.base.entity.pai.newpai.PaiRecommendVideoEntity;
import com.wangjing.utilslibrary.StringUtils;

import com.wangjing.imageloader.ImageOptions;
import com.wangjing.imageloader.ImageLoader;

import java.util.List;

public class VideoRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PaiRecommendVideoEntity> videoList;
    public Context context;
    public LayoutInflater inflater;

    public VideoRecommendAdapter(Context context, List<PaiRecommendVideoEntity> videoList) {
        this.context = context;
        this.videoList = videoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly here.
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The image loads only when the URL is non-empty; the placeholder and the error image
            // both use the same colour resource.
            if (!StringUtils.isEmpty(videoList.get(position).getImgUrl())) {
                ImageLoader.INSTANCE.loadImage(videoViewHolder.thumbnail, Uri.parse(videoList.get(position).getImgUrl()), ImageOptions.factory.builder().placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).build());
            }
            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PaiDetailActivity.class);
                    // The id is sent as a String (for example 42 becomes "42"), so the receiving
                    // screen must read the "id" extra as a string; the position is the one
                    // captured at bind time.
                    intent.putExtra("id", videoList.get(position).getId() + "");
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new VideoViewHolder(inflater.inflate(R.layout.item_video_recommend, parent, false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
        }
    }
}
