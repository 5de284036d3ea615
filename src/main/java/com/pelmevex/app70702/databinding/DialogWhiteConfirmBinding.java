/*
 * Binds a confirm dialog layout with a SimpleDraweeView avatar, nickname, phone, user-info and
 * H5-name texts, a description, and cancel and ok VariableStateButtons. inflate inflates
 * dialog_white_confirm and hands the root to bind. bind looks up all eight views in turn and
 * either builds the binding or throws naming the first missing one. Unlike the CCB variant, it has
 * no privacy image or agreement text.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app70702.R;

public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvAppUserInfo;

  @NonNull
  public final TextView tvH5Name;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final VariableStateButton btnCancel;

  @NonNull
  public final VariableStateButton btnOk;

  /**
   * Only bind calls this, after every view has been found, so all fields are non-null.
   */
  private DialogWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imvAvatar, @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvAppUserInfo, @NonNull TextView tvH5Name, @NonNull TextView tvDes, @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvAppUserInfo = tvAppUserInfo;
    this.tvH5Name = tvH5Name;
    this.tvDes = tvDes;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below needs parent to be non-null whenever
    // attachToParent is true, otherwise it throws.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.imv_avatar;
      // findViewById here may also match rootView itself, as well as any descendant.
      SimpleDraweeView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_app_user_info;
      TextView tvAppUserInfo = rootView.findViewById(id);
      if (tvAppUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_h5_name;
      TextView tvH5Name = rootView.findViewById(id);
      if (tvH5Name == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      VariableStateButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Last required view; if btn_ok is missing, id holds R.id.btn_ok when the error is raised.
      id = R.id.btn_ok;
      VariableStateButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must be a LinearLayout or the cast
      // throws.
      return new DialogWhiteConfirmBinding((LinearLayout) rootView, imvAvatar, tvNickname, tvPhone, tvAppUserInfo, tvH5Name, tvDes, btnCancel, btnOk);
    }
    // The resource name, such as package:id/btn_cancel, turns the raw int id into something
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
