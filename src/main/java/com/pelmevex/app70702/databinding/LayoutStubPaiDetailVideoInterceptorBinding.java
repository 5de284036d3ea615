/*
 * Wraps the root of a layout that binds no child views by id, so the binding carries only that
 * root View. The inflate overloads inflate the layout without attaching it, optionally add it to
 * parent, and then pass it to bind. bind only rejects a null root.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class LayoutStubPaiDetailVideoInterceptorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutStubPaiDetailVideoInterceptorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.layout_stub_pai_detail_video_interceptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs before
    // wrapping the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStubPaiDetailVideoInterceptorBinding(rootView);
  }
}
