/*
 * Wires the one-click sign-up profile screen to its layout for ButterKnife. The constructor looks
 * up each view by its id and stores it in the matching field of target. unbind clears those fields
 * again and allows only a single call.
 */
package com.pelmevex.app70702.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.ClearableEditText;

/**
 * Binds the one-click sign-up profile screen's fields by id: back, next, the three gender icons
 * and labels, the username input, the phone and the username divider.
 */
public class OneClickLoginUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that is how a second unbind is detected.
   */
  public OneClickLoginUserInfoActivity target;

  @UiThread
  public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given type; the quoted field name is used in that error.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_finish_oneclick_userinfo, "field 'backRl'", RelativeLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next_oneclick_userinfo, "field 'btn_next'", VariableStateButton.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_oneclick_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female_oneclick_userinfo, "field 'icon_regist_female'", ImageView.class);
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male_oneclick_userinfo, "field 'icon_regist_male'", ImageView.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username_oneclick_userinfo, "field 'mUsernameEditText'", ClearableEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_oneclick_userinfo, "field 'tvPhone'", TextView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_oneclick_userinfo, "field 'tv_baomi_label'", TextView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label_oneclick_userinfo, "field 'tv_female_label'", TextView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label_oneclick_userinfo, "field 'tv_male_label'", TextView.class);
    // The divider is bound as a plain View, so no type check is made.
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider_oneclick_userinfo, "field 'v_username_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OneClickLoginUserInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first; the screen's fields are then cleared through
    // the local copy.
    this.target = null;

    target.backRl = null;
    target.btn_next = null;
    target.icon_regist_baomi = null;
    target.icon_regist_female = null;
    target.icon_regist_male = null;
    target.mUsernameEditText = null;
    target.tvPhone = null;
    target.tv_baomi_label = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.v_username_divider = null;
  }
}
