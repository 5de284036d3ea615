/*
 * Binds the third-party-login profile screen's views, such as the username box, the gender icons
 * and labels, and the service and privacy controls, to the activity's fields, and sends clicks on
 * five views to the activity's onClick. Lookups go through ButterKnife's Utils and throw on a
 * missing id or wrong type, so the layout must hold every id listed. Clickable views are also kept
 * in viewXxx fields, which unbind uses to detach listeners after it has cleared the activity's
 * fields. A second unbind throws.
 */
package com.pelmevex.app70702.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app70702.wedgit.ClearableEditText;

/**
 * Finds the activity's views by id, assigns its @BindView fields and routes its @OnClick ids to
 * onClick. Written in ButterKnife's generated style: the first commit has the bindings of the
 * other login screens but lacks this one.
 */
public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a repeated call.
   */
  public ThirdLoginFillUserInfoActivity target;

  /**
   * These fields hold only the views that received click listeners. rl_finish appears only here
   * because the activity has no field for it.
   */
  public View viewRlFinish;

  public View viewBtnNext;

  public View viewTvBindAccount;

  public View viewIvPrivacyUserinfo;

  public View viewTvService;

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The id iv_privacy_userinfo is stored in the field iv_isselect_privacy, so the view id and
    // the field name differ and both must be kept in step.
    view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
    viewIvPrivacyUserinfo = view;
    // All five listeners hand the clicked view to the same target.onClick, which must branch on
    // the view id; the debouncing base class keeps a quick double tap from being delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
    // The divider is bound as a plain View without a cast.
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    viewTvBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close area is bound for its click alone, with no activity field, so nothing for it is
    // nulled on the target in unbind, only its listener below.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginFillUserInfoActivity target = this.target;
    // Fails fast on a second unbind rather than touching the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_isselect_privacy = null;
    target.btn_next = null;
    target.mUsernameEditText = null;
    target.v_username_divider = null;
    target.icon_regist_male = null;
    target.tv_male_label = null;
    target.icon_regist_female = null;
    target.tv_female_label = null;
    target.icon_regist_baomi = null;
    target.tv_baomi_label = null;
    target.tvBindAccount = null;
    target.llService = null;
    target.tvService = null;

    // Listeners are detached before the references go because each captured target; otherwise a
    // view that survives would keep the activity from being collected.
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvBindAccount.setOnClickListener(null);
    viewTvBindAccount = null;
    viewIvPrivacyUserinfo.setOnClickListener(null);
    viewIvPrivacyUserinfo = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
