/*
 * Binds PersonHomeActivity's fields from a source view tree and sends the clicks of six views into
 * the activity's one onClick method. The one-argument constructor searches the window's decor
 * view, so it must run after the activity has set its content view. Every field is a required
 * lookup, so a missing id or a wrong view type throws during construction. The view_* fields keep
 * the six clickable views so unbind can detach their listeners after it has nulled the activity's
 * fields. unbind may run only once.
 */
package com.pelmevex.app70702.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app70702.R;

/**
 * Binds the views of PersonHomeActivity by id and wires its click handlers, and clears them again on unbind.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and a null here is what marks the bindings as
     * already cleared.
     */
    private PersonHomeActivity target;
    /**
     * These six views are kept so unbind can remove their listeners. rl_finish has no activity
     * field, so view_rl_finish is the only reference to that view.
     */
    private View view_iv_active_company;
    private View view_iv_sayhi_company;
    private View view_iv_gift_company;
    private View view_rl_finish;
    private View view_bt_care_top;
    private View view_rl_share;

    @UiThread
    public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
        this.target = target;

        // Scratch slot for views that are both a field and a click source. Each one is cast into
        // its field and then kept in its view_* field.
        View view;
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed this view.
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
        // castView checks that the view found is a RelativeLayout before it is stored in the
        // field.
        target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        view_rl_share = view;
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_sayhi_company, "field 'ivSayhi' and method 'onClick'");
        target.ivSayhi = Utils.castView(view, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
        view_iv_sayhi_company = view;
        view = Utils.findRequiredView(source, R.id.iv_gift_company, "field 'ivGift' and method 'onClick'");
        target.ivGift = Utils.castView(view, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
        view_iv_gift_company = view;
        view = Utils.findRequiredView(source, R.id.iv_active_company, "field 'ivActive' and method 'onClick'");
        target.ivActive = Utils.castView(view, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
        view_iv_active_company = view;
        target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_care_top, "field 'btTopFollow' and method 'onClick'");
        target.btTopFollow = Utils.castView(view, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
        view_bt_care_top = view;
        // Listeners are attached only after every lookup has succeeded, so a failed lookup leaves
        // no view holding a listener that points at the activity. The debouncing listener drops
        // rapid repeat taps.
        view_iv_active_company.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views call the same handler, and the activity tells them apart by the
                // clicked view's id.
                target.onClick(p0);
            }
        });
        view_iv_sayhi_company.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_iv_gift_company.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish = view;
        view_rl_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_bt_care_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonHomeActivity target = this.target;
        // A second unbind lands here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above holds even if the nulling below throws.
        this.target = null;

        target.scrollableLayout = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.rv_header = null;
        target.tv_title_username = null;
        target.tv_title_bakname = null;
        target.divider_bottom = null;
        target.rl_title = null;
        target.ll_blacklist = null;
        target.flShopContainer = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.rl_share = null;
        target.topSpace = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.cl_root = null;
        target.activeView = null;
        target.ivSayhi = null;
        target.ivGift = null;
        target.ivActive = null;
        target.ivTopAvatar = null;
        target.btTopFollow = null;

        // Each listener's closure captures the activity. Detaching it before dropping the
        // reference stops a view that outlives the binding from keeping the activity alive.
        view_iv_active_company.setOnClickListener(null);
        view_iv_active_company = null;
        view_iv_sayhi_company.setOnClickListener(null);
        view_iv_sayhi_company = null;
        view_iv_gift_company.setOnClickListener(null);
        view_iv_gift_company = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_bt_care_top.setOnClickListener(null);
        view_bt_care_top = null;
        view_rl_share.setOnClickListener(null);
        view_rl_share = null;
    }
}
