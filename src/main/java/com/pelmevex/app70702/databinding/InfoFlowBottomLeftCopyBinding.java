/*
 * Has the same shape as InfoFlowBottomLeftBinding but works over the info_flow_bottom_left_copy
 * layout. Its field names, view types and IDs are identical, so this layout must also declare
 * imv_tag, tv_author, tv_desc, tv_tag and tv_view_num. bind checks all five before building an
 * instance and throws, naming the first ID that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class InfoFlowBottomLeftCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViewNum;

  private InfoFlowBottomLeftCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTag,
      @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull TextView tvTag,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.imvTag = imvTag;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowBottomLeftCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomLeftCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from InfoFlowBottomLeftBinding. bind looks up the same IDs.
    // The parent supplies LayoutParams only, since attachToRoot is false.
    View root = inflater.inflate(R.layout.info_flow_bottom_left_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomLeftCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the block before the constructor runs, leaving id set to the
    // missing view's ID.
    missingId: {
      id = R.id.imv_tag;
      ImageView imvTag = rootView.findViewById(id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      // Runs only when all five views were found. The root must be a LinearLayout for this cast to
      // succeed.
      return new InfoFlowBottomLeftCopyBinding((LinearLayout) rootView, imvTag, tvAuthor, tvDesc,
          tvTag, tvViewNum);
    }
    // Turns the ID into a name such as ...:id/tv_tag, so the message identifies the missing view
    // in this copy layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
