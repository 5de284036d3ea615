/*
 * Binds the four TextViews of the pai_reply_dialog layout (cancel, copy, report and tv_manager)
 * under a LinearLayout root. inflate and bind form one path. The layout is inflated and optionally
 * added to a parent, then each option is found by id, and a holder is built only when all four
 * exist.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class PaiReplyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView tvManager;

  private PaiReplyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView copy, @NonNull TextView report, @NonNull TextView tvManager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copy = copy;
    this.report = report;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaiReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiReplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent-specific layout params apply, while
    // the explicit addView below controls attachment. A null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.pai_reply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiReplyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id on the first absent option; for example, if cancel and copy exist but
    // report does not, the error names report and tv_manager is never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so another root type
      // throws ClassCastException here and not earlier.
      return new PaiReplyDialogBinding((LinearLayout) rootView, cancel, copy, report, tvManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
