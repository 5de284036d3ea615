/*
 * Binds the item_roll_notice layout, whose LinearLayout root contains another LinearLayout, a
 * SimpleDraweeView, a ClassicModuleTopView and an AutoTextView. inflate creates the tree and
 * always routes it through bind. bind checks ll_root, sdv_image_title, top and tv_content in that
 * order and throws on the first absent id. The private constructor then stores the four views
 * alongside the root.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.wedgit.AutoTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRollNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleDraweeView sdvImageTitle;

  /**
   * top and tvContent are project view classes; the assignments in bind throw ClassCastException
   * if the layout puts other types at those ids.
   */
  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final AutoTextView tvContent;

  private ItemRollNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SimpleDraweeView sdvImageTitle, @NonNull ClassicModuleTopView top,
      @NonNull AutoTextView tvContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.sdvImageTitle = sdvImageTitle;
    this.top = top;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static ItemRollNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added below only on request, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_roll_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If sdv_image_title is missing, top and tv_content are never looked up and the message names
    // sdv_image_title.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sdv_image_title;
      SimpleDraweeView sdvImageTitle = rootView.findViewById(id);
      if (sdvImageTitle == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout, or the cast
      // throws.
      return new ItemRollNoticeBinding((LinearLayout) rootView, llRoot, sdvImageTitle, top,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
