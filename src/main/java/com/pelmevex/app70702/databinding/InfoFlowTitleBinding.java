/*
 * Binds the info_flow_title layout: a RelativeLayout root holding the ImageView imv_title_tip and
 * the TextView tv_title. inflate builds the tree, and bind checks both IDs before the private
 * constructor stores them. A missing ID raises a NullPointerException that names it.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class InfoFlowTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvTitleTip;

  @NonNull
  public final TextView tvTitle;

  private InfoFlowTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvTitleTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvTitleTip = imvTitleTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. With attachToRoot false, the call returns the
    // RelativeLayout that bind casts, not the parent.
    View root = inflater.inflate(R.layout.info_flow_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups happen in order and the first miss exits the block. If imv_title_tip is absent,
    // tv_title is never searched.
    missingId: {
      id = R.id.imv_title_tip;
      ImageView imvTitleTip = rootView.findViewById(id);
      if (imvTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the info_flow_bottom bindings, this layout's root must be a RelativeLayout for the
      // cast to succeed.
      return new InfoFlowTitleBinding((RelativeLayout) rootView, imvTitleTip, tvTitle);
    }
    // Builds a readable resource name from the last ID tried, for example ...:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
