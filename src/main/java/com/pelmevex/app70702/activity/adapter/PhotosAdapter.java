/*
 * Shows the profile editor's photo tiles from the list passed to the constructor. That list is
 * held by reference and read on each bind, so the caller changes it and then notifies the adapter.
 * onCreateViewHolder forces each inflated tile to an itemSize square, and onBindViewHolder shows
 * either the add marker or the photo. The handler is only stored and returned by getHandler.
 */
package com.pelmevex.app70702.activity.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app70702.R;
import com.wangjing.imageloader.ImageLoader;

import java.util.List;

/**
 * The profile editor's photo row: the "ADD" tile (url "ADD") and the photos, each a square of a
 * quarter of the screen width. A photo picked on the device shows from its local path until it
 * is uploaded. The handler is the editor's, for the messages its photo work sends.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoHolder> {
    public static final String ADD = "ADD";

    private final int layoutResId;
    private final int itemSize;
    private final List<PhotoInfoEntity> photoList;
    private final Handler handler;

    public PhotosAdapter(int layoutResId, int screenWidth, List<PhotoInfoEntity> photoList, Handler handler) {
        this.layoutResId = layoutResId;
        // Integer division drops the remainder: a width of 1080 gives 270 px, and so does 1081.
        this.itemSize = screenWidth / 4;
        this.photoList = photoList;
        this.handler = handler;
    }

    public List<PhotoInfoEntity> getPhotoList() {
        return photoList;
    }

    public Handler getHandler() {
        return handler;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // Reads the layout params that inflating against the parent produced and overrides only
        // their width and height.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        view.setLayoutParams(lp);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoInfoEntity photo = photoList.get(position);
        if (ADD.equals(photo.getUrl())) {
            // Clears the image so that a recycled tile does not show an earlier photo behind the
            // add label.
            holder.image.setImageDrawable(null);
            holder.add.setVisibility(View.VISIBLE);
            return;
        }
        holder.add.setVisibility(View.GONE);
        // Prefers the local path; a null or empty loaclUrl falls back to the uploaded url.
        String source = TextUtils.isEmpty(photo.getLoaclUrl()) ? photo.getUrl() : photo.getLoaclUrl();
        ImageLoader.load(holder.image, source);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind ever reads it.
        return photoList == null ? 0 : photoList.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;

        PhotoHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            add = itemView.findViewById(R.id.tv_add);
        }
    }
}
