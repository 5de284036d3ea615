/*
 * Wraps the LinearLayout at the top of list_reply as a ViewBinding. Each inflate overload calls
 * bind, which throws on null and casts.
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
 * Binds list_reply, a layout that other layouts include; no view inside it is looked up by id.
 */
public final class ListReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListReplyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view later keeps root as the returned view, since
    // attaching during inflate returns the parent.
    View root = inflater.inflate(R.layout.list_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReplyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // bind requires a LinearLayout root; other view types throw ClassCastException.
    return new ListReplyBinding((LinearLayout) rootView);
  }
}
