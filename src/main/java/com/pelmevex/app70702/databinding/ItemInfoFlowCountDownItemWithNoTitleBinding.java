/*
 * Binds the no-title variant of the count-down list entry, inflated from
 * item_info_flow_count_down_item_with_no_title. It exposes the same views as the titled entry: an
 * RRelativeLayout root, two SimpleDraweeViews, an RTextView and a TextView. bind searches each by
 * id and builds the holder only when all are present. The variant's layout therefore must still
 * contain a tv_title view, or binding throws.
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
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemInfoFlowCountDownItemWithNoTitleBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivType;

  @NonNull
  public final RTextView ivTypeNumber;

  /**
   * Points at the root view, the same object getRoot returns.
   */
  @NonNull
  public final RRelativeLayout rlHolder;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoFlowCountDownItemWithNoTitleBinding(@NonNull RRelativeLayout rootView,
      @NonNull SimpleDraweeView ivType, @NonNull RTextView ivTypeNumber,
      @NonNull RRelativeLayout rlHolder, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ivTypeNumber = ivTypeNumber;
    this.rlHolder = rlHolder;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowCountDownItemWithNoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCountDownItemWithNoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, only shapes layout params; attaching is done by the addView below
    // and needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_count_down_item_with_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCountDownItemWithNoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the first child that was
    // not found.
    missingId: {
      id = R.id.iv_type;
      SimpleDraweeView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_type_number;
      RTextView ivTypeNumber = rootView.findViewById(id);
      if (ivTypeNumber == null) {
        break missingId;
      }

      // Obtained by casting the root, so a root that is not an RRelativeLayout fails with
      // ClassCastException rather than a missing-id error.
      RRelativeLayout rlHolder = (RRelativeLayout) rootView;

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      // tv_title is required in this variant as well; a layout without it makes bind throw with
      // this id's name.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInfoFlowCountDownItemWithNoTitleBinding((RRelativeLayout) rootView, ivType,
          ivTypeNumber, rlHolder, simpleDraweeView, tvTitle);
    }
    // Example: with every other child present and tv_title absent, id is R.id.tv_title, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
