/*
 * Pages the selected images in a ViewPager as zoomable PhotoImageViews, each loaded from its
 * entity's path. A tap passes the page's position to the listener set through setListener.
 * getItemPosition makes every page rebuild whenever the data set changes.
 */
package com.pelmevex.app70702.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.photo.SelectImageEntity;
import com.pelmevex.app70702.photoview.PhotoImageView.PhotoImageView;

import preview.OnTapListener;

import java.util.List;

/**
 * 预览
 */
public class PreviewPhotoAdapter extends PagerAdapter {
    public Context context;
    public Drawable loadingDrawable, backgroundDrawable;
    public List<SelectImageEntity> entities;
    public OnItemClickListener listener;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> selectImageEntities) {
        this.context = context;
        this.entities = selectImageEntities;
        loadingDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Built with the container's context, each page is a single image view, which is also the
        // key object for isViewFromObject.
        PhotoImageView imageView = new PhotoImageView(container.getContext());
        imageView.loadImage(entities.get(position).getPath());
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // position is fixed when the page is built; the null check drops taps until a
                // listener has been set.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // An exception from addView is printed and swallowed, and the view is still returned as
        // the page.
        try {
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no page keeps its place, so notifyDataSetChanged
        // destroys and rebuilds every page, and removals or reorderings in entities then show up.
        return POSITION_NONE;
    }

    /**
     * Static accessor for listener; it returns null until setListener is called.
     */
    public static OnItemClickListener getListener(PreviewPhotoAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
