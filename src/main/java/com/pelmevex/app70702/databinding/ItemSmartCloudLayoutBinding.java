/*
 * Binds the item_smart_cloud_layout layout, a LinearLayout holding a FrameLayout, a
 * ClassicModuleTopView and a ViewStub under vb_webview. Either inflate overload produces the tree
 * and passes it to bind, which requires all three children. It keeps a reference to the stub
 * itself, so callers can inflate it later.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemSmartCloudLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ClassicModuleTopView top;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so this reference stays valid only
   * for reaching the stub, not the view it turns into.
   */
  @NonNull
  public final ViewStub vbWebview;

  private ItemSmartCloudLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ClassicModuleTopView top,
      @NonNull ViewStub vbWebview) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.top = top;
    this.vbWebview = vbWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_smart_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      FrameLayout framelayout = rootView.findViewById(R.id.framelayout);
      if (framelayout == null) {
        id = R.id.framelayout;
        break missingId;
      }

      ClassicModuleTopView top = rootView.findViewById(R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      // Binding must happen before the stub is inflated, because an inflated stub is no longer in
      // the tree and this lookup would then fail.
      ViewStub vbWebview = rootView.findViewById(R.id.vb_webview);
      if (vbWebview == null) {
        id = R.id.vb_webview;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemSmartCloudLayoutBinding((LinearLayout) rootView, framelayout, top, vbWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
