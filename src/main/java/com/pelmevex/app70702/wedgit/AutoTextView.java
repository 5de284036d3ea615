/*
 * Rotates its children on a timer, switching every 3000 ms with marquee in and out animations
 * loaded in init. setViews(List<View>) replaces all children with the given views. setViews(data,
 * provider) keeps the existing children, adds or removes views until their number matches the
 * data, then rebinds every item. setDatas uses the provider path to show plain one-line titles. A
 * listener registered on the in animation reports each switch.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelmevex.app70702.R;

import java.util.List;

/**
 * 标签控件，用于滚动展示，比较简单，就是一个ViewFlipper
 */
public class AutoTextView extends ViewFlipper {

    private Context mContext;

    /**
     * Set through setOnViewChangedListener and called from the in animation's start callback.
     */
    private OnViewChangedListener mOnViewChangedListener;

    // 是否使用自定义的动画时间
    private boolean isSetAnimDuration = false;
    // 自动切换时间
    private int interval = 3000;
    // 动画的时间，isSetAnimDuration为true时才有效果
    private int animDuration = 500;

    /**
     * This is the only constructor, so the view has to be built with an AttributeSet, for example
     * when it is inflated from XML.
     */
    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;

        // 设置自动切换时间
        setFlipInterval(interval);

        // 设置上下切换效果
        Animation anim_in =
                AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        // The loaded animations keep their XML duration unless isSetAnimDuration is true.
        if (isSetAnimDuration) anim_in.setDuration(animDuration);
        setInAnimation(anim_in);
        Animation anim_out =
                AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) anim_out.setDuration(animDuration);
        setOutAnimation(anim_out);
    }

    /**
     * 直接设置view
     *
     * @param views 直接设置的view
     */
    public void setViews(List<View> views) {
        // A null or empty list leaves the current children and flipping as they were.
        if (views == null || views.size() == 0) return;

        // 移除
        removeAllViews();

        // 添加
        for (int i = 0; i < views.size(); ++i) {
            addView(views.get(i));
        }

        //如果大于一个则自动切换
        if (views.size() > 1) {
            // A single view is just shown; flipping starts only when there is something to switch
            // to.
            startFlipping();
        }
    }

    /**
     * 通过TextView显示简单的标签
     *
     * @param titles 要显示的标签
     */
    public void setDatas(List<String> titles) {
        setViews(titles, new LayoutProvider<String>() {
            @Override
            public View getItemLayout(int position, String title) {
                TextView textView = new TextView(mContext);
                textView.setText(TextUtils.isEmpty(title) ? "" : title);
                textView.setTextSize(14);
                textView.setMaxLines(1);
                // Nine ems wide, one line and an end ellipsis, so a longer title is cut off.
                textView.setEms(9);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                return textView;
            }

            @Override
            public void bindData(View view, String title) {
                // The check skips children that are not TextViews, for example views added through
                // setViews(List<View>).
                if (view instanceof TextView) {
                    ((TextView) view).setText(TextUtils.isEmpty(title) ? "" : title);
                }
            }
        });
    }

    /**
     * 按数据数量补足或移除子布局，并绑定数据
     *
     * @param data  要显示的数据
     * @param layoutProvider 填充布局并绑定数据的接口
     */
    public <T> void setViews(List<T> data, LayoutProvider<T> layoutProvider) {
        // A null or empty list keeps whatever children are already there.
        if (data == null || data.size() == 0) return;

        int childCount = getChildCount();
        // Example: with 2 children and 5 items, views are created for positions 2, 3 and 4. With 5
        // children and 2 items, children 4 and then 3 are removed, working from the end down.
        if (childCount < data.size()) {
            for (int i = childCount; i < data.size(); ++i) {
                addView(layoutProvider.getItemLayout(i, data.get(i)), i);
            }
        } else if (childCount > data.size()) {
            for (int i = childCount - 1; i >= data.size(); --i) {
                removeViewAt(i);
            }
        }
        // 绑定数据
        for (int i = 0; i < data.size(); i++) {
            // Every item is bound here, including the ones whose views were just created from that
            // same item.
            layoutProvider.bindData(getChildAt(i), data.get(i));
        }

        // Unlike setViews(List<View>), this starts flipping even when there is only one child.
        if (getChildCount() > 0) {
            // 开启自动轮播
            startFlipping();
        }
    }

    /**
     * 设置变化监听
     */
    public void setOnViewChangedListener(OnViewChangedListener onViewChangedListener) {
        mOnViewChangedListener = onViewChangedListener;

        // The listener is attached to the in animation set in init, and it replaces any listener
        // already on that animation. Passing null means the next switch throws when the callback
        // runs.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mOnViewChangedListener.onViewChanged(getCurrentView());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * getItemLayout is called only for positions that have no child yet; bindData is called for
     * every item on each setViews call.
     */
    public interface LayoutProvider<T> {
        View getItemLayout(int position, T data);

        void bindData(View view, T data);
    }

    public interface OnViewChangedListener {
        void onViewChanged(View v);
    }
}
