/*
 * Binds the views of BindPhoneActivity's layout to its fields and connects three buttons, send
 * SMS, bind and finish, to the activity's single onClick, which tells them apart by the view
 * passed in. The constructor finds every id under the source view and throws on a missing or
 * mistyped view. unbind clears the fields and detaches the listeners. Both run on the UI thread,
 * construction first, and unbind at most once.
 */
package com.pelmevex.app70702.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it as the already-cleared flag.
   */
  public BindPhoneActivity target;

  /**
   * These three hold the clickable views so unbind can remove their listeners; btn_finish has no
   * field on the activity, so viewFinish is its only reference.
   */
  public View viewSendSms;

  public View viewBind;

  public View viewFinish;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_pic_code = Utils.findRequiredViewAsType(source, R.id.ll_pic_code, "field 'll_pic_code'", LinearLayout.class);
    target.edit_check = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'edit_check'", EditText.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    // A single lookup both fills btn_send_sms and gets the listener attached, and castView checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'onClick'");
    target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
    viewSendSms = view;
    // Each click is debounced, so rapid repeated taps on these buttons reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_sms_code = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", TextView.class);
    target.ll_change_pic = Utils.findRequiredViewAsType(source, R.id.ll_change_pic, "field 'll_change_pic'", LinearLayout.class);
    target.ll_manager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
    target.ll_national = Utils.findRequiredViewAsType(source, R.id.ll_national, "field 'll_national'", LinearLayout.class);
    target.tv_national = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tv_national'", TextView.class);
    target.tv_phone_title = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tv_phone_title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.divider_national = Utils.findRequiredView(source, R.id.divider_national, "field 'divider_national'");
    target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
    target.divider_pic_code = Utils.findRequiredView(source, R.id.divider_pic_code, "field 'divider_pic_code'");
    target.divider_sms_code = Utils.findRequiredView(source, R.id.divider_sms_code, "field 'divider_sms_code'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // btn_finish is found only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Throws on a second call instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree after unbind.
    target.toolbar = null;
    target.ll_pic_code = null;
    target.edit_check = null;
    target.img_check = null;
    target.btn_send_sms = null;
    target.btn_bind = null;
    target.edit_phone = null;
    target.edit_sms_code = null;
    target.ll_change_pic = null;
    target.ll_manager = null;
    target.ll_national = null;
    target.tv_national = null;
    target.tv_phone_title = null;
    target.line = null;
    target.divider_national = null;
    target.divider_phone = null;
    target.divider_pic_code = null;
    target.divider_sms_code = null;
    target.tvTitle = null;
    target.tvVerifyCode = null;
    target.tvManager = null;
    target.tv_tip = null;

    // Listeners are removed so the views stop referencing the anonymous listeners, which hold the
    // activity.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
