/*
 * Binds the views of the item_pai_recommend_today_hot layout, a RelativeLayout root holding an
 * image, two nested RelativeLayouts, two RImageViews and a name text view. inflate reads the
 * layout and calls bind. bind checks each child by id, reuses the root as rlHolder, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemPaiRecommendTodayHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvGif;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHolder;

  @NonNull
  public final RelativeLayout rlSdv;

  /**
   * Both this field and simpleDraweeView are declared as RImageView. The views under these ids
   * must be RImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RImageView sdvAvatar;

  @NonNull
  public final RImageView simpleDraweeView;

  @NonNull
  public final TextView tvName;

  private ItemPaiRecommendTodayHotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvGif, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHolder,
      @NonNull RelativeLayout rlSdv, @NonNull RImageView sdvAvatar,
      @NonNull RImageView simpleDraweeView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvGif = imvGif;
    this.rlBottom = rlBottom;
    this.rlHolder = rlHolder;
    this.rlSdv = rlSdv;
    this.sdvAvatar = sdvAvatar;
    this.simpleDraweeView = simpleDraweeView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiRecommendTodayHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiRecommendTodayHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pai_recommend_today_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiRecommendTodayHotBinding bind(@NonNull View rootView) {
    int id;
    // id records each id before its lookup so the code after the block can report the one that
    // failed.
    missingId: {
      id = R.id.imv_gif;
      ImageView imvGif = rootView.findViewById(id);
      if (imvGif == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // rlHolder is the root itself. The cast runs after the imv_gif and rl_bottom lookups and
      // throws ClassCastException for a root of another type.
      RelativeLayout rlHolder = (RelativeLayout) rootView;

      id = R.id.rl_sdv;
      RelativeLayout rlSdv = rootView.findViewById(id);
      if (rlSdv == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      RImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      RImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPaiRecommendTodayHotBinding((RelativeLayout) rootView, imvGif, rlBottom,
          rlHolder, rlSdv, sdvAvatar, simpleDraweeView, tvName);
    }
    // Example: with sdv_avatar missing, the three lookups before it pass, id is R.id.sdv_avatar,
    // and the message ends in "id/sdv_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
