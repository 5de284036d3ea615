/*
 * Binds the pop_hint layout: a FrameLayout root, exposed again as flRoot, holding one
 * SimpleDraweeView, pop_hit. bind needs only that single child by id before it builds the holder,
 * and both inflate overloads lead into bind.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PopHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SimpleDraweeView popHit;

  private PopHintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull SimpleDraweeView popHit) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.popHit = popHit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // flRoot comes from the root by cast before any id is assigned. No break can happen on this
      // line, so id is always set when the error path runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.pop_hit;
      // findViewById also matches the root itself, so this succeeds if either the root or any
      // descendant carries pop_hit.
      SimpleDraweeView popHit = rootView.findViewById(id);
      if (popHit == null) {
        break missingId;
      }

      return new PopHintBinding((FrameLayout) rootView, flRoot, popHit);
    }
    // Reached only when pop_hit is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
