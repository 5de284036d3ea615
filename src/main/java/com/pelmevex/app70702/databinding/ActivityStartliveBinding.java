/*
 * Binds the live-start screen by combining three nested bindings with direct views. The nested
 * bindings are a top bar and two panels that share one panel layout; the direct views are the
 * title field and the music row. All lookups happen once in the constructor from a FrameLayout
 * root, and none is checked for presence, so a missing id gives a null field or passes a null view
 * to a nested bind.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app70702.R;

/**
 * Binding for activity_startlive: the host's live screen (top bar, title, start and live panels, music).
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStartliveTopBinding topBar;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LayoutStartlivePanelBinding startPanel;

  @NonNull
  public final LayoutStartlivePanelBinding livePanel;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final ImageView musicIcon;

  private ActivityStartliveBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // Each nested binding is built from the view found under its include id. start_panel and
    // live_panel both use LayoutStartlivePanelBinding, so they are two separate instances over the
    // same kind of child views.
    this.topBar = LayoutStartliveTopBinding.bind(rootView.findViewById(R.id.top_bar));
    this.etTitle = rootView.findViewById(R.id.et_title);
    this.startPanel = LayoutStartlivePanelBinding.bind(rootView.findViewById(R.id.start_panel));
    this.livePanel = LayoutStartlivePanelBinding.bind(rootView.findViewById(R.id.live_panel));
    this.musicLayout = rootView.findViewById(R.id.music_layout);
    this.musicIcon = rootView.findViewById(R.id.music_icon);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the FrameLayout root has no parent-resolved layout params until
    // a caller attaches it.
    return bind(inflater.inflate(R.layout.activity_startlive, null, false));
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless rootView is a FrameLayout.
    return new ActivityStartliveBinding((FrameLayout) rootView);
  }
}
