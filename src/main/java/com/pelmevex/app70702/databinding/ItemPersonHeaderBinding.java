/*
 * Binds the views of the item_person_header layout, whose root is a FrameLayout, to typed final
 * fields. The inflate overloads create the layout and hand its root to bind; bind can also be
 * called on a root inflated elsewhere. bind runs seventeen child lookups by id plus one cast of
 * the root. It stops at the first absent id and reports it by resource name; otherwise it passes
 * every view found to the private constructor. Callers then read the public fields and getRoot
 * instead of searching the tree themselves.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.UserLevelLayout;

/**
 * A built instance holds only non-null views, because bind reaches the private constructor only
 * after every lookup has succeeded.
 */
public final class ItemPersonHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final FrameLayout flUserHead;

  /**
   * This is the same object as rootView: bind stores the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llRenqi;

  @NonNull
  public final RelativeLayout rlBaseInfo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvLikesNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final UserLevelLayout userlevelLayout;

  /**
   * Copies the references as given; the null checks have already been done in bind.
   */
  private ItemPersonHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull FrameLayout flUserHead,
      @NonNull FrameLayout header, @NonNull ImageView ivAudit, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llRenqi, @NonNull RelativeLayout rlBaseInfo,
      @NonNull TextView textView2, @NonNull TextView tvBakName, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollowNum, @NonNull TextView tvLikesNum, @NonNull TextView tvSign,
      @NonNull TextView tvUsername, @NonNull UserLevelLayout userlevelLayout) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.flUserHead = flUserHead;
    this.header = header;
    this.ivAudit = ivAudit;
    this.ivHeader = ivHeader;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llNumber = llNumber;
    this.llRenqi = llRenqi;
    this.rlBaseInfo = rlBaseInfo;
    this.textView2 = textView2;
    this.tvBakName = tvBakName;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvLikesNum = tvLikesNum;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.userlevelLayout = userlevelLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and remains detached until
   * the caller adds it.
   */
  @NonNull
  public static ItemPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done separately below. A true attachToParent requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_person_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id left at the failing lookup; falling
    // through to the return means every view was found.
    missingId: {
      id = R.id.ca_avatar;
      // findViewById searches the root and its descendants. The lookups go in field-name order, so
      // when several ids are absent, the earliest in that order is the one reported.
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.fl_user_head;
      FrameLayout flUserHead = rootView.findViewById(id);
      if (flUserHead == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a missing ca_avatar or fl_user_head is
      // reported before a wrong root type surfaces as a ClassCastException.
      FrameLayout header = (FrameLayout) rootView;

      id = R.id.iv_audit;
      ImageView ivAudit = rootView.findViewById(id);
      if (ivAudit == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_renqi;
      LinearLayout llRenqi = rootView.findViewById(id);
      if (llRenqi == null) {
        break missingId;
      }

      id = R.id.rl_base_info;
      RelativeLayout rlBaseInfo = rootView.findViewById(id);
      if (rlBaseInfo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_likes_num;
      TextView tvLikesNum = rootView.findViewById(id);
      if (tvLikesNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userlevel_layout;
      UserLevelLayout userlevelLayout = rootView.findViewById(id);
      if (userlevelLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so header and rootView refer to the
      // same FrameLayout.
      return new ItemPersonHeaderBinding((FrameLayout) rootView, caAvatar, flUserHead, header,
          ivAudit, ivHeader, llFans, llFollow, llNumber, llRenqi, rlBaseInfo, textView2, tvBakName,
          tvFansNum, tvFollowNum, tvLikesNum, tvSign, tvUsername, userlevelLayout);
    }
    // Example: if all views through tv_likes_num are found but tv_sign is absent, id equals
    // R.id.tv_sign and the message ends with a name of the form package:id/tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
