/*
 * Gives typed access to the toast_reach_time layout: a RelativeLayout root holding one RTextView.
 * The inflate overloads inflate the layout, optionally add it to a parent and pass it to bind,
 * which fails with a named NullPointerException if the text view is absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ToastReachTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView tvOpenTime;

  private ToastReachTimeBinding(@NonNull RelativeLayout rootView, @NonNull RTextView tvOpenTime) {
    this.rootView = rootView;
    this.tvOpenTime = tvOpenTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastReachTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastReachTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added to the parent only on request, so the
    // returned root is the layout's own view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_reach_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastReachTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The break skips the return, so id still names tv_open_time when the error message is built.
    missingId: {
      id = R.id.tv_open_time;
      RTextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ToastReachTimeBinding((RelativeLayout) rootView, tvOpenTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
