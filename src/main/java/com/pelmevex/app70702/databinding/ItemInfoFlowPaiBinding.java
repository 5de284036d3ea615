/*
 * Wraps one inflated item_info_flow_pai layout and exposes its required views as final fields, so
 * callers never look views up by id themselves. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind finds each required view under that root in a fixed
 * order and wraps the four included sub-layouts in their own binding objects. It then passes
 * everything to the private constructor. If any required view is absent, bind throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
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
import com.pelmevex.app70702.wedgit.YcNineImageLayout.YcNineGridView;
import com.wangjing.expandablelayout.ExpandableTextview;

public final class ItemInfoFlowPaiBinding implements ViewBinding {
  /**
   * Top view of the bound tree, cast to RelativeLayout in bind and exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Binding for the view with id address_Layout, built by ItemPaiAddressBinding.bind from that
   * view, so its children are reached through this object rather than a raw View.
   */
  public final ItemPaiAddressBinding addressLayout;

  public final View divider;

  public final TextView expandCollapse;

  public final ExpandableTextview expandTextView;

  public final TextView expandableText;

  public final FrameLayout flDisplay;

  public final YcNineGridView imageLayout;

  public final ImageView imvPlay;

  public final ImageView imvTuiguang;

  public final LayerIconsAvatar laAvatar;

  public final UserLevelLayout levelView;

  /**
   * Like addressLayout, this holds a nested binding built from the like_Layout view, not the view
   * itself.
   */
  public final ItemPaiZanHeadBinding likeLayout;

  public final LinearLayout llBelow;

  public final LinearLayout llNameLevel;

  public final LinearLayout llRightTop;

  /**
   * Nested binding built from the reply_Layout view by ListReplyBinding.bind.
   */
  public final ListReplyBinding replyLayout;

  public final RelativeLayout rlHead;

  public final RelativeLayout rlVideo;

  public final ImageView sdvCover;

  /**
   * Nested binding built from the share_layout view by ItemPaiShareLayoutBinding.bind.
   */
  public final ItemPaiShareLayoutBinding shareLayout;

  public final TextView tvAlignTop;

  public final TextView tvName;

  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemInfoFlowPaiBinding(RelativeLayout rootView, ItemPaiAddressBinding addressLayout,
      View divider, TextView expandCollapse, ExpandableTextview expandTextView,
      TextView expandableText, FrameLayout flDisplay, YcNineGridView imageLayout, ImageView imvPlay,
      ImageView imvTuiguang, LayerIconsAvatar laAvatar, UserLevelLayout levelView,
      ItemPaiZanHeadBinding likeLayout, LinearLayout llBelow, LinearLayout llNameLevel,
      LinearLayout llRightTop, ListReplyBinding replyLayout, RelativeLayout rlHead,
      RelativeLayout rlVideo, ImageView sdvCover, ItemPaiShareLayoutBinding shareLayout,
      TextView tvAlignTop, TextView tvName, TextView tvTime) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.divider = divider;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.flDisplay = flDisplay;
    this.imageLayout = imageLayout;
    this.imvPlay = imvPlay;
    this.imvTuiguang = imvTuiguang;
    this.laAvatar = laAvatar;
    this.levelView = levelView;
    this.likeLayout = likeLayout;
    this.llBelow = llBelow;
    this.llNameLevel = llNameLevel;
    this.llRightTop = llRightTop;
    this.replyLayout = replyLayout;
    this.rlHead = rlHead;
    this.rlVideo = rlVideo;
    this.sdvCover = sdvCover;
    this.shareLayout = shareLayout;
    this.tvAlignTop = tvAlignTop;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowPaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowPaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for the root, but attachToRoot is
    // false; attaching happens separately below so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_info_flow_pai, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowPaiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one in this
    // sequence is reported; for example, a missing address_Layout is named even if divider is also
    // missing.
    missingId: {
      id = R.id.address_Layout;
      View addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before later ids are checked.
      ItemPaiAddressBinding binding_addressLayout = ItemPaiAddressBinding.bind(addressLayout);

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth, including inside the included sub-layouts.
      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextview expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fl_display;
      FrameLayout flDisplay = rootView.findViewById(id);
      if (flDisplay == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      YcNineGridView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imv_tuiguang;
      ImageView imvTuiguang = rootView.findViewById(id);
      if (imvTuiguang == null) {
        break missingId;
      }

      id = R.id.la_avatar;
      LayerIconsAvatar laAvatar = rootView.findViewById(id);
      if (laAvatar == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelLayout levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.like_Layout;
      View likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }
      ItemPaiZanHeadBinding binding_likeLayout = ItemPaiZanHeadBinding.bind(likeLayout);

      id = R.id.ll_below;
      LinearLayout llBelow = rootView.findViewById(id);
      if (llBelow == null) {
        break missingId;
      }

      id = R.id.ll_name_level;
      LinearLayout llNameLevel = rootView.findViewById(id);
      if (llNameLevel == null) {
        break missingId;
      }

      id = R.id.ll_right_top;
      LinearLayout llRightTop = rootView.findViewById(id);
      if (llRightTop == null) {
        break missingId;
      }

      id = R.id.reply_Layout;
      View replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }
      ListReplyBinding binding_replyLayout = ListReplyBinding.bind(replyLayout);

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.share_layout;
      View shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }
      ItemPaiShareLayoutBinding binding_shareLayout = ItemPaiShareLayoutBinding.bind(shareLayout);

      id = R.id.tv_align_top;
      TextView tvAlignTop = rootView.findViewById(id);
      if (tvAlignTop == null) {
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

      // The root is cast to RelativeLayout, so a layout whose top view has another type fails here
      // with ClassCastException even after every lookup has passed.
      return new ItemInfoFlowPaiBinding((RelativeLayout) rootView, binding_addressLayout, divider,
          expandCollapse, expandTextView, expandableText, flDisplay, imageLayout, imvPlay,
          imvTuiguang, laAvatar, levelView, binding_likeLayout, llBelow, llNameLevel, llRightTop,
          binding_replyLayout, rlHead, rlVideo, sdvCover, binding_shareLayout, tvAlignTop, tvName,
          tvTime);
    }
    // getResourceName turns the integer left in id by the break into its full package:type/entry
    // name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
