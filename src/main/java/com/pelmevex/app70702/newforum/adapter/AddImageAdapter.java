/*
 * Shows a block's pictures as 80dp square cells, plus one trailing add cell while there are fewer
 * than nine. The adapter works on the caller's list directly. Moves and swipes from the touch
 * callback reorder or remove entries in that list, and upload() appends new pictures to it before
 * the grid is redrawn. The add cell opens the photo picker, limited to the free slots.
 */
package com.pelmevex.app70702.newforum.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app70702.activity.photo.refactor.PictureSelector;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import photo.DataManager;
import photo.PhotoSelectCallback;

/**
 * The pictures of one text-and-image block in the thread editor, in a grid that a long press
 * reorders (ChooseImageTouchCallback); the block's attaches list is the one shown and reordered.
 * While it holds fewer than MAX pictures, a last cell adds more: the album's picks are uploaded
 * (PictureSelector, with a forum upload token, to the upload host) and join the list by their address.
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ChooseImageTouchCallback.ItemTouchAdapter {
    /** ChooseImageTouchCallback keeps the last cell fixed while fewer than 9 are shown. */
    private static final int MAX = 9;
    private final Context context;
    private final ForumItemEntity entity;
    /**
     * Shared with the caller, not copied, so every change made here shows up in the block's own
     * list.
     */
    private List<CommonAttachEntity> attaches;

    public AddImageAdapter(Context context, List<CommonAttachEntity> attaches, ForumItemEntity entity) {
        this.context = context;
        this.attaches = attaches;
        this.entity = entity;
    }

    /**
     * Replaces the shown list by reference and redraws everything; later moves and additions go to
     * the new list.
     */
    public void updateData(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // 80dp converted to pixels for the device's density, for example 240px at density 3.
        int size = DensityUtil.dp2px(context, 80);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position equal to the list size can only be the add cell, which exists only while the
        // size is below MAX.
        if (position == attaches.size()) {
            ((ImageView) holder.itemView).setImageResource(android.R.drawable.ic_input_add);
            holder.itemView.setOnClickListener(v -> pickImages());
            return;
        }
        // A recycled holder may have been the add cell, so its picker listener is cleared before a
        // picture is shown.
        holder.itemView.setOnClickListener(null);
        ImageLoader.load((ImageView) holder.itemView, attaches.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        int size = attaches == null ? 0 : attaches.size();
        // One extra cell for adding while there is room: 0 pictures give 1 cell, 8 give 9, and 9
        // give 9 with no add cell.
        return size < MAX ? size + 1 : size;
    }

    private void pickImages() {
        // The picker is capped at the free slots (6 pictures allow 3 more), so this path never
        // takes the list past MAX.
        DataManager.getInstance().setSelectType(DataManager.TYPE_IMAGE).setMaxCount(MAX - attaches.size()).start(new PhotoSelectCallback() {
            @Override
            public void onResult(List<FileEntity> files) {
                // The whole set is redrawn, because any number of pictures may have been appended
                // at the end.
                upload(files, attaches, () -> notifyDataSetChanged());
            }
        });
    }

    /** Uploads picked pictures (as the add cell does); they join attaches by their address, then done runs. */
    public static void upload(List<FileEntity> files, List<CommonAttachEntity> attaches, Runnable done) {
        // The selector gets its own copy of the picked files, and results come back only through
        // listener, not as a return value.
        PictureSelector selector = PictureSelector.create().setChoosePicModel(0).setNeedUpToQiNiu(Position.FORUM)
                .setSelectFiles(new ArrayList<>(files));
        selector.listener = uploaded -> {
            for (FileEntity file : uploaded) {
                CommonAttachEntity attach = new CommonAttachEntity();
                // The address is the response's host followed directly by its name, with no
                // separator added here.
                attach.setUrl(file.getFileResponse().host + file.getFileResponse().name);
                attach.setWidth(file.getWidth());
                attach.setHeight(file.getHeight());
                attaches.add(attach);
            }
            // done runs once, after all uploaded files have been appended, not once per file.
            done.run();
        };
        // The completion given here is empty, so the pictures are added only by listener.
        selector.commitAndCallBack(() -> {
        });
    }

    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder holder) {
        if (srcPosition < targetPosition) {
            // Moving down rotates the span left, so in [A,B,C,D] moving 1 to 3 gives [A,C,D,B].
            // Moving up rotates right, so 3 to 1 gives [A,D,B,C].
            Collections.rotate(attaches.subList(srcPosition, targetPosition + 1), -1);
        } else {
            Collections.rotate(attaches.subList(targetPosition, srcPosition + 1), 1);
        }
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Removes the picture from the shared list, so the block loses it too.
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
