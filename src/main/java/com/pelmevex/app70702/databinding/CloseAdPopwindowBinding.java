/*
 * Binds the close_ad_popwindow layout, a LinearLayout root with one required tv_copy TextView, so
 * callers get that view through a field and the root through getRoot.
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

/**
 * Holds exactly one child reference besides the root; bind fails unless tv_copy is present in the
 * inflated tree.
 */
public final class CloseAdPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  /**
   * Only bind calls this, after tv_copy has been found, so both fields are non-null.
   */
  private CloseAdPopwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAdPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static CloseAdPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_ad_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAdPopwindowBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so when the break is taken, id always holds R.id.tv_copy.
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      return new CloseAdPopwindowBinding((LinearLayout) rootView, tvCopy);
    }
    // Turns R.id.tv_copy into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
