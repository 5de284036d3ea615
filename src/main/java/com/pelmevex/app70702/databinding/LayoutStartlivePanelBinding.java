/*
 * Gives callers the confirm and cancel Buttons of layout_startlive_panel, looked up once by id
 * when bind builds the binding. The top element must be a LinearLayout.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app70702.R;

/**
 * Binding for layout_startlive_panel: a panel's two buttons (start and leave, or leave for now and end).
 */
public final class LayoutStartlivePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCancel;

  private LayoutStartlivePanelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Both buttons are looked up under rootView with findViewById when the binding is built, and
    // are never looked up again.
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlivePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to its own container.
    return bind(inflater.inflate(R.layout.layout_startlive_panel, null, false));
  }

  @NonNull
  public static LayoutStartlivePanelBinding bind(@NonNull View rootView) {
    return new LayoutStartlivePanelBinding((LinearLayout) rootView);
  }
}
