/*
 * The constructor looks up each view of the fragment's root by id and stores it in the matching
 * LoginFragment field. It gives four views a click listener that calls target.onClick with the
 * clicked view. unbind undoes this: it clears the target, nulls every field and removes the four
 * listeners. Each instance is bound once and unbound once; a second unbind throws.
 */
package com.pelmevex.app70702.fragment;

import android.view.View;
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
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app70702.wedgit.ClearableEditText;
import com.pelmevex.app70702.wedgit.WarningView;

/**
 * Finds the fragment's views by id, assigns its @BindView fields and routes its @OnClick ids to
 * onClick. Written in ButterKnife's generated style: the first commit has the bindings of the
 * other login screens but lacks this one.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks the binding as already undone.
   */
  public LoginFragment target;

  /**
   * The clickable views are kept here, apart from the target's fields, so that unbind can remove
   * their listeners; rl_finish has no field on the target at all.
   */
  public View viewTvPrivacy;

  public View viewTvService;

  public View viewRlFinish;

  public View viewIvSelectPrivacyLogin;

  /**
   * Marked for the UI thread, since it touches views and sets listeners.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    // Clickable views are found once with findRequiredView and then cast with castView, so the
    // same view serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    viewIvSelectPrivacyLogin = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come before it enables itself
    // again on a later main-thread turn, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish only gets a click listener: no field is assigned, so the view is kept only in
    // viewRlFinish.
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
    // Reads the target into a local and clears the field before nulling views, so a second call
    // finds null and throws.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rlThirdloginTip = null;
    target.givBg = null;
    target.etUserName = null;
    target.etPassword = null;
    target.imageDropdown = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.btnWeixin = null;
    target.btnQq = null;
    target.llInputPassword = null;
    target.warningView = null;
    target.btnWeibo = null;
    target.llThird = null;
    target.tvSmsLogin = null;
    target.rlDrop = null;
    target.linearName = null;
    target.iv_privacy = null;
    target.tvDescPrivacy = null;
    target.tvPrivacy = null;
    target.tvService = null;

    // Each of the four clickable views loses its listener, which breaks the link from the view
    // back to the fragment.
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewIvSelectPrivacyLogin.setOnClickListener(null);
    viewIvSelectPrivacyLogin = null;
  }
}
