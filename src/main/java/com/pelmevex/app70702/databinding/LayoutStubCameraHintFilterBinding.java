/*
 * Holds typed references to the camera hint filter layout's views: a ConstraintLayout root, a
 * Guideline and a TextView. Both inflate overloads inflate the layout without attaching it and
 * then call bind. bind looks each child up by id in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;

public final class LayoutStubCameraHintFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hintView;

  public LayoutStubCameraHintFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStubCameraHintFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a root without parent layout params, and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStubCameraHintFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the view is added
    // explicitly below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_stub_camera_hint_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStubCameraHintFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view that was not
    // found. For example, a missing tv_hint leaves id at R.id.tv_hint, so the message names that
    // view.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutStubCameraHintFilterBinding((ConstraintLayout) rootView, guideline,
          hintView);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
