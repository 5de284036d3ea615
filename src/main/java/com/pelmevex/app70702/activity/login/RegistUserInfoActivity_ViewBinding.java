/*
 * Ties RegistUserInfoActivity's form to its fields by id: user name, password, check code, gender
 * choices and terms row. It also sends eleven clickable views to the activity's one onClick(View).
 * Each lookup throws at bind time if the id is missing or the view has the wrong type, so the
 * fields are non-null between bind and unbind. Each gender can be picked through two views, an
 * icon and a text label, and both are forwarded alike, so onClick receives either id for the same
 * choice.
 */
package com.pelmevex.app70702.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds the views of RegistUserInfoActivity by id and wires its click handlers, and clears them again on unbind.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind nulls this, and a second unbind detects the null and throws.
     */
    private RegistUserInfoActivity target;
    /**
     * Kept apart from the activity's fields only so unbind can remove the listeners.
     * view_rl_finish is the one with no matching field.
     */
    private View view_btn_next;
    private View view_tv_service;
    private View view_icon_regist_female;
    private View view_icon_regist_male;
    private View view_icon_regist_baomi_userinfo;
    private View view_rl_finish;
    private View view_tv_baomi_label_userinfo;
    private View view_tv_male_label;
    private View view_tv_female_label;
    private View view_iv_select_privacy_register;
    private View view_tv_privacy;

    @UiThread
    public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
        // Roots the search at the window's decor view, so it works only after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. Its description string
        // appears in the exception when the id is missing.
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        // Views with a click need the plain View kept, so the lookup and the cast are split:
        // findRequiredView first, then castView to the field's type.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        view_btn_next = view;
        view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
        target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        view_icon_regist_female = view;
        view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
        target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        view_icon_regist_male = view;
        // The field is icon_regist_baomi but the id is icon_regist_baomi_userinfo. The suffixed
        // ids must stay in the layout even though the field names lack them.
        view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
        target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        view_icon_regist_baomi_userinfo = view;
        view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
        target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        view_tv_male_label = view;
        view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
        target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        view_tv_female_label = view;
        view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
        target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
        view_tv_baomi_label_userinfo = view;
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        view_tv_service = view;
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
        target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        view_tv_privacy = view;
        // tv_des_privacy is bound to tv_des_privacy_register, not to an id named tv_des_privacy.
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
        // The divider fields are typed as plain View, so any view class in the layout is accepted
        // for them.
        target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
        target.v_password_divider = Utils.findRequiredViewAsType(source, R.id.v_password_divider, "field 'v_password_divider'", View.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
        // The id iv_select_privacy_register differs both from the field iv_isselect_privacy and
        // from the identify-phone screen's iv_isselect_privacy_register. The two screens' layouts
        // use different ids for the same field name.
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        view_iv_select_privacy_register = view;
        // Listeners are attached only after all field lookups above have succeeded.
        view_btn_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debounce guard is shared by every debouncing listener. After a tap on
                // btn_next, a tap on any other bound view is ignored until the main thread runs
                // the re-enable post.
                target.onClick(p0);
            }
        });
        view_tv_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_icon_regist_female.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_icon_regist_male.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_icon_regist_baomi_userinfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish has no field on the activity, so its lookup description names only the method.
        // It is looked up here, in the middle of the listener wiring.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish = view;
        view_rl_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The label text views forward to onClick just like the icons, so the same gender can
        // arrive under an icon id or a label id.
        view_tv_baomi_label_userinfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_tv_male_label.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_tv_female_label.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_iv_select_privacy_register.setOnClickListener(new DebouncingOnClickListener() {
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local lets this.target be nulled first. Even if a later step throws, a
        // repeated unbind still reports the bindings as cleared.
        RegistUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-one view fields are nulled. A field added to the constructor must be added
        // here too, or the activity keeps that view after unbind.
        target.mUsernameEditText = null;
        target.mPasswordEditText = null;
        target.mWarningView = null;
        target.btn_next = null;
        target.icon_regist_female = null;
        target.icon_regist_male = null;
        target.icon_regist_baomi = null;
        target.tv_male_label = null;
        target.tv_female_label = null;
        target.tv_baomi_label = null;
        target.tv_service = null;
        target.tv_privacy = null;
        target.tv_des_privacy = null;
        target.v_username_divider = null;
        target.v_password_divider = null;
        target.imv_check = null;
        target.rl_check = null;
        target.ll_tiaokuan = null;
        target.et_check = null;
        target.v_check_divider = null;
        target.iv_isselect_privacy = null;

        // Each listener holds the activity through target, so it is removed before the stored view
        // is dropped. Nulling the field alone would leave the view still referencing the activity.
        view_btn_next.setOnClickListener(null);
        view_btn_next = null;
        view_tv_service.setOnClickListener(null);
        view_tv_service = null;
        view_icon_regist_female.setOnClickListener(null);
        view_icon_regist_female = null;
        view_icon_regist_male.setOnClickListener(null);
        view_icon_regist_male = null;
        view_icon_regist_baomi_userinfo.setOnClickListener(null);
        view_icon_regist_baomi_userinfo = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_tv_baomi_label_userinfo.setOnClickListener(null);
        view_tv_baomi_label_userinfo = null;
        view_tv_male_label.setOnClickListener(null);
        view_tv_male_label = null;
        view_tv_female_label.setOnClickListener(null);
        view_tv_female_label = null;
        view_iv_select_privacy_register.setOnClickListener(null);
        view_iv_select_privacy_register = null;
        view_tv_privacy.setOnClickListener(null);
        view_tv_privacy = null;
    }
}
