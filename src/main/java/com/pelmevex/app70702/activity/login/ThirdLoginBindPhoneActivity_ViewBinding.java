/*
 * Binds the bind-phone login screen's views to the activity's fields and sends clicks on seven of
 * them to the activity's single onClick. The constructor looks up every id under source with
 * ButterKnife's Utils, which throws when an id is absent or the view has another type, so the
 * layout must contain every id listed here. Each clickable view is also kept in its own viewXxx
 * field. After unbind has nulled the activity's fields, it still uses these to detach the
 * listeners. unbind may run only once, and a second call throws.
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

import com.pelmevex.app70702.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app70702.wedgit.WarningView;

/**
 * Finds the activity's views by id, assigns its @BindView fields and routes its @OnClick ids to
 * onClick. Written in ButterKnife's generated style: the first commit has the bindings of the
 * other login screens but lacks this one.
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; that null is how a repeated unbind is detected and
   * rejected.
   */
  public ThirdLoginBindPhoneActivity target;

  /**
   * The clickable views are held here as plain Views, apart from the activity's typed fields. This
   * keeps them reachable for removing listeners after unbind has cleared the activity's own
   * references.
   */
  public View viewTvBindAccount;

  public View viewBtnNext;

  public View viewTvCountryName;

  public View viewTvGetMessage;

  public View viewTvService;

  public View viewTvPrivacy;

  public View viewIvSelectPrivacyLogin;

  @UiThread
  public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its layout, or
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, its cast into the
    // activity field and the listener attached to it.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
    // Lookup and cast are split because the same view must be stored both as the typed field and
    // in viewBtnNext; the quoted descriptions only appear in the exception text when the view is
    // missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
    viewBtnNext = view;
    // Every listener forwards the clicked view to target.onClick, so the activity tells the seven
    // sources apart by view id; the debouncing base class drops a second click arriving before the
    // first has been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    viewTvBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
    target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    viewTvGetMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The dividers are bound as plain Views with no cast, so any view type with these ids is
    // accepted.
    target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_select_privacy_login fills the field iv_privacy; renaming either side must keep
    // this pairing.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    viewIvSelectPrivacyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName' and method 'onClick'");
    target.tvCountryName = Utils.castView(view, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    viewTvCountryName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginBindPhoneActivity target = this.target;
    // Guards against a double unbind, which would otherwise null already-null fields and hit null
    // viewXxx references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the views alive after unbinding; any
    // later use of these fields by the activity meets null.
    target.etPhone = null;
    target.etCheck = null;
    target.etChecksms = null;
    target.btnNext = null;
    target.rlFinish = null;
    target.imv_check = null;
    target.tvBindAccount = null;
    target.tvGetMessage = null;
    target.tv_tip = null;
    target.v_phone_divider = null;
    target.v_check_divider = null;
    target.v_sms_divider = null;
    target.rl_check = null;
    target.warningView = null;
    target.tvSmsCode = null;
    target.tvRead = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.iv_privacy = null;
    target.countryDivider = null;
    target.rlCountry = null;
    target.tvCountryName = null;
    target.tvPhone = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, and a view that outlives this binding would otherwise keep the activity
    // reachable.
    viewTvBindAccount.setOnClickListener(null);
    viewTvBindAccount = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvCountryName.setOnClickListener(null);
    viewTvCountryName = null;
    viewTvGetMessage.setOnClickListener(null);
    viewTvGetMessage = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewIvSelectPrivacyLogin.setOnClickListener(null);
    viewIvSelectPrivacyLogin = null;
  }
}
