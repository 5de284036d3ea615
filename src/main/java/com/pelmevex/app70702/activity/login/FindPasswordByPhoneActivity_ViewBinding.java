/*
 * Binds the find-password-by-phone screen's views to fields on FindPasswordByPhoneActivity, and
 * clears them again later. The two-argument constructor looks up each view by resource id under a
 * given root and writes it into the activity. The one-argument constructor passes the activity's
 * window decor view as that root. unbind() nulls the same fields and the target so the views can
 * be released, and it may run only once. No listeners are attached here, so the activity wires up
 * its own clicks.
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
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.WarningView;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class FindPasswordByPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind() nulls it, and that null is how a second unbind is
     * detected.
     */
    public FindPasswordByPhoneActivity target;

    /**
     * The decor view covers the whole window content, so the layout must already be set with
     * setContentView or the required-view lookups find nothing and throw.
     */
    @UiThread
    public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity findPasswordByPhoneActivity) {
        this(findPasswordByPhoneActivity, findPasswordByPhoneActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FindPasswordByPhoneActivity findPasswordByPhoneActivity = this.target;
        // The fields cleared here mirror the fields the constructor fills, so a field added to one
        // list must be added to the other.
        if (findPasswordByPhoneActivity != null) {
            this.target = null;
            findPasswordByPhoneActivity.rlFinish = null;
            findPasswordByPhoneActivity.tvCountry = null;
            findPasswordByPhoneActivity.tvCountryName = null;
            findPasswordByPhoneActivity.rlCountry = null;
            findPasswordByPhoneActivity.dividerCountry = null;
            findPasswordByPhoneActivity.tvPhone = null;
            findPasswordByPhoneActivity.etPhone = null;
            findPasswordByPhoneActivity.linearName = null;
            findPasswordByPhoneActivity.iconCheck = null;
            findPasswordByPhoneActivity.etCheck = null;
            findPasswordByPhoneActivity.imvCheck = null;
            findPasswordByPhoneActivity.rlCheck = null;
            findPasswordByPhoneActivity.tvSmsCode = null;
            findPasswordByPhoneActivity.etCheckSms = null;
            findPasswordByPhoneActivity.tvGetMessage = null;
            findPasswordByPhoneActivity.btnNextStep = null;
            findPasswordByPhoneActivity.dividerPhone = null;
            findPasswordByPhoneActivity.dividerPicCode = null;
            findPasswordByPhoneActivity.dividerSmsCode = null;
            findPasswordByPhoneActivity.warningView = null;
            findPasswordByPhoneActivity.tvTitle = null;
            findPasswordByPhoneActivity.tvHint = null;
            return;
        }
        // A repeated unbind() counts as a usage error and fails loudly rather than passing
        // silently.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Each lookup throws if the id is missing under the root or the view is not of the requested
     * class. The quoted text only names the field in that error message. Assignments run in order,
     * so an early failure leaves the later fields unset.
     */
    @UiThread
    public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity findPasswordByPhoneActivity, View view) {
        this.target = findPasswordByPhoneActivity;
        findPasswordByPhoneActivity.rlFinish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        findPasswordByPhoneActivity.tvCountry = Utils.findRequiredViewAsType(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        findPasswordByPhoneActivity.tvCountryName = Utils.findRequiredViewAsType(view, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        findPasswordByPhoneActivity.rlCountry = Utils.findRequiredViewAsType(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        // Divider fields are plain View, so no class check is done for them, only the presence
        // check.
        findPasswordByPhoneActivity.dividerCountry = Utils.findRequiredView(view, R.id.divider_country, "field 'dividerCountry'");
        findPasswordByPhoneActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        findPasswordByPhoneActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        findPasswordByPhoneActivity.linearName = Utils.findRequiredViewAsType(view, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        findPasswordByPhoneActivity.iconCheck = Utils.findRequiredViewAsType(view, R.id.icon_check, "field 'iconCheck'", TextView.class);
        findPasswordByPhoneActivity.etCheck = Utils.findRequiredViewAsType(view, R.id.et_check, "field 'etCheck'", EditText.class);
        findPasswordByPhoneActivity.imvCheck = Utils.findRequiredViewAsType(view, R.id.imv_check, "field 'imvCheck'", ImageView.class);
        findPasswordByPhoneActivity.rlCheck = Utils.findRequiredViewAsType(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
        findPasswordByPhoneActivity.tvSmsCode = Utils.findRequiredViewAsType(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        findPasswordByPhoneActivity.etCheckSms = Utils.findRequiredViewAsType(view, R.id.et_check_sms, "field 'etCheckSms'", EditText.class);
        findPasswordByPhoneActivity.tvGetMessage = Utils.findRequiredViewAsType(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        findPasswordByPhoneActivity.btnNextStep = Utils.findRequiredViewAsType(view, R.id.btn_next_step, "field 'btnNextStep'", VariableStateButton.class);
        findPasswordByPhoneActivity.dividerPhone = Utils.findRequiredView(view, R.id.divider_phone, "field 'dividerPhone'");
        findPasswordByPhoneActivity.dividerPicCode = Utils.findRequiredView(view, R.id.divider_pic_code, "field 'dividerPicCode'");
        findPasswordByPhoneActivity.dividerSmsCode = Utils.findRequiredView(view, R.id.divider_sms_code, "field 'dividerSmsCode'");
        // The id is written warningview but the field is warningView; the lookup goes by the id,
        // not the field name.
        findPasswordByPhoneActivity.warningView = Utils.findRequiredViewAsType(view, R.id.warningview, "field 'warningView'", WarningView.class);
        findPasswordByPhoneActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        findPasswordByPhoneActivity.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }
}
