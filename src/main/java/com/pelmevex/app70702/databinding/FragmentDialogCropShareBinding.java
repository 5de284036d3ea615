/*
 * Binds the crop-and-share dialog layout: a back ImageView, a preview ImageView, a RecyclerView of
 * share targets and a cancel TextView. inflate inflates fragment_dialog_crop_share and hands the
 * root to bind. bind looks up the four views in order, builds the binding only when all are
 * present, and otherwise throws naming the first missing id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app70702.R;

public final class FragmentDialogCropShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final TextView cancelView;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private FragmentDialogCropShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView previewImage, @NonNull RecyclerView shareRecyclerView, @NonNull TextView cancelView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.previewImage = previewImage;
    this.shareRecyclerView = shareRecyclerView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is used for layout params, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_crop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id before searching, so when one fails, the break leaves id holding
    // exactly the missing view's id.
    missingId: {
      id = R.id.back_button;
      // findViewById checks rootView and all of its descendants.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // The share list must be a RecyclerView; a view of another type under this id would fail
      // with ClassCastException at this assignment.
      id = R.id.share_recycler_view;
      RecyclerView shareRecyclerView = rootView.findViewById(id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new FragmentDialogCropShareBinding((LinearLayout) rootView, backButton, previewImage, shareRecyclerView, cancelView);
    }
    // For example, a missing cancel_view gives the message "Missing required view with ID: "
    // followed by its package:id/cancel_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
