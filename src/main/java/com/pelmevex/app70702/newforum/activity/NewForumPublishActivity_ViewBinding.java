/*
 * Finds the editor's views by id under a root view, stores them in the activity's fields and
 * routes taps on thirteen of them to the activity's single onViewClicked handler. Each clickable
 * view is also kept in a private field here, so unbind() can detach its listener later. Five more
 * views (bottom bar, face panel, list, root layout and title bar) are only looked up and stored.
 * unbind() may run once; afterwards the activity's view fields are null.
 */
package com.pelmevex.app70702.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.widget.ExpressionView;

/**
 * Holds view references and click listeners for one NewForumPublishActivity, in the style
 * ButterKnife generates (the build runs no annotation processor). unbind() releases them.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind() sets it to null and uses that as its
     * already-unbound marker.
     */
    private NewForumPublishActivity target;
    /**
     * Each view* field keeps one clickable view, so unbind() can still remove its listener after
     * the activity's own field is nulled.
     */
    private View viewtvChooseAddress;
    private View viewivDeleteAddress;
    private View viewtvChooseWatchLimit;
    private View viewpublishForumTitle;
    private View viewivEmoje;
    private View viewtvForumPreview;
    private View viewtvCancel;
    private View viewivAt;
    private View viewivHuati;
    private View viewivYingyue;
    private View viewivZaiyao;
    private View viewivFengmian;
    private View viewivDashang;

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description names both the
        // field and the handler, so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
        // castView throws when the found view is not a TextView, so a change of view type in the
        // layout fails here at bind time rather than at first use.
        target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        viewtvChooseAddress = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable has been posted back on the main thread, across all these views, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same onViewClicked with the tapped view, so
                // that handler must branch on the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
        target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        viewivDeleteAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
        target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        viewtvChooseWatchLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
        target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        viewpublishForumTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
        target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        viewivEmoje = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
        target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        viewtvForumPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancel view gets a listener but no activity field, so this binding holds it only
        // through viewtvCancel.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewtvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
        target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
        viewivAt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
        target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        viewivHuati = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
        target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        viewivYingyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
        target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        viewivZaiyao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
        target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        viewivFengmian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
        target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        viewivDashang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views are bound without listeners; findRequiredViewAsType does the lookup and
        // the type check together and throws on either failure.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the marker before the views are released means a second unbind() call throws
        // IllegalStateException instead of touching null views.
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout; any later
        // dereference of these fields throws NullPointerException.
        target.ivEmoje = null;
        target.ivHuati = null;
        target.llBottom = null;
        target.expression_view = null;
        target.recyclerView = null;
        target.tv_choose_address = null;
        target.iv_delete_address = null;
        target.tv_choose_watch_limit = null;
        target.publishForumTitle = null;
        target.activityPublish = null;
        target.tv_forum_preview = null;
        target.rlTitleBar = null;
        target.ivFengmian = null;
        target.ivYingyue = null;
        target.ivZaiyao = null;
        target.ivDashang = null;
        target.ivAt = null;

        // Listeners are removed through the kept views, because the activity's fields were nulled
        // just above. The anonymous listeners hold the activity, so left attached they would keep
        // it reachable from the views.
        viewtvChooseAddress.setOnClickListener(null);
        viewtvChooseAddress = null;
        viewivDeleteAddress.setOnClickListener(null);
        viewivDeleteAddress = null;
        viewtvChooseWatchLimit.setOnClickListener(null);
        viewtvChooseWatchLimit = null;
        viewpublishForumTitle.setOnClickListener(null);
        viewpublishForumTitle = null;
        viewivEmoje.setOnClickListener(null);
        viewivEmoje = null;
        viewtvForumPreview.setOnClickListener(null);
        viewtvForumPreview = null;
        // The cancel view has no activity field to clear, so this is the only place its listener
        // is released.
        viewtvCancel.setOnClickListener(null);
        viewtvCancel = null;
        viewivAt.setOnClickListener(null);
        viewivAt = null;
        viewivHuati.setOnClickListener(null);
        viewivHuati = null;
        viewivYingyue.setOnClickListener(null);
        viewivYingyue = null;
        viewivZaiyao.setOnClickListener(null);
        viewivZaiyao = null;
        viewivFengmian.setOnClickListener(null);
        viewivFengmian = null;
        viewivDashang.setOnClickListener(null);
        viewivDashang = null;
    }
}
