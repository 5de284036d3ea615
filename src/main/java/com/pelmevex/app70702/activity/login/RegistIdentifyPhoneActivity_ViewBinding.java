/*
 * Connects RegistIdentifyPhoneActivity's layout to its fields and clicks with ButterKnife. The
 * constructor finds each id under a root view, casts it to the field's type and stores it on the
 * activity. Six views also get a debouncing listener, and every tap on them is forwarded to the
 * activity's single onClick(View), which tells them apart by id. unbind reverses all of it and may
 * run only once.
 */
package com.pelmevex.app70702.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.WarningView;

/**
 * Binds the views of RegistIdentifyPhoneActivity by id and wires its click handlers, and clears them again on unbind.
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null marks the bindings as already cleared.
     */
    private RegistIdentifyPhoneActivity target;
    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can remove
     * their listeners. rl_finish has no field on the activity at all.
     */
    private View view_rl_finish;
    private View view_next;
    private View view_iv_isselect_privacy_register;
    private View view_tv_service;
    private View view_tv_privacy;
    private View view_rl_select_country;

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent. A missing or renamed id therefore fails at bind time, not later as a null field.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        // castView checks the type separately from the lookup. A layout that declares R.id.next as
        // anything other than a VariableStateButton throws here.
        target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
        view_next = view;
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view_tv_privacy = view;
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        view_tv_service = view;
        view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        // The field name and the id differ (iv_isselect_privacy against
        // iv_isselect_privacy_register). A layout change must follow the id, not the field name.
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        view_iv_isselect_privacy_register = view;
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
        target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        view_rl_select_country = view;
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        // mPhoneEditText is bound to et_national_phone, while etPhone above is bound to et_phone.
        // The activity therefore holds two separate phone inputs.
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        // rl_finish is looked up only for its click. Its description names only the method because
        // no field is assigned.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish = view;
        // DebouncingOnClickListener drops taps until the main thread runs its re-enable post, so a
        // fast double tap calls onClick once. The guard is shared by all such listeners, so a tap
        // on another bound view in that window is dropped too.
        view_rl_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view reaches the same target.onClick. Adding a clickable view means
                // adding both a listener here and a branch for its id in the activity.
                target.onClick(p0);
            }
        });
        view_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_iv_isselect_privacy_register.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_tv_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_tv_privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_select_country.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local first lets it be nulled before the views are cleared. A
        // second call then hits the null check and throws.
        RegistIdentifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the view tree alive through them
        // after unbind.
        target.givBg = null;
        target.next = null;
        target.mWarningView = null;
        target.tvPrivacy = null;
        target.tv_service = null;
        target.iv_isselect_privacy = null;
        target.tv_des_privacy = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.tv_country = null;
        target.tv_country_code = null;
        target.rl_select_country = null;
        target.rl_national_phone = null;
        target.rl_check = null;
        target.mPhoneEditText = null;
        target.imv_check = null;
        target.tv_tip = null;
        target.et_check = null;

        // Each anonymous listener captures target. If the listeners stayed attached, the views
        // would still reach the activity.
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_next.setOnClickListener(null);
        view_next = null;
        view_iv_isselect_privacy_register.setOnClickListener(null);
        view_iv_isselect_privacy_register = null;
        view_tv_service.setOnClickListener(null);
        view_tv_service = null;
        view_tv_privacy.setOnClickListener(null);
        view_tv_privacy = null;
        view_rl_select_country.setOnClickListener(null);
        view_rl_select_country = null;
    }
}
