/*
 * Binds the SMS login screen's views to fields on LoginSmsActivity and routes three of them to its
 * onClick. The constructor looks up each required view under the root, which is the window decor
 * view when only the activity is passed, then casts it and stores it on the activity. For the
 * service link, the privacy link and the privacy select image it also keeps the view on this
 * binding and installs a debouncing listener that forwards to the activity's onClick. unbind()
 * clears the activity fields, detaches those three listeners through the kept references, and
 * throws if called again.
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

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.WarningView;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class LoginSmsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a null here marks the binding as already released.
     */
    public LoginSmsActivity target;
    /**
     * Kept only so unbind() can remove the click listener installed on it; the activity's
     * tvService field is cleared separately.
     */
    public View serviceView;
    public View privacyView;
    public View privacySelectView;

    @UiThread
    public LoginSmsActivity_ViewBinding(LoginSmsActivity loginSmsActivity) {
        // Needs setContentView to have run first, or the required lookups throw for missing ids.
        this(loginSmsActivity, loginSmsActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The listener removal below relies on the three kept views being non-null, which holds
        // because the constructor assigns all of them before it returns.
        LoginSmsActivity loginSmsActivity = this.target;
        if (loginSmsActivity != null) {
            this.target = null;
            loginSmsActivity.et_phone = null;
            loginSmsActivity.rl_finish = null;
            loginSmsActivity.tv_regist = null;
            loginSmsActivity.tv_forget = null;
            loginSmsActivity.tv_get_message = null;
            loginSmsActivity.btn_login = null;
            loginSmsActivity.et_check_sms = null;
            loginSmsActivity.rl_country = null;
            loginSmsActivity.tv_country = null;
            loginSmsActivity.llPhone = null;
            loginSmsActivity.rl_check = null;
            loginSmsActivity.imv_check = null;
            loginSmsActivity.et_check = null;
            loginSmsActivity.tv_password_login = null;
            loginSmsActivity.registTv = null;
            loginSmsActivity.tv_phone = null;
            loginSmsActivity.warningView = null;
            loginSmsActivity.givBg = null;
            loginSmsActivity.rlCheckSms = null;
            loginSmsActivity.tvTitle = null;
            loginSmsActivity.tvDescPrivacy = null;
            loginSmsActivity.tvService = null;
            loginSmsActivity.tvPrivacy = null;
            loginSmsActivity.iv_privacy = null;
            // Removing the listener drops the anonymous listener, which holds the activity it
            // captured, so the view no longer keeps the activity reachable.
            this.serviceView.setOnClickListener(null);
            this.serviceView = null;
            this.privacyView.setOnClickListener(null);
            this.privacyView = null;
            this.privacySelectView.setOnClickListener(null);
            this.privacySelectView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind().
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public LoginSmsActivity_ViewBinding(final LoginSmsActivity loginSmsActivity, View view) {
        this.target = loginSmsActivity;
        loginSmsActivity.et_phone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'et_phone'", EditText.class);
        loginSmsActivity.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        loginSmsActivity.tv_regist = Utils.findRequiredViewAsType(view, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        loginSmsActivity.tv_forget = Utils.findRequiredViewAsType(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        loginSmsActivity.tv_get_message = Utils.findRequiredViewAsType(view, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
        loginSmsActivity.btn_login = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        loginSmsActivity.et_check_sms = Utils.findRequiredViewAsType(view, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
        loginSmsActivity.rl_country = Utils.findRequiredViewAsType(view, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
        loginSmsActivity.tv_country = Utils.findRequiredViewAsType(view, R.id.tv_country, "field 'tv_country'", TextView.class);
        loginSmsActivity.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        loginSmsActivity.rl_check = Utils.findRequiredViewAsType(view, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        loginSmsActivity.imv_check = Utils.findRequiredViewAsType(view, R.id.imv_check, "field 'imv_check'", ImageView.class);
        loginSmsActivity.et_check = Utils.findRequiredViewAsType(view, R.id.et_check, "field 'et_check'", EditText.class);
        loginSmsActivity.tv_password_login = Utils.findRequiredViewAsType(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
        // The field and id names differ here: registTv gets the view with id tv_regist_login,
        // while tv_regist is a separate view bound above.
        loginSmsActivity.registTv = Utils.findRequiredViewAsType(view, R.id.tv_regist_login, "field 'registTv'", TextView.class);
        loginSmsActivity.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        loginSmsActivity.warningView = Utils.findRequiredViewAsType(view, R.id.warningview, "field 'warningView'", WarningView.class);
        loginSmsActivity.givBg = Utils.findRequiredViewAsType(view, R.id.giv_bg, "field 'givBg'", ImageView.class);
        loginSmsActivity.rlCheckSms = Utils.findRequiredViewAsType(view, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
        loginSmsActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        loginSmsActivity.tvDescPrivacy = Utils.findRequiredViewAsType(view, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        // Found as a plain View first so that the one view can be both cast into the typed field
        // and kept on this binding for listener removal. The message names both the field and the
        // method because a missing id breaks both bindings.
        View serviceTextView = Utils.findRequiredView(view, R.id.tv_service, "field 'tvService' and method 'onClick'");
        loginSmsActivity.tvService = Utils.castView(serviceTextView, R.id.tv_service, "field 'tvService'", TextView.class);
        this.serviceView = serviceTextView;
        // DebouncingOnClickListener suppresses a quick repeat click before doClick, so a double
        // tap produces one onClick call. All three listeners call the same onClick, which has to
        // tell them apart by view id.
        serviceTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                loginSmsActivity.onClick(clickedView);
            }
        });
        View privacyTextView = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        loginSmsActivity.tvPrivacy = Utils.castView(privacyTextView, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        this.privacyView = privacyTextView;
        privacyTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                loginSmsActivity.onClick(clickedView);
            }
        });
        // The image's id is iv_select_privacy_login while its field is iv_privacy; it forwards to
        // the same onClick as the two text links.
        View privacySelectImageView = Utils.findRequiredView(view, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        loginSmsActivity.iv_privacy = Utils.castView(privacySelectImageView, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        this.privacySelectView = privacySelectImageView;
        privacySelectImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                loginSmsActivity.onClick(clickedView);
            }
        });
    }
}
