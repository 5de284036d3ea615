/*
 * Binds the item_renzheng_image layout, whose ConstraintLayout root holds a RecyclerView and a
 * TextView. Inflation produces the tree, and bind checks rvImage and then tvName in that order.
 * Only when both are found does bind call the private constructor, so a binding never holds a null
 * view.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class ItemRenzhengImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvName;

  /**
   * Called only by bind, after both lookups have returned non-null views.
   */
  private ItemRenzhengImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenzhengImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_renzheng_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If rv_image is missing, the block exits at once and tv_name is never looked up, so the error
    // names rv_image.
    missingId: {
      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The view passed in must be this layout's ConstraintLayout root, or the cast throws
      // ClassCastException.
      return new ItemRenzhengImageBinding((ConstraintLayout) rootView, rvImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
