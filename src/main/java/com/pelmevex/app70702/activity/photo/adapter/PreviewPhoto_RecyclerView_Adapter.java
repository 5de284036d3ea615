/*
 * Shows the selected images as square thumbnails in a RecyclerView. A border view marks the
 * selected position, and a shaped overlay covers each entry whose isChoose() is false. A click
 * reports its bound position to the listener. setSelectedPosition and setItems rebind every row
 * through notifyDataSetChanged. Each holder sizes its three stacked views to 14.4% of the screen
 * width.
 */
package com.pelmevex.app70702.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.photo.SelectImageEntity;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import device.ScreenUtil;

/**
 * 选择照片预览正图
 */
public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {

    public Context context;
    public List<SelectImageEntity> items;
    /**
     * Starts at 0, so the first item shows the border until setSelectedPosition is called.
     */
    public int selectedPosition;
    public OnItemClickListener listener;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> items) {
        this.context = context;
        // A null list is replaced by an empty one, so binding and counting always have a list to
        // read.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    @NonNull
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoViewHolder holder = new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        final String url = items.get(position).getPath();
        // Visibility is set in both branches because holders are recycled; a holder that showed
        // the border for another row must have it cleared.
        if (selectedPosition == position) {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.GONE);
        }

        // Items that are not chosen get the overlay drawable on top of the thumbnail, and chosen
        // ones hide it, again covering recycled holders both ways.
        if (!items.get(position).isChoose()) {
            PhotoViewHolder.getTopView(holder).setVisibility(View.VISIBLE);
            PhotoViewHolder.getTopView(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            PhotoViewHolder.getTopView(holder).setVisibility(View.GONE);
        }

        // Thumbnails are requested at 200 by 200 pixels, with the same placeholder and error
        // image.
        ImageOptions options = ImageOptions.Companion.placeholder(R.mipmap.pictures_no).
                error(R.mipmap.pictures_no).size(200, 200).build();
        ImageLoader.INSTANCE.load(PhotoViewHolder.getImageView(holder), items.get(position).getPath(), options);

        // A new click listener is attached on each bind, capturing that bind's position. The
        // position stays correct because each change made through this adapter rebinds all rows.
        PhotoViewHolder.getImageView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View topView;
        public View borderView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            // The cast requires the image view's parent in the layout to be a FrameLayout. The
            // side is 14.4% of ScreenUtil.screenWidth, truncated to an int: a width of 1080 gives
            // 155.52, so 155 px.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.width = params.height = (int) (ScreenUtil.screenWidth * 0.144);
            imageView.setLayoutParams(params);
            // The same params object is given to the overlay and border views, so all three cover
            // the same square.
            topView.setLayoutParams(params);
            borderView.setLayoutParams(params);
        }


        public static ImageView getImageView(PhotoViewHolder holder) {
            return holder.imageView;
        }

        public static View getBorderView(PhotoViewHolder holder) {
            return holder.borderView;
        }

        public static View getTopView(PhotoViewHolder holder) {
            return holder.topView;
        }
    }

    /**
     * 第几个item被选中
     */
    public void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds every row, which moves the border from the old position to
        // the new one.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setItems(List<SelectImageEntity> items) {
        // null is ignored and the current list is kept.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public static OnItemClickListener getListener(PreviewPhoto_RecyclerView_Adapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
