/*
 * Connects ForumPlateFragment's view fields to the views of an inflated layout and clears them
 * again. The constructor finds each view by id under the source view and stores it in the target's
 * field. unbind() sets each of those fields back to null and drops the target. A binder binds once
 * and can be unbound once.
 */
package com.pelmevex.app70702.fragment.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.AlphaMaskLayout;
import com.pelmevex.app70702.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app70702.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app70702.wedgit.QFSwipeRefreshLayout;

public class ForumPlateFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private ForumPlateFragment target;

    @UiThread
    public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here.
        target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
        target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
        // Field names and ids differ here: barLayout comes from R.id.appBar, as flAd above comes
        // from R.id.fl_ad.
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPlateFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binder no longer holds
        // the fragment.
        this.target = null;

        // Each field set in the constructor is nulled here, so the fragment keeps no references to
        // the old view tree. A view added to the constructor needs a matching line here.
        target.imvSearch = null;
        target.viewpager = null;
        target.tabLayout = null;
        target.rl_toolbar = null;
        target.iv_forward = null;
        target.srf_refresh = null;
        target.rl_finish = null;
        target.iv_publish = null;
        target.icon_share = null;
        target.tv_forum_name = null;
        target.rv_content = null;
        target.flAd = null;
        target.imv_filter = null;
        target.toolbar = null;
        target.aml_layout = null;
        target.barLayout = null;
        target.mainTabBar = null;
    }
}
