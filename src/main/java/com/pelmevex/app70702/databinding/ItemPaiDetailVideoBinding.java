/*
 * Binds the item_pai_detail_video layout, a ConstraintLayout root with thirty-seven required
 * descendants, to public final fields so callers reach each view directly. The inflate methods
 * create the tree and call bind, which resolves the children one id at a time in field-name order
 * and hands them to the private constructor. The lookup stops at the first absent id and throws a
 * NullPointerException naming it. Three ViewStubs are stored unexpanded. One child is wrapped in
 * its own nested binding instead of being stored as a view.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.ScrollableTextView;
import com.pelmevex.app70702.wedgit.VideoDetailPileLayout;
import com.pelmevex.app70702.wedgit.VideoLikeView;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPaiDetailVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it as the root view cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final ConstraintLayout clDecor;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvReply;

  @NonNull
  public final ImageView imvSaySomething;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llSaySomething;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final VideoDetailPileLayout pileLayout;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Holds a nested binding built from the view with id rl_red_packet_hint, not that view itself;
   * reach the view through this binding.
   */
  @NonNull
  public final LayoutShareRedPacketHintBinding rlRedPacketHint;

  @NonNull
  public final SimpleDraweeView sdvCover;

  /**
   * This field and the two stub fields below refer to ViewStub objects; bind has to run before any
   * of them is inflated, since inflating a ViewStub removes it from the tree.
   */
  @NonNull
  public final ViewStub stubInterceptor;

  @NonNull
  public final ViewStub stubLikeHint;

  @NonNull
  public final ViewStub stubScrollHint;

  @NonNull
  public final TextView tvAdvertisement;

  @NonNull
  public final ScrollableTextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSaySomething;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final VideoLikeView videoLikeView;

  @NonNull
  public final AliyunRenderView videoView;

  /**
   * Private, so bind is the only way to get an instance and no field can be null. Many
   * neighbouring parameters share a type, such as six ImageViews in a row, so swapping two
   * arguments here or in bind would still compile but wire the wrong views.
   */
  private ItemPaiDetailVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
      @NonNull LayerIconsAvatar caAvatar, @NonNull ConstraintLayout clDecor,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift, @NonNull ImageView imvLike,
      @NonNull ImageView imvPlay, @NonNull ImageView imvRedPacket, @NonNull ImageView imvReply,
      @NonNull ImageView imvSaySomething, @NonNull ImageView imvShare, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLike, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llReply, @NonNull LinearLayout llSaySomething,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llTopic,
      @NonNull VideoDetailPileLayout pileLayout, @NonNull ProgressBar progressBarLoading,
      @NonNull LayoutShareRedPacketHintBinding rlRedPacketHint, @NonNull SimpleDraweeView sdvCover,
      @NonNull ViewStub stubInterceptor, @NonNull ViewStub stubLikeHint,
      @NonNull ViewStub stubScrollHint, @NonNull TextView tvAdvertisement,
      @NonNull ScrollableTextView tvContent, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLocation, @NonNull TextView tvReplyNum,
      @NonNull TextView tvSaySomething, @NonNull TextView tvShare, @NonNull TextView tvTopic,
      @NonNull TextView tvUsername, @NonNull VideoLikeView videoLikeView,
      @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.caAvatar = caAvatar;
    this.clDecor = clDecor;
    this.flVideoContainer = flVideoContainer;
    this.imvGift = imvGift;
    this.imvLike = imvLike;
    this.imvPlay = imvPlay;
    this.imvRedPacket = imvRedPacket;
    this.imvReply = imvReply;
    this.imvSaySomething = imvSaySomething;
    this.imvShare = imvShare;
    this.llBottom = llBottom;
    this.llInfo = llInfo;
    this.llLike = llLike;
    this.llLocation = llLocation;
    this.llReply = llReply;
    this.llSaySomething = llSaySomething;
    this.llShare = llShare;
    this.llTopic = llTopic;
    this.pileLayout = pileLayout;
    this.progressBarLoading = progressBarLoading;
    this.rlRedPacketHint = rlRedPacketHint;
    this.sdvCover = sdvCover;
    this.stubInterceptor = stubInterceptor;
    this.stubLikeHint = stubLikeHint;
    this.stubScrollHint = stubScrollHint;
    this.tvAdvertisement = tvAdvertisement;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvReplyNum = tvReplyNum;
    this.tvSaySomething = tvSaySomething;
    this.tvShare = tvShare;
    this.tvTopic = tvTopic;
    this.tvUsername = tvUsername;
    this.videoLikeView = videoLikeView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView below
    // then attaches when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break and can name the missing
    // view.
    int id;
    // For example, if cl_decor is absent, btn_follow and ca_avatar have already matched and id
    // holds R.id.cl_decor. The break then skips the remaining lookups and the return, and the
    // message ends in id/cl_decor.
    missingId: {
      id = R.id.btn_follow;
      // findViewById is generic, so this assignment casts the result; a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.cl_decor;
      ConstraintLayout clDecor = rootView.findViewById(id);
      if (clDecor == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.imv_gift;
      ImageView imvGift = rootView.findViewById(id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = rootView.findViewById(id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = rootView.findViewById(id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.imv_reply;
      ImageView imvReply = rootView.findViewById(id);
      if (imvReply == null) {
        break missingId;
      }

      id = R.id.imv_say_something;
      ImageView imvSaySomething = rootView.findViewById(id);
      if (imvSaySomething == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView imvShare = rootView.findViewById(id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_say_something;
      LinearLayout llSaySomething = rootView.findViewById(id);
      if (llSaySomething == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.pileLayout;
      VideoDetailPileLayout pileLayout = rootView.findViewById(id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rl_red_packet_hint;
      // Looked up as a plain View and passed to LayoutShareRedPacketHintBinding.bind; any
      // exception from that call propagates from here, before sdv_cover and the later ids are
      // checked.
      View rlRedPacketHint = rootView.findViewById(id);
      if (rlRedPacketHint == null) {
        break missingId;
      }
      LayoutShareRedPacketHintBinding binding_rlRedPacketHint = LayoutShareRedPacketHintBinding.bind(rlRedPacketHint);

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.stub_interceptor;
      ViewStub stubInterceptor = rootView.findViewById(id);
      if (stubInterceptor == null) {
        break missingId;
      }

      id = R.id.stub_like_hint;
      ViewStub stubLikeHint = rootView.findViewById(id);
      if (stubLikeHint == null) {
        break missingId;
      }

      id = R.id.stub_scroll_hint;
      ViewStub stubScrollHint = rootView.findViewById(id);
      if (stubScrollHint == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = rootView.findViewById(id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      // If an id occurs more than once under the root, findViewById returns the first match in its
      // depth-first search, so only that one is bound.
      id = R.id.tv_content;
      ScrollableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_say_something;
      TextView tvSaySomething = rootView.findViewById(id);
      if (tvSaySomething == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.videoLikeView;
      VideoLikeView videoLikeView = rootView.findViewById(id);
      if (videoLikeView == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root of another type fails with
      // ClassCastException last; the arguments follow the constructor's parameter order exactly.
      return new ItemPaiDetailVideoBinding((ConstraintLayout) rootView, btnFollow, caAvatar,
          clDecor, flVideoContainer, imvGift, imvLike, imvPlay, imvRedPacket, imvReply,
          imvSaySomething, imvShare, llBottom, llInfo, llLike, llLocation, llReply, llSaySomething,
          llShare, llTopic, pileLayout, progressBarLoading, binding_rlRedPacketHint, sdvCover,
          stubInterceptor, stubLikeHint, stubScrollHint, tvAdvertisement, tvContent, tvLikeNum,
          tvLocation, tvReplyNum, tvSaySomething, tvShare, tvTopic, tvUsername, videoLikeView,
          videoView);
    }
    // Reached only through a break; getResourceName converts the id left by the failed step into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
