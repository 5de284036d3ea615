/*
 * Binds the home_grid_item layout: a LinearLayout root holding two RImageViews, two ImageViews and
 * two TextViews. One of the TextViews is the field imvHot4. inflate builds the tree and hands it
 * to bind. bind resolves the six IDs in order and throws, naming the first ID it cannot find.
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
import com.cyrofen.qfui.rlayout.RImageView;

public final class HomeGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView cusIv;

  @NonNull
  public final ImageView imvHot;

  @NonNull
  public final TextView imvHot4;

  @NonNull
  public final ImageView imvNew;

  @NonNull
  public final RImageView rivIcon;

  @NonNull
  public final TextView tvName;

  private HomeGridItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView cusIv,
      @NonNull ImageView imvHot, @NonNull TextView imvHot4, @NonNull ImageView imvNew,
      @NonNull RImageView rivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cusIv = cusIv;
    this.imvHot = imvHot;
    this.imvHot4 = imvHot4;
    this.imvNew = imvNew;
    this.rivIcon = rivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so it receives no container LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply LayoutParams. attachToRoot stays false so the call
    // returns the item's own LinearLayout for bind, and any attaching is done below.
    View root = inflater.inflate(R.layout.home_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps out of this block with id still set to the failing ID. Only a complete
    // set of six views reaches the constructor.
    missingId: {
      id = R.id.cusIv;
      RImageView cusIv = rootView.findViewById(id);
      if (cusIv == null) {
        break missingId;
      }

      id = R.id.imv_hot;
      ImageView imvHot = rootView.findViewById(id);
      if (imvHot == null) {
        break missingId;
      }

      id = R.id.imv_hot4;
      TextView imvHot4 = rootView.findViewById(id);
      if (imvHot4 == null) {
        break missingId;
      }

      id = R.id.imv_new;
      ImageView imvNew = rootView.findViewById(id);
      if (imvNew == null) {
        break missingId;
      }

      id = R.id.riv_icon;
      RImageView rivIcon = rootView.findViewById(id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a view of any other type fails this cast.
      return new HomeGridItemBinding((LinearLayout) rootView, cusIv, imvHot, imvHot4, imvNew,
          rivIcon, tvName);
    }
    // Converts the numeric ID to its resource name. For example, if imv_new is missing, the
    // message ends in id/imv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
