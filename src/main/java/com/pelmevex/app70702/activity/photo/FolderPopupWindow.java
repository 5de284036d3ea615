/*
 * A popup listing the album's folders, each row with a cover image, a name and a count. Tapping a
 * row hands that FolderBean to the registered listener. The popup fills the screen's width and 70%
 * of its height. The adapter reads the same folders list the window was given, so the list must
 * not change while the popup is shown unless the ListView is told to refresh.
 */
package com.pelmevex.app70702.activity.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.photo.FolderBean;

import java.io.File;
import java.util.List;

/**
 * The album picker's folder list: each folder with its cover, name and count; picking one tells
 * the listener (which switches the grid to it).
 */
public class FolderPopupWindow extends PopupWindow {

    public interface OnFolderSelectedListener {
        void onFolderSelected(FolderBean folder);
    }

    /**
     * Held by reference and not copied; the adapter's counts and the click handler both index into
     * this same list.
     */
    private final List<FolderBean> folders;
    private OnFolderSelectedListener listener;

    public FolderPopupWindow(Context context, List<FolderBean> folders) {
        super(context);
        this.folders = folders;
        View content = LayoutInflater.from(context).inflate(R.layout.popup_photo_folder, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 70% of the display height in pixels, truncated; on a 2000 px tall screen
        // that is 1400 px.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.7f));
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it and
        // keeps key events such as back inside the popup.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        ListView listView = content.findViewById(R.id.lv_photo_folder);
        listView.setAdapter(new FolderAdapter(context));
        // The row position indexes folders directly because the ListView has no header rows. With
        // no listener set, a tap does nothing, and the popup does not dismiss itself here.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onFolderSelected(FolderPopupWindow.this.folders.get(position));
            }
        });
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    private class FolderAdapter extends BaseAdapter {
        private final Context context;

        FolderAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public FolderBean getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field of the row, the cover included, is set
            // again below.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_photo_folder, parent, false);
            FolderBean folder = getItem(position);
            ImageView cover = view.findViewById(R.id.iv_folder_cover);
            ((TextView) view.findViewById(R.id.tv_folder_name)).setText(folder.getName());
            ((TextView) view.findViewById(R.id.tv_folder_count)).setText(folder.getCount() + (folder.isVideo() ? "个" : "张"));
            String coverPath = folder.getFirstImgPath();
            // When the folder names no first image, its first file stands in as the cover; a
            // folder with a null or empty file list gets no cover.
            if (coverPath == null && folder.getAllFile() != null && !folder.getAllFile().isEmpty()) {
                coverPath = folder.getAllFile().get(0).getPath();
            }
            if (coverPath != null) {
                Glide.with(context).load(new File(coverPath)).centerCrop().into(cover);
            } else {
                // Clearing the image matters for recycled rows, which would otherwise keep showing
                // the previous folder's cover.
                cover.setImageDrawable(null);
            }
            return view;
        }
    }
}
