/*
 * Binds the item_above_picture layout, a LinearLayout holding a RecyclerView and a
 * ClassicModuleTopView. bind only finds the two views and checks them; it sets no adapter or
 * layout manager on the RecyclerView. Either inflate overload routes through bind, so every
 * instance has both views present.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemAbovePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemAbovePicture;

  @NonNull
  public final ClassicModuleTopView topViewItemAbovePicture;

  private ItemAbovePictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemAbovePicture,
      @NonNull ClassicModuleTopView topViewItemAbovePicture) {
    this.rootView = rootView;
    this.rvItemAbovePicture = rvItemAbovePicture;
    this.topViewItemAbovePicture = topViewItemAbovePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbovePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbovePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's LinearLayout for bind. The parent, if
    // given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_above_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbovePictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is checked before the top view. A null from either lookup exits the block
    // with id set to the ID that failed.
    missingId: {
      id = R.id.rv_item_above_picture;
      RecyclerView rvItemAbovePicture = rootView.findViewById(id);
      if (rvItemAbovePicture == null) {
        break missingId;
      }

      // This ID mixes cases (topView_item_above_picture), and the layout must declare it with
      // exactly this spelling.
      id = R.id.topView_item_above_picture;
      ClassicModuleTopView topViewItemAbovePicture = rootView.findViewById(id);
      if (topViewItemAbovePicture == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new ItemAbovePictureBinding((LinearLayout) rootView, rvItemAbovePicture,
          topViewItemAbovePicture);
    }
    // Names the missing view in the message, for example ...:id/rv_item_above_picture when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
