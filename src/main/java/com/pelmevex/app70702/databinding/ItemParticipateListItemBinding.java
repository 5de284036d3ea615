/*
 * Binds the views of the item_participate_list_item layout to typed final fields, so callers can
 * reach each child without searching the tree themselves. Either inflate overload creates the
 * layout and passes its root to bind, or a caller can call bind directly on a root it already
 * inflated. bind looks up thirteen children by id and uses the root itself for one more field. It
 * stops at the first absent id, and only when every lookup succeeds does it call the private
 * constructor, so an instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances never change after they are built: every field is set once in the private constructor,
 * and bind is the only caller of that constructor.
 */
public final class ItemParticipateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final ImageView iconVipParticipate;

  @NonNull
  public final UserLevelLayout levelView;

  @NonNull
  public final TextView nameParticipate;

  @NonNull
  public final TextView numberParticipate;

  /**
   * This is the same object as rootView, because bind fills it with the root itself rather than a
   * child lookup; getRoot returns the same view.
   */
  @NonNull
  public final LinearLayout participateListItemContainer;

  @NonNull
  public final SimpleDraweeView participateListPic01;

  @NonNull
  public final SimpleDraweeView participateListPic02;

  @NonNull
  public final SimpleDraweeView participateListPic03;

  @NonNull
  public final SimpleDraweeView participateListPic04;

  @NonNull
  public final LinearLayout participatePicContainer;

  @NonNull
  public final ImageView rankParticipate;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final ImageView simpleDraweeViewHeadParticipate;

  /**
   * Stores the references without checking them, because bind has already confirmed that none is
   * null.
   */
  private ItemParticipateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followParticipate, @NonNull ImageView iconVipParticipate,
      @NonNull UserLevelLayout levelView, @NonNull TextView nameParticipate,
      @NonNull TextView numberParticipate, @NonNull LinearLayout participateListItemContainer,
      @NonNull SimpleDraweeView participateListPic01,
      @NonNull SimpleDraweeView participateListPic02,
      @NonNull SimpleDraweeView participateListPic03,
      @NonNull SimpleDraweeView participateListPic04,
      @NonNull LinearLayout participatePicContainer, @NonNull ImageView rankParticipate,
      @NonNull RelativeLayout rlHead, @NonNull ImageView simpleDraweeViewHeadParticipate) {
    this.rootView = rootView;
    this.followParticipate = followParticipate;
    this.iconVipParticipate = iconVipParticipate;
    this.levelView = levelView;
    this.nameParticipate = nameParticipate;
    this.numberParticipate = numberParticipate;
    this.participateListItemContainer = participateListItemContainer;
    this.participateListPic01 = participateListPic01;
    this.participateListPic02 = participateListPic02;
    this.participateListPic03 = participateListPic03;
    this.participateListPic04 = participateListPic04;
    this.participatePicContainer = participatePicContainer;
    this.rankParticipate = rankParticipate;
    this.rlHead = rlHead;
    this.simpleDraweeViewHeadParticipate = simpleDraweeViewHeadParticipate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemParticipateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the add happens below only when asked for. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_participate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipateListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed;
    // reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.follow_participate;
      // findViewById checks the root and its descendants. Lookups run in field-name order, so when
      // several views are absent, the first one in this order is the one reported.
      ImageView followParticipate = rootView.findViewById(id);
      if (followParticipate == null) {
        break missingId;
      }

      id = R.id.icon_vip_participate;
      ImageView iconVipParticipate = rootView.findViewById(id);
      if (iconVipParticipate == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelLayout levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_participate;
      TextView nameParticipate = rootView.findViewById(id);
      if (nameParticipate == null) {
        break missingId;
      }

      id = R.id.number_participate;
      TextView numberParticipate = rootView.findViewById(id);
      if (numberParticipate == null) {
        break missingId;
      }

      // No lookup happens here. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout, but only after the five lookups above have passed, so a missing
      // follow_participate is reported before a wrong root type.
      LinearLayout participateListItemContainer = (LinearLayout) rootView;

      id = R.id.participate_list_pic_01;
      SimpleDraweeView participateListPic01 = rootView.findViewById(id);
      if (participateListPic01 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_02;
      SimpleDraweeView participateListPic02 = rootView.findViewById(id);
      if (participateListPic02 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_03;
      SimpleDraweeView participateListPic03 = rootView.findViewById(id);
      if (participateListPic03 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_04;
      SimpleDraweeView participateListPic04 = rootView.findViewById(id);
      if (participateListPic04 == null) {
        break missingId;
      }

      id = R.id.participate_pic_container;
      LinearLayout participatePicContainer = rootView.findViewById(id);
      if (participatePicContainer == null) {
        break missingId;
      }

      id = R.id.rank_participate;
      ImageView rankParticipate = rootView.findViewById(id);
      if (rankParticipate == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_head_participate;
      ImageView simpleDraweeViewHeadParticipate = rootView.findViewById(id);
      if (simpleDraweeViewHeadParticipate == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and
      // participateListItemContainer end up as the same object.
      return new ItemParticipateListItemBinding((LinearLayout) rootView, followParticipate,
          iconVipParticipate, levelView, nameParticipate, numberParticipate,
          participateListItemContainer, participateListPic01, participateListPic02,
          participateListPic03, participateListPic04, participatePicContainer, rankParticipate,
          rlHead, simpleDraweeViewHeadParticipate);
    }
    // Example: if every view up to rl_head is found but rank_participate is absent, id is
    // R.id.rank_participate and the message ends with a name of the form
    // package:id/rank_participate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
