/*
 * Binds the popupwindow_publish_comment layout under a LinearLayout root. Its children are an
 * EditText, an ImageView, a bottom LinearLayout, a TextView and an RTextView. Callers get the
 * holder from inflate or bind. bind checks the five children in order and returns only a complete
 * instance; otherwise it throws with the name of the first missing id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class PopupwindowPublishCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only exposes the input field; it attaches no listeners, filters or initial text.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivChooseImage;

  @NonNull
  public final LinearLayout llEditBottom;

  @NonNull
  public final TextView tvNiming;

  @NonNull
  public final RTextView tvPublish;

  private PopupwindowPublishCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull ImageView ivChooseImage, @NonNull LinearLayout llEditBottom,
      @NonNull TextView tvNiming, @NonNull RTextView tvPublish) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivChooseImage = ivChooseImage;
    this.llEditBottom = llEditBottom;
    this.tvNiming = tvNiming;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-type layout params without attaching it. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popupwindow_publish_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPublishCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if edit and iv_choose_image are found but ll_edit_bottom is absent, id stays
    // R.id.ll_edit_bottom, and tv_niming and tv_publish are never looked up.
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_choose_image;
      ImageView ivChooseImage = rootView.findViewById(id);
      if (ivChooseImage == null) {
        break missingId;
      }

      id = R.id.ll_edit_bottom;
      LinearLayout llEditBottom = rootView.findViewById(id);
      if (llEditBottom == null) {
        break missingId;
      }

      id = R.id.tv_niming;
      TextView tvNiming = rootView.findViewById(id);
      if (tvNiming == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      RTextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root cast runs after the child lookups, so a wrong root type shows as
      // ClassCastException only when every child exists.
      return new PopupwindowPublishCommentBinding((LinearLayout) rootView, edit, ivChooseImage,
          llEditBottom, tvNiming, tvPublish);
    }
    // Entered only through a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
