/*
 * Wraps an inflated item_info_flow_picture_mix_grid_item layout, exposing two image views, three
 * text views and the root RRelativeLayout. inflate creates the tree and calls bind. bind checks
 * the child ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemInfoFlowPictureMixGridItemBinding implements ViewBinding {
  private final RRelativeLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  public final RRelativeLayout bg;

  public final SimpleDraweeView ivRightIcon;

  public final SimpleDraweeView simpleDraweeView;

  public final TextView tvDesc;

  public final TextView tvRightIcon;

  public final TextView tvTitle;

  private ItemInfoFlowPictureMixGridItemBinding(RRelativeLayout rootView, RRelativeLayout bg,
      SimpleDraweeView ivRightIcon, SimpleDraweeView simpleDraweeView, TextView tvDesc,
      TextView tvRightIcon, TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivRightIcon = ivRightIcon;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDesc = tvDesc;
    this.tvRightIcon = tvRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowPictureMixGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowPictureMixGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment, if requested, happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_picture_mix_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowPictureMixGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it cannot trigger the missing-view
      // exception; a root of any other type throws ClassCastException before any id is checked.
      RRelativeLayout bg = (RRelativeLayout) rootView;

      id = R.id.iv_right_icon;
      SimpleDraweeView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // ivRightIcon and simpleDraweeView share a type but have different ids, so each lookup is
      // checked on its own.
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_icon;
      TextView tvRightIcon = rootView.findViewById(id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and bg receive the same RRelativeLayout.
      return new ItemInfoFlowPictureMixGridItemBinding((RRelativeLayout) rootView, bg, ivRightIcon,
          simpleDraweeView, tvDesc, tvRightIcon, tvTitle);
    }
    // id holds the id from the failed lookup at the break, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
