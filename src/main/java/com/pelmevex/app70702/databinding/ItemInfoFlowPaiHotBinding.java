/*
 * Wraps an inflated item_info_flow_pai_hot layout, exposing a RecyclerView, a ClassicModuleTopView
 * and the root LinearLayout. inflate builds the tree and calls bind. bind looks up the two child
 * views and throws a NullPointerException naming the first missing id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemInfoFlowPaiHotBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView; it is not a separate child view.
   */
  public final LinearLayout rlHolder;

  public final ClassicModuleTopView top;

  private ItemInfoFlowPaiHotBinding(LinearLayout rootView, RecyclerView recyclerView,
      LinearLayout rlHolder, ClassicModuleTopView top) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowPaiHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowPaiHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is handled by the check below.
    View root = inflater.inflate(R.layout.item_info_flow_pai_hot, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowPaiHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself carries this id, so it is taken from the cast and not searched for, and it
      // can never be the missing view.
      LinearLayout rlHolder = (LinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once above for rlHolder, so both fields
      // point at the same LinearLayout.
      return new ItemInfoFlowPaiHotBinding((LinearLayout) rootView, recyclerView, rlHolder, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
