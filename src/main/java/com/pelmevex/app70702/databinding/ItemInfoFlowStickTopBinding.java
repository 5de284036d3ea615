/*
 * Wraps an inflated item_info_flow_stick_top layout whose only required child is a
 * CustomRecyclerView with id rv_content. inflate builds the tree and calls bind. bind returns the
 * binding or throws a NullPointerException naming that id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.cyrofen.base.wedgit.CustomRecyclerView;

public final class ItemInfoFlowStickTopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomRecyclerView rvContent;

  private ItemInfoFlowStickTopBinding(LinearLayout rootView, CustomRecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowStickTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowStickTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_info_flow_stick_top, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowStickTopBinding bind(@NonNull View rootView) {
    // With one lookup there is only one failure point, so it throws inline instead of using a
    // labeled block.
    int id = R.id.rv_content;
    CustomRecyclerView rvContent = rootView.findViewById(id);
    if (rvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemInfoFlowStickTopBinding((LinearLayout) rootView, rvContent);
  }
}
