/*
 * Binds the password-changed screen's views into its fields with ButterKnife. The constructor
 * looks each id up under a root view and casts it. unbind nulls the fields again so the activity
 * stops holding its views. Unlike the other bindings it sets no click listeners, so unbind has
 * nothing to detach.
 */
package com.pelmevex.app70702.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app70702.R;

/**
 * Binds the password-changed screen's close area and confirm button by id.
 */
public class PswUpdateSuccessActivity_ViewBinding implements Unbinder {
  public PswUpdateSuccessActivity target;

  @UiThread
  public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target) {
    // With no root given, the window's decor view is used, so the ids are found anywhere in the
    // activity's content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", VariableStateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PswUpdateSuccessActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
    target.btnConfirm = null;
  }
}
