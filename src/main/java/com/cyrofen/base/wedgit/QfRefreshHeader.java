package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh header (every SmartRefreshLayout gets it by default): one line that
 * says what pulling, releasing and refreshing do.
 */
public class QfRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView titleView;

    public QfRefreshHeader(Context context) {
        this(context, null);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("下拉刷新");
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        titleView.setPadding(0, padding, 0, padding);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                titleView.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                titleView.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        titleView.setText(success ? "刷新完成" : "刷新失败");
        return 300;
    }
}
