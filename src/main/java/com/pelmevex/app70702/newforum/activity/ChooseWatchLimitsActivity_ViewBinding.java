/*
 * Looks up five views of a ChooseWatchLimitsActivity under a root view, stores them in the
 * activity's fields, and forwards clicks on the finish and complete text views to the activity's
 * onViewClicked. The two clickable views are also kept here so unbind can detach their listeners
 * after the activity's fields are nulled; unbind may run only once.
 */
package com.pelmevex.app70702.newforum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class ChooseWatchLimitsActivity_ViewBinding implements Unbinder {
    private ChooseWatchLimitsActivity target;
    /**
     * Held separately because unbind nulls target.tvFinish before it removes this view's listener.
     */
    private View tvFinishView;
    private View tvCompleteView;

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(ChooseWatchLimitsActivity target) {
        // With no root given, the whole window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(final ChooseWatchLimitsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, quoting this
        // description in the message; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        // The debouncing listener drops a click that arrives before the re-enable posted by an
        // earlier click has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseWatchLimitsActivity target = this.target;
        // The target field is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinish = null;
        target.tvTitle = null;
        target.tvComplete = null;
        target.rlTitleBar = null;
        target.recyclerView = null;

        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
