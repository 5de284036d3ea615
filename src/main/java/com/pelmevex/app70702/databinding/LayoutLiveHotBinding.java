/*
 * Holds the LinearLayout at the top of layout_live_hot and its tv_hot TextView. The layout may be
 * inflated alone, or bound to an included view through LayoutStartliveTopBinding.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app70702.R;

/**
 * Binding for layout_live_hot: the live's hot figure.
 */
public final class LayoutLiveHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHot;

  private LayoutLiveHotBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The TextView is looked up once with findViewById when the binding is built. The field keeps
    // whatever that lookup returned.
    this.tvHot = rootView.findViewById(R.id.tv_hot);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so XML layout params on its top element get no parent
    // to resolve against.
    return bind(inflater.inflate(R.layout.layout_live_hot, null, false));
  }

  @NonNull
  public static LayoutLiveHotBinding bind(@NonNull View rootView) {
    return new LayoutLiveHotBinding((LinearLayout) rootView);
  }
}
