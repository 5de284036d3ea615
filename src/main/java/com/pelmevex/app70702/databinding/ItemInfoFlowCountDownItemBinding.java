/*
 * Binds one count-down list entry layout, an RRelativeLayout root holding two SimpleDraweeView
 * image views, an RTextView and a title TextView. The inflate methods inflate the layout and call
 * bind, which finds each child by id and constructs the holder only if all four exist. Any missing
 * child ends binding with a NullPointerException naming its id. After success every field is
 * non-null, and rlHolder is the root itself.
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

public final class ItemInfoFlowCountDownItemBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivType;

  @NonNull
  public final RTextView ivTypeNumber;

  /**
   * Alias of the root: bind fills it with the root cast to RRelativeLayout.
   */
  @NonNull
  public final RRelativeLayout rlHolder;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoFlowCountDownItemBinding(@NonNull RRelativeLayout rootView,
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
  public static ItemInfoFlowCountDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent set layout params while attachment is left to
    // the addView below, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_count_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCountDownItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go iv_type, iv_type_number, simpleDraweeView, tv_title; the first null skips the
    // rest, so only one missing id is ever reported.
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

      // The cast has no null check; a root of another type throws ClassCastException here, before
      // simpleDraweeView and tv_title are searched.
      RRelativeLayout rlHolder = (RRelativeLayout) rootView;

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInfoFlowCountDownItemBinding((RRelativeLayout) rootView, ivType, ivTypeNumber,
          rlHolder, simpleDraweeView, tvTitle);
    }
    // Example: iv_type found, iv_type_number not, so id is R.id.iv_type_number and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
