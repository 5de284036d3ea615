/*
 * Supplies one square ImageView per Emojicon for a grid and loads each image from the emoji's
 * resource id through QfImage. Each cell is one eleventh of the given screen width. The
 * constructor sets the data list and width, and refresh replaces them. Views are recycled through
 * a ViewHolder stored in each view's tag, so only the image changes when a cell is reused.
 */
package com.pelmevex.app70702.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelmevex.app70702.emoji.model.Emojicon;
import com.qianfan.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情九宫格adapter
 */
public class EmojiGridAdapter extends BaseAdapter {
    private final Context cxt;
    private List<Emojicon> datas;
    private int mScreenWidth;


    @Override
    public long getItemId(int position) {
        return 0;
    }

    public EmojiGridAdapter(Context context, List<Emojicon> datas, int screenWidth) {
        this.cxt = context;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        this.datas = datas == null ? new ArrayList<Emojicon>(0) : datas;
        this.mScreenWidth = screenWidth;
    }

    /**
     * A new width only affects cells created after this call; recycled views keep the size they
     * were built with.
     */
    public void refresh(List<Emojicon> datas, int screenWidth) {
        this.datas = datas == null ? new ArrayList<Emojicon>(0) : datas;
        notifyDataSetChanged();
        this.mScreenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            ImageView imageView = new ImageView(cxt);
            // Integer division sets the cell size, e.g. a width of 1080 gives 98 by 98 pixels,
            // leaving 78 for the image inside the 10-pixel padding on each side.
            AbsListView.LayoutParams params = new AbsListView
                    .LayoutParams(mScreenWidth / 11, mScreenWidth / 11);
            imageView.setLayoutParams(params);
            imageView.setPadding(10, 10, 10, 10);
            holder.simpleDraweeView = imageView;
            convertView = imageView;
            convertView.setTag(holder);
        } else {
            // The holder was stored in the tag when this view was first built, so the cast always
            // finds the same ImageView.
            holder = (ViewHolder) convertView.getTag();
        }
        Emojicon data = datas.get(position);
        QfImage.INSTANCE.loadImage(holder.simpleDraweeView, data.getResId());
        return convertView;
    }

    private static class ViewHolder {
        ImageView simpleDraweeView;
    }
}
