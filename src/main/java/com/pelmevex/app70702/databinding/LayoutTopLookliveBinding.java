/*
 * Binds a top bar layout that exposes twelve child views under a RelativeLayout root: three
 * ImageViews, three LinearLayouts, a RecyclerView and five TextViews. One layout file must contain
 * every one of these ids, because bind requires all of them. inflate creates the root without
 * attaching it and hands it to bind, which walks the ids in a fixed order and aborts on the first
 * absence. The resulting binding keeps direct references in final fields, so callers read and
 * update the views without further lookups.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;

public final class LayoutTopLookliveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The view with id rl_info_top_looklive must be a LinearLayout in the layout.
   * findChildViewById's result is cast to this declared type, and a mismatch throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout lookliveInfo;

  /**
   * The binding only holds this RecyclerView and sets no adapter or layout manager. It shows no
   * items until a caller sets both.
   */
  @NonNull
  public final RecyclerView leaderboard;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView leaderboardText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView startliveNameText;

  @NonNull
  public final TextView lookerCountText;

  /**
   * Arguments follow the same order as the lookups in bind. Several share a type, so swapping two
   * TextView or ImageView arguments would still compile but attach fields to the wrong views.
   */
  public LayoutTopLookliveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView avatarIcon, @NonNull ImageView finishIcon,
      @NonNull LinearLayout hotLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout lookliveInfo, @NonNull RecyclerView leaderboard,
      @NonNull TextView durationText, @NonNull TextView leaderboardText,
      @NonNull TextView nameText, @NonNull TextView startliveNameText,
      @NonNull TextView lookerCountText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.avatarIcon = avatarIcon;
    this.finishIcon = finishIcon;
    this.hotLayout = hotLayout;
    this.infoLayout = infoLayout;
    this.lookliveInfo = lookliveInfo;
    this.leaderboard = leaderboard;
    this.durationText = durationText;
    this.leaderboardText = leaderboardText;
    this.nameText = nameText;
    this.startliveNameText = startliveNameText;
    this.lookerCountText = lookerCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind can search it directly. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_top_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopLookliveBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The twelve lookups run in a fixed order. When several views are absent, the exception names
    // the first in this sequence. For example, a layout lacking both
    // tv_duration_top_startlive_processing and tv_name_top_looklive reports the duration id.
    missingId: {
      id = R.id.iv_add_top_looklive;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_avater_top_startlive_processing;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.iv_finish_top_startlive_processing;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.ll_hot_top_startlive_processing;
      LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.ll_info_top_startlive_processing;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rl_info_top_looklive;
      // If the view with this id exists but is not a LinearLayout, assigning the result throws
      // ClassCastException instead of taking the null path.
      LinearLayout lookliveInfo = ViewBindings.findChildViewById(rootView, id);
      if (lookliveInfo == null) {
        break missingId;
      }

      id = R.id.rv_leaderboard_top_startlive_processing;
      // The RecyclerView type comes from androidx, so the layout must declare this view as an
      // androidx RecyclerView, or the assignment cast fails.
      RecyclerView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.tv_duration_top_startlive_processing;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_top_startlive_processing;
      TextView leaderboardText = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardText == null) {
        break missingId;
      }

      id = R.id.tv_name_top_looklive;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name_top_startlive_processing;
      TextView startliveNameText = ViewBindings.findChildViewById(rootView, id);
      if (startliveNameText == null) {
        break missingId;
      }

      id = R.id.tv_num_looker_top_looklive;
      TextView lookerCountText = ViewBindings.findChildViewById(rootView, id);
      if (lookerCountText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The layout's root must also be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new LayoutTopLookliveBinding((RelativeLayout) rootView, addIcon, avatarIcon,
          finishIcon, hotLayout, infoLayout, lookliveInfo, leaderboard, durationText,
          leaderboardText, nameText, startliveNameText, lookerCountText);
    }
    // Only a break reaches this line, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
