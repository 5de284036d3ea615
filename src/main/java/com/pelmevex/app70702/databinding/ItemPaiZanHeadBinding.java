/*
 * Wraps the LinearLayout at the top of item_pai_zan_head as a ViewBinding. The one-argument
 * inflate uses no parent, and every path ends in bind's null check and cast.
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

/**
 * Binds item_pai_zan_head, a layout that other layouts include; no view inside it is looked up by id.
 */
public final class ItemPaiZanHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPaiZanHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiZanHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiZanHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means the value returned is always the inflated
    // root, even when the caller asked to attach it.
    View root = inflater.inflate(R.layout.item_pai_zan_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiZanHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // bind accepts only a LinearLayout root; any other view type fails here with
    // ClassCastException.
    return new ItemPaiZanHeadBinding((LinearLayout) rootView);
  }
}
