/*
 * Binds the card item layout, a LinearLayout root holding a RecyclerView and a
 * ClassicModuleTopView, to typed fields. The inflate overloads inflate the layout and defer to
 * bind, and bind looks up both children by id before building the holder. Unlike the banner
 * bindings, there is no holder field; the root is reachable only through getRoot.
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

public final class ItemInfoFlowCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through the explicit addView below, so the parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // recyclerView is checked before top, so when both are missing only recyclerView is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // then fails with ClassCastException.
      return new ItemInfoFlowCardBinding((LinearLayout) rootView, recyclerView, top);
    }
    // id holds whichever lookup broke out, e.g. R.id.top when the list exists but the top view
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
