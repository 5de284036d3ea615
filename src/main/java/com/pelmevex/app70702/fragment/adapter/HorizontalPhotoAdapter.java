/*
 * Shows a profile's photos in a horizontal RecyclerView. Each item loads its image from the
 * photo's URL. Taps are forwarded to an optional listener as the item's current adapter position.
 * The adapter reads from the list it was given, so changes to that list appear only after the
 * owner notifies the adapter.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app70702.R;
import com.wangjing.imageloader.ImageLoader;

import java.util.List;

/** A profile's dating photos in a row; tapping one tells the listener its position. */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoHolder> {

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    private final Context context;
    private final List<PhotoInfoEntity> photos;
    /**
     * Can be null. Taps are then ignored, and the listener can be set or replaced at any time,
     * even after binding.
     */
    private OnPhotoClickListener onPhotoClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.onPhotoClickListener = listener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // Assumes position is within the list. getItemCount reports 0 for a null list, so no bind
        // happens in that case.
        PhotoInfoEntity photo = photos.get(position);
        ImageLoader.load(holder.image, photo.getUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickListener != null) {
                    // The position is read when the tap happens, not when the item was bound. This
                    // keeps it correct after inserts or removals. It is RecyclerView.NO_POSITION
                    // if the holder is no longer bound, and that value is passed on unchanged.
                    onPhotoClickListener.onPhotoClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain an ImageView with this id.
            image = itemView.findViewById(R.id.iv_photo);
        }
    }
}
