/*
 * Pages a list of image paths in a ViewPager as zoomable PhotoImageViews. Taps are reported by
 * position to the listener set through setListener. getItemPosition makes all pages rebuild on
 * each data change.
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
import com.pelmevex.app70702.photoview.PhotoImageView.PhotoImageView;

import preview.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    public Context context;

    public OnItemClickListener listener;

    public Activity activity;

    public Drawable loadingDrawable, blackDrawable;

    public List<String> paths;

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        loadingDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    @Override
    public int getCount() {
        // paths must not be null, because the constructor does not check it; its size is the page
        // count.
        return paths.size();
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
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is made from the context given to the constructor, not from the container. It
        // also serves as the page key for isViewFromObject.
        final PhotoImageView imageView = new PhotoImageView(context);
        imageView.loadImage(paths.get(position));
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // The position is the one captured when the page was built; taps are dropped while
                // no listener is set.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // Here addView is not wrapped in a try block, so an exception from it propagates to the
        // ViewPager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so after notifyDataSetChanged the ViewPager destroys and
        // re-creates all pages, picking up edits to paths.
        return POSITION_NONE;
    }

    public static OnItemClickListener getListener(SelectPhotoAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
