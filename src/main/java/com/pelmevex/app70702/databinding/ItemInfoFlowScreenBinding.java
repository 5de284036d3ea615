/*
 * Wraps an inflated item_info_flow_screen layout, exposing two ImageViews and four TextViews under
 * a LinearLayout root. inflate builds the tree and passes its root to bind. bind finds each view
 * in a fixed order and either constructs the binding or throws a NullPointerException naming the
 * first absent id.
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

public final class ItemInfoFlowScreenBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imvTag;

  /**
   * Although its name matches the simpleDraweeView id, the field is typed as a plain ImageView, so
   * only ImageView methods are available through it.
   */
  public final ImageView simpleDraweeView;

  public final TextView tvName;

  public final TextView tvReadNum;

  public final TextView tvTime;

  public final TextView tvUser;

  private ItemInfoFlowScreenBinding(LinearLayout rootView, ImageView imvTag,
      ImageView simpleDraweeView, TextView tvName, TextView tvReadNum, TextView tvTime,
      TextView tvUser) {
    this.rootView = rootView;
    this.imvTag = imvTag;
    this.simpleDraweeView = simpleDraweeView;
    this.tvName = tvName;
    this.tvReadNum = tvReadNum;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent contributes only layout params.
    View root = inflater.inflate(R.layout.item_info_flow_screen, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if tv_read_num is missing, the break happens after imv_tag, simpleDraweeView
    // and tv_name have been found, and the message names tv_read_num.
    missingId: {
      id = R.id.imv_tag;
      ImageView imvTag = rootView.findViewById(id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemInfoFlowScreenBinding((LinearLayout) rootView, imvTag, simpleDraweeView,
          tvName, tvReadNum, tvTime, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
