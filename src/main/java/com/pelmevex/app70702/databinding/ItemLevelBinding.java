/*
 * Wraps the item_level layout, whose root is a ClassifyLinearLayout, with no child lookups:
 * inflate builds the tree and bind only casts the root.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.ClassifyLinearLayout;

public final class ItemLevelBinding implements ViewBinding {
  @NonNull
  private final ClassifyLinearLayout rootView;

  @NonNull
  public final ClassifyLinearLayout llRoot;

  private ItemLevelBinding(@NonNull ClassifyLinearLayout rootView,
      @NonNull ClassifyLinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public ClassifyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is the only missing case checked here. A root
    // that is not a ClassifyLinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRoot is the root itself, so both fields point to the same view.
    ClassifyLinearLayout llRoot = (ClassifyLinearLayout) rootView;

    return new ItemLevelBinding((ClassifyLinearLayout) rootView, llRoot);
  }
}
