/*
 * Renders one feed row that looks like a search box: a rounded grey bar filled with the hot-search
 * keywords of the entity it was built with. onCreateViewHolder builds the frame and the bar once.
 * onQfBindViewHolder refills the bar with one tappable word per keyword each time the row is
 * bound. A tap turns that word into a search intent through PowerfulSearchUtils and starts it from
 * the stored context.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.powerfusearch.PowerfulSearchUtils;
import com.pelmevex.app70702.powerfusearch.entity.InfoFlowTopSearchEntity;

/**
 * The search box at the top of a feed (module 2203; the feed adds it only when there are hot
 * searches): the hot searches are its hint, and a tap on one opens the app's search screen
 * (PowerfulSearchUtils.buildSearchIntent) with it as the keyword. The first commit lacks this class.
 */
public class InfoFlowTopSearchAdapter extends QfModuleAdapter<InfoFlowTopSearchEntity, BaseViewHolder> {

    /**
     * Used both to build every view and to start the search screen when a word is tapped.
     */
    private final Context mContext;
    private final RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * The only data source; getBindData returns this same object.
     */
    private final InfoFlowTopSearchEntity mEntity;

    public InfoFlowTopSearchAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, InfoFlowTopSearchEntity entity) {
        mContext = context;
        mRecycledViewPool = recycledViewPool;
        mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are in dp, turned into pixels by density and truncated by the int cast. At density
        // 3 the 14 dp side padding is 42 px and the bar is 96 px tall.
        float density = mContext.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.setPadding((int) (14 * density), (int) (8 * density), (int) (14 * density), (int) (8 * density));
        LinearLayout box = new LinearLayout(mContext);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(16 * density);
        box.setBackground(background);
        // The bar must stay the frame's first child, because the bind step finds it with
        // getChildAt(0).
        frame.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
        return new BaseViewHolder(frame);
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int offsetTotal) {
        // Relies on the view tree from onCreateViewHolder: a FrameLayout whose child 0 is the bar.
        LinearLayout box = (LinearLayout) ((FrameLayout) holder.itemView).getChildAt(0);
        // A recycled holder still carries the words of its last bind; clearing first keeps them
        // from piling up.
        box.removeAllViews();
        // Words are laid out left to right in list order, each with 12 dp on its right as the gap
        // to the next.
        for (InfoFlowTopSearchEntity.ItemsBean item : mEntity.getItems()) {
            TextView word = new TextView(mContext);
            word.setText(item.getKeyword());
            word.setTextColor(0xFF999999);
            word.setPadding(0, 0, (int) (12 * mContext.getResources().getDisplayMetrics().density), 0);
            word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = PowerfulSearchUtils.INSTANCE.buildSearchIntent(mContext, item.getKeyword());
                    // No activity starts when the search intent is null or names no component, so
                    // such a tap does nothing.
                    if (intent != null && intent.getComponent() != null) {
                        mContext.startActivity(intent);
                    }
                }
            });
            box.addView(word);
        }
    }

    @Override
    public InfoFlowTopSearchEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the number of keywords.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, so the shared recycled view pool hands this row only holders of this
        // type.
        return 1037;
    }
}
