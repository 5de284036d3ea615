/*
 * Binds layout_startlive_top: the watcher-count TextView, plus a nested LayoutLiveHotBinding for
 * the included hot_layout view. Everything is looked up once, when bind builds the binding.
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
 * Binding for layout_startlive_top: the live's top bar (hot figure, viewers).
 */
public final class LayoutStartliveTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLiveHotBinding hotLayout;

  @NonNull
  public final TextView tvWatchNum;

  private LayoutStartliveTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The view with id hot_layout is handed to LayoutLiveHotBinding.bind. That method casts it to
    // LinearLayout and looks up tv_hot inside it, so that view must be a LinearLayout that
    // contains tv_hot.
    this.hotLayout = LayoutLiveHotBinding.bind(rootView.findViewById(R.id.hot_layout));
    this.tvWatchNum = rootView.findViewById(R.id.tv_watch_num);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_startlive_top, null, false));
  }

  @NonNull
  public static LayoutStartliveTopBinding bind(@NonNull View rootView) {
    return new LayoutStartliveTopBinding((LinearLayout) rootView);
  }
}
