/*
 * Wires ForumDetailEditActivity's fields to views found under a root view and sends clicks on nine
 * of them to the activity's onViewClicked, which picks an action by view id. Each clickable view
 * is found, cast to its field's type, kept in a field here and given a debouncing listener; the
 * other five fields are only looked up and cast. unbind clears the fourteen activity fields and
 * then the nine listeners, and may run only once per binding.
 */
package com.pelmevex.app70702.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app70702.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app70702.newforum.widget.RichEditor;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public class ForumDetailEditActivity_ViewBinding implements Unbinder {
    private ForumDetailEditActivity target;
    /**
     * These nine references let unbind remove listeners after the matching activity fields have
     * already been set to null.
     */
    private View ivBackView;
    private View ivGoView;
    private View tvFinishView;
    private View ivBiaoqingView;
    private View ivAtView;
    private View ivHuatiView;
    private View ivDashangTipView;
    private View tvDashangPermissionView;
    private View rlGoToDashangView;

    @UiThread
    public ForumDetailEditActivity_ViewBinding(ForumDetailEditActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set; init calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumDetailEditActivity_ViewBinding(final ForumDetailEditActivity target, View source) {
        // Kept for unbind; the listeners below use the final parameter rather than this field.
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing, quoting this
        // description; castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that arrives before the re-enable posted by an
        // earlier click has run, so a quick double tap on any of these views reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
        target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
        ivGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTitle gets no listener; the activity writes the editor's character count into it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // The layout's editor view must be a RichEditor, or this lookup throws.
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
        view = Utils.findRequiredView(source, R.id.iv_biaoqing, "field 'ivBiaoqing' and method 'onViewClicked'");
        target.ivBiaoqing = Utils.castView(view, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
        ivBiaoqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
        target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
        ivAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
        target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        ivHuatiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dashang_tip, "field 'ivDashangTip' and method 'onViewClicked'");
        target.ivDashangTip = Utils.castView(view, R.id.iv_dashang_tip, "field 'ivDashangTip'", ImageView.class);
        ivDashangTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dashang_permission, "field 'tvDashangPermission' and method 'onViewClicked'");
        target.tvDashangPermission = Utils.castView(view, R.id.tv_dashang_permission, "field 'tvDashangPermission'", TextView.class);
        tvDashangPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_go_to_dashang, "field 'rlGoToDashang' and method 'onViewClicked'");
        // The reward row must be an RLinearLayout, the type the activity field declares.
        target.rlGoToDashang = Utils.castView(view, R.id.rl_go_to_dashang, "field 'rlGoToDashang'", RLinearLayout.class);
        rlGoToDashangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // choosePic and llBottomNav are only looked up here; the activity drives them itself.
        target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", ChooseImagesWithDragRecycleView.class);
        target.llBottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'llBottomNav'", PostDetailBottomTextNav.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumDetailEditActivity target = this.target;
        // target is nulled first, so a repeated unbind throws instead of touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen view fields are cleared so the activity no longer reaches its views through
        // them.
        target.ivBack = null;
        target.ivGo = null;
        target.tvTitle = null;
        target.tvFinish = null;
        target.rlTitleBar = null;
        target.mEditor = null;
        target.ivBiaoqing = null;
        target.ivAt = null;
        target.ivHuati = null;
        target.ivDashangTip = null;
        target.tvDashangPermission = null;
        target.rlGoToDashang = null;
        target.choosePic = null;
        target.llBottomNav = null;

        // Each stored view loses its listener, which held the activity, and the reference here is
        // then dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivGoView.setOnClickListener(null);
        ivGoView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        ivBiaoqingView.setOnClickListener(null);
        ivBiaoqingView = null;
        ivAtView.setOnClickListener(null);
        ivAtView = null;
        ivHuatiView.setOnClickListener(null);
        ivHuatiView = null;
        ivDashangTipView.setOnClickListener(null);
        ivDashangTipView = null;
        tvDashangPermissionView.setOnClickListener(null);
        tvDashangPermissionView = null;
        rlGoToDashangView.setOnClickListener(null);
        rlGoToDashangView = null;
    }
}
