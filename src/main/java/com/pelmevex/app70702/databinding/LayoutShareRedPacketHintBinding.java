/*
 * View binding for layout_share_red_packet_hint. Both inflate overloads inflate the layout and
 * pass its root to bind, and the binding holds only that root LinearLayout.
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
 * Binds layout_share_red_packet_hint, a layout that other layouts include; no view inside it is looked up by id.
 */
public final class LayoutShareRedPacketHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShareRedPacketHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRedPacketHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRedPacketHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the view by
    // hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_share_red_packet_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRedPacketHintBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, because Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new LayoutShareRedPacketHintBinding((LinearLayout) rootView);
  }
}
