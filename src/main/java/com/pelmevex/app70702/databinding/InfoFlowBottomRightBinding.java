/*
 * Binds the info_flow_bottom_right layout, a LinearLayout holding the ImageView imv_camera and the
 * TextView tv_time. bind checks both IDs before any instance exists, so both fields are always
 * non-null.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class InfoFlowBottomRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCamera;

  @NonNull
  public final TextView tvTime;

  private InfoFlowBottomRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCamera,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imvCamera = imvCamera;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowBottomRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the LinearLayout itself rather than the parent. If
    // attachToParent is true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.info_flow_bottom_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imv_camera is checked first. If both views are missing, the message names imv_camera,
    // because the block exits at the first null.
    missingId: {
      id = R.id.imv_camera;
      ImageView imvCamera = rootView.findViewById(id);
      if (imvCamera == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new InfoFlowBottomRightBinding((LinearLayout) rootView, imvCamera, tvTime);
    }
    // Converts the failing ID to a name such as ...:id/tv_time for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
