/*
 * Builds a vertical list inside a ScrollView and fills it with one text row per branch from a
 * single rank request. init() sends the request, and the response adds the rows in the order
 * received. Each row shows a 1-based position, a name and a score with its unit, and opens its
 * direct when tapped. isInMainTab is only read from the arguments here.
 */
package com.pelmevex.app70702.fragment.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.TribeService;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.base.retrofit.SimpleQfCallback;
import com.pelmevex.app70702.entity.ZhiBuEntity;
import com.pelmevex.app70702.entity.ZhiBuResponseEntity;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.utilslibrary.DensityUtil;

import api.ApiClient;

/**
 * The list of party branches: the "tribe" tab of the main screen when no user is signed in, made
 * with newInstance(true) (shown in the main tab), and the page of OtherZhibuActivity. It lists the
 * branches as tribe/rank ranks them, a row opening its direct; a home page (BaseHomeFragment).
 */
public class ZhiBuListFragment extends BaseHomeFragment {
    /**
     * From the arguments under the key isInMainTab; false when none were set.
     */
    public boolean isInMainTab;
    /**
     * The ScrollView's only child; rows are appended to it and never removed.
     */
    private LinearLayout list;

    public static ZhiBuListFragment newInstance(boolean isInMainTab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMainTab", isInMainTab);
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isInMainTab = args.getBoolean("isInMainTab");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        // A ScrollView holds a single child, so rows go into this layout rather than into the
        // ScrollView.
        scroll.addView(list);
        return scroll;
    }

    @Override
    protected void init() {
        ApiClient.getInstance().create(TribeService.class).getRank("", 1, 20)
                .enqueue(new SimpleQfCallback<BaseEntity<ZhiBuResponseEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<ZhiBuResponseEntity> entity) {
                        // Nothing is added when the view is gone or the response carries no list.
                        if (getView() == null || entity.getData().list == null) {
                            return;
                        }
                        for (ZhiBuEntity branch : entity.getData().list) {
                            TextView row = new TextView(mContext);
                            // 12dp converted to pixels for the screen's density.
                            int padding = DensityUtil.dp2px(mContext, 12);
                            row.setPadding(padding, padding, padding, padding);
                            // The index is shown plus one, and score and unit are joined without a
                            // space: index 0, score 85 and unit "pts" read as "1. name 85pts".
                            row.setText((branch.index + 1) + ". " + branch.name + " " + branch.score + branch.unit);
                            row.setOnClickListener(v -> Utils.jumpIntent(mContext, branch.direct, false));
                            list.addView(row);
                        }
                    }
                });
    }
}
