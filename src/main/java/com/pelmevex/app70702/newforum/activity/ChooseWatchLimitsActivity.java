/*
 * Lets the user pick who may view the thread from the show_range list in ForumPublishDataManager's
 * publishInitConfig, and returns the chosen range's type string to the editor. The editor's
 * current type comes in as the show_range extra and is held in showRange. That field both marks
 * the highlighted row and is the value returned. The callback waits in a static field, and the
 * rows are plain TextViews built in code by an inline adapter.
 */
package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.entity.ShowRangeBean;
import com.pelmevex.app70702.newforum.utils.ForumPublishDataManager;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import callback.DataCallback;

/**
 * Who may see the thread (查看权限): the ranges of the board's publish settings, the editor's
 * current one chosen; 完成 hands the chosen range's type back to the editor. The first commit
 * lacks it but holds its binding (ChooseWatchLimitsActivity_ViewBinding): a minimal screen with
 * the binding's views.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {
    TextView tvFinish;
    TextView tvTitle;
    TextView tvComplete;
    RelativeLayout rlTitleBar;
    RecyclerView recyclerView;

    /**
     * Static so the launching screen's callback reaches this instance; a newer navToActivity
     * replaces it.
     */
    private static DataCallback<String> mCallBack;
    private String showRange;

    public static void navToActivity(Context context, String showRange, DataCallback<String> callback) {
        mCallBack = callback;
        Intent intent = new Intent(context, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", showRange);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_watch_limits);
        ButterKnife.bind(this);
        showRange = getIntent().getStringExtra("show_range");
        // Read from the shared publish config; a null show_range list yields no rows.
        List<ShowRangeBean> ranges = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int padding = DensityUtil.dp2px(parent.getContext(), 12);
                row.setPadding(padding, padding, padding, padding);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ShowRangeBean range = ranges.get(position);
                TextView row = (TextView) holder.itemView;
                row.setText(range.title);
                // Ranges are matched by type, not position, so a showRange that no range has
                // highlights nothing and is returned unchanged.
                row.setTextColor(range.type.equals(showRange) ? Color.parseColor("#FF5C5C") : Color.parseColor("#333333"));
                row.setOnClickListener(v -> {
                    showRange = range.type;
                    // A full rebind clears the old highlight and paints the new one.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return ranges == null ? 0 : ranges.size();
            }
        });
    }

    public void onViewClicked(View view) {
        // Only tv_complete answers the editor; any other view closes the screen without an answer.
        if (view.getId() == R.id.tv_complete && mCallBack != null) {
            mCallBack.getData(showRange);
        }
        // Cleared on every close, so a screen left without 完成 never answers later.
        mCallBack = null;
        finish();
    }
}
