/*
 * init, called once, keeps the pager, gives it the adapter and jumps to the loop's middle at item
 * 0. With two or more items the pager sees real * LOOP pages, each folding to an item by modulo;
 * with zero or one item there is no loop. Every page is a new FrameLayout holding the picture and
 * three marks, filled by the subclass hooks. Each page is removed when the pager destroys it, so
 * no views are reused.
 */
package com.cyrofen.base.autoviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of an {@link AutoViewPager}: one picture per item, in an endless loop (the pager's
 * page i shows item i % count). Each page has the picture, an "ad" mark, a gif mark and a close
 * mark at the top right; subclasses load the picture and decide which marks show. The first
 * commit lacks this class.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    /** Pages on either side of the start, enough that the loop never reaches an end in use. */
    private static final int LOOP = 10000;

    private final Context mContext;
    private final List<T> mItems;
    /**
     * Null until init, so setCurrentPosition does nothing before then.
     */
    private AutoViewPager mViewPager;

    public AutoPagerAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    public abstract void loadImage(ImageView imageView, int position, T item);

    public abstract void showAd(ImageView adView, T item);

    public abstract void showIconGif(ImageView iconView, T item);

    public abstract void showCloseAd(ImageView closeAdView, T item);

    /** The number of items (the loop repeats them). */
    public int getRealCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /** Attaches the adapter to the pager and shows the first item. */
    public void init(AutoViewPager viewPager, AutoPagerAdapter<T> adapter) {
        mViewPager = viewPager;
        viewPager.setAdapter(adapter);
        setCurrentPosition(0);
    }

    /** Shows the page of this pager position, or of the first item when it is out of the loop. */
    public void setCurrentPosition(int position) {
        if (mViewPager == null || getRealCount() == 0) {
            return;
        }
        // Position 0 and anything at or past getCount() count as outside. 3 items give 30000
        // pages, whose middle 15000 leaves remainder 0 by 3, so page 15000 shows item 0, far from
        // both ends.
        if (position <= 0 || position >= getCount()) {
            // The middle of the loop, at the first item, so the user can swipe either way.
            position = getCount() / 2 - (getCount() / 2) % getRealCount();
        }
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOP;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With no items getCount is 0, so the pager asks for no page and this modulo never divides
        // by zero.
        int realPosition = position % getRealCount();
        T item = mItems.get(realPosition);
        FrameLayout page = new FrameLayout(mContext);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView ad = new ImageView(mContext);
        ImageView gif = new ImageView(mContext);
        ImageView close = new ImageView(mContext);
        ad.setImageResource(android.R.drawable.ic_dialog_info);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The marks are 16 dp, e.g. 48 px at density 3. The ad mark sits at the bottom end and the
        // gif mark at the top start.
        int mark = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        page.addView(ad, new FrameLayout.LayoutParams(mark, mark, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        page.addView(gif, new FrameLayout.LayoutParams(mark, mark, android.view.Gravity.TOP | android.view.Gravity.START));
        page.addView(close, new FrameLayout.LayoutParams(mark, mark, android.view.Gravity.TOP | android.view.Gravity.END));
        // The hooks run after all views are in the page, so a subclass can set each mark's picture
        // and visibility.
        loadImage(image, realPosition, item);
        showAd(ad, item);
        showIconGif(gif, item);
        showCloseAd(close, item);
        container.addView(page);
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
