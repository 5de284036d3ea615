/*
 * Holds the views of the viewer's end-of-live screen: back controls, the avatar and name, a count,
 * and user, follow and reservation-list buttons. The private constructor fills every field with
 * one findViewById call each, and bind does nothing more than cast the root and call it. inflate
 * creates the tree with no parent and passes it straight to bind.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app70702.R;

/**
 * Binding for activity_livelookfinish: the viewer's page when a live has ended.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackLivelookfinish;

  @NonNull
  public final ImageView ivAvatarLivelookfinish;

  @NonNull
  public final TextView tvNameLivelookfinish;

  @NonNull
  public final TextView tvNumLivelookfinish;

  @NonNull
  public final Button btnUserLivelookfinish;

  @NonNull
  public final Button btnFollowLivelookfinish;

  @NonNull
  public final Button btnGoReservetlist;

  @NonNull
  public final Button btnBackLivelookfinish;

  /**
   * Each field is set once from findViewById on this root, in declaration order, and is not looked
   * up again later.
   */
  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivBackLivelookfinish = rootView.findViewById(R.id.iv_back_livelookfinish);
    this.ivAvatarLivelookfinish = rootView.findViewById(R.id.iv_avatar_livelookfinish);
    this.tvNameLivelookfinish = rootView.findViewById(R.id.tv_name_livelookfinish);
    this.tvNumLivelookfinish = rootView.findViewById(R.id.tv_num_livelookfinish);
    this.btnUserLivelookfinish = rootView.findViewById(R.id.btn_user_livelookfinish);
    this.btnFollowLivelookfinish = rootView.findViewById(R.id.btn_follow_livelookfinish);
    this.btnGoReservetlist = rootView.findViewById(R.id.btn_go_reservetlist);
    this.btnBackLivelookfinish = rootView.findViewById(R.id.btn_back_livelookfinish);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so whoever shows the screen must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_livelookfinish, null, false));
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // The only check on the given view is the cast, which throws ClassCastException for any root
    // that is not a LinearLayout.
    return new ActivityLivelookfinishBinding((LinearLayout) rootView);
  }
}
