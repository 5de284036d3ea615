/*
 * Wraps an inflated item_info_flow_special_foot layout whose only required child is the tv_subject
 * TextView. bind returns the binding or throws a NullPointerException naming that id when it is
 * missing.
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

public final class ItemInfoFlowSpecialFootBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvSubject;

  private ItemInfoFlowSpecialFootBinding(LinearLayout rootView, TextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowSpecialFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowSpecialFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.item_info_flow_special_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowSpecialFootBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: the missing case throws right here.
    int id = R.id.tv_subject;
    TextView tvSubject = rootView.findViewById(id);
    if (tvSubject == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemInfoFlowSpecialFootBinding((LinearLayout) rootView, tvSubject);
  }
}
