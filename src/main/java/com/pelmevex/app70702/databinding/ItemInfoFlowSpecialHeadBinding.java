/*
 * Wraps an inflated item_info_flow_special_head layout, exposing an ImageView and a TextView under
 * a LinearLayout root. inflate builds the tree and calls bind. bind looks up imv_tag and then
 * tv_title, and throws a NullPointerException naming whichever is found missing first.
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

public final class ItemInfoFlowSpecialHeadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imvTag;

  public final TextView tvTitle;

  private ItemInfoFlowSpecialHeadBinding(LinearLayout rootView, ImageView imvTag,
      TextView tvTitle) {
    this.rootView = rootView;
    this.imvTag = imvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowSpecialHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowSpecialHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_info_flow_special_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowSpecialHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both views are absent, only imv_tag is reported, because it is checked first.
    missingId: {
      id = R.id.imv_tag;
      ImageView imvTag = rootView.findViewById(id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemInfoFlowSpecialHeadBinding((LinearLayout) rootView, imvTag, tvTitle);
    }
    // Converts the id left from the failed check into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
