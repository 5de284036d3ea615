package com.pelmevex.app70702.newforum.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.Collections;
import java.util.List;

/**
 * The pictures of one text-and-image block in the thread editor, in a grid that a long press
 * reorders (ChooseImageTouchCallback); the block's attaches list is the one shown and reordered.
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ChooseImageTouchCallback.ItemTouchAdapter {
    private final Context context;
    private final ForumItemEntity entity;
    private List<CommonAttachEntity> attaches;

    public AddImageAdapter(Context context, List<CommonAttachEntity> attaches, ForumItemEntity entity) {
        this.context = context;
        this.attaches = attaches;
        this.entity = entity;
    }

    public void updateData(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = DensityUtil.dp2px(context, 80);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.load((ImageView) holder.itemView, attaches.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return attaches == null ? 0 : attaches.size();
    }

    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder holder) {
        Collections.swap(attaches, srcPosition, targetPosition);
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onSwiped(int position) {
        attaches.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {
    }
}
