/*
 * Binds the item_member layout, a RelativeLayout root holding two text views. inflate creates the
 * tree and passes it to bind, which exposes the root twice, as rootView and as
 * llLoadingviewEmptyTop, and looks up the two text views by id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llLoadingviewEmptyTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llLoadingviewEmptyTop, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.llLoadingviewEmptyTop = llLoadingviewEmptyTop;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no id lookup here: the root itself is cast, so this field and rootView are the
      // same view, and this step cannot trigger the missing-id path. id is still unassigned at
      // this point, which compiles because every break comes after id is set.
      RelativeLayout llLoadingviewEmptyTop = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemMemberBinding((RelativeLayout) rootView, llLoadingviewEmptyTop, tvName,
          tvNumber);
    }
    // id holds tv_name's or tv_number's id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
