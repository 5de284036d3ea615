/*
 * Binds the item_pai_details_replies layout, a RelativeLayout root with ten required children, to
 * public final fields. inflate creates the view tree and calls bind, which looks up each child by
 * id in field-name order. bind stops at the first absent child and throws a NullPointerException
 * with that id's resource name; otherwise the private constructor stores the views, so each field
 * is non-null.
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
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.UserLevelLayout;

/**
 * 详情页回复条目
 */
public final class ItemPaiDetailsRepliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Typed as plain View, so the lookup accepts any widget class placed under this id.
   */
  @NonNull
  public final View dividerReplyTop;

  @NonNull
  public final ImageView imvHaveReward;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final ImageView sdvGift;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UserLevelLayout userLevel;

  private ItemPaiDetailsRepliesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull View dividerReplyTop,
      @NonNull ImageView imvHaveReward, @NonNull LinearLayout llReply, @NonNull ImageView sdvGift,
      @NonNull TextView tvContent, @NonNull TextView tvFloor, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.dividerReplyTop = dividerReplyTop;
    this.imvHaveReward = imvHaveReward;
    this.llReply = llReply;
    this.sdvGift = sdvGift;
    this.tvContent = tvContent;
    this.tvFloor = tvFloor;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailsRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailsRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide layout params without attaching; addView below
    // does that when asked, and a null parent there would throw.
    View root = inflater.inflate(R.layout.item_pai_details_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailsRepliesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; if tv_floor is absent, for example, id was last set to
    // R.id.tv_floor, so the break skips the return and the message names that resource.
    missingId: {
      id = R.id.ca_avatar;
      // The generic findViewById casts on assignment, so a view of a different class under this id
      // throws ClassCastException rather than reaching the missing-id exception.
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.divider_reply_top;
      View dividerReplyTop = rootView.findViewById(id);
      if (dividerReplyTop == null) {
        break missingId;
      }

      id = R.id.imv_have_reward;
      ImageView imvHaveReward = rootView.findViewById(id);
      if (imvHaveReward == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.sdv_gift;
      ImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every child was found, so a wrong root type
      // surfaces here and not earlier.
      return new ItemPaiDetailsRepliesBinding((RelativeLayout) rootView, caAvatar, dividerReplyTop,
          imvHaveReward, llReply, sdvGift, tvContent, tvFloor, tvName, tvTime, userLevel);
    }
    // getResourceName yields the full package:type/entry name of the id held when the break
    // occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
