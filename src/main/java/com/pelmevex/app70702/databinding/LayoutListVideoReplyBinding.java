/*
 * Finds the fifteen views of the video comment box once, so the owner can reach them as final
 * fields instead of looking them up by id each time. bind is the only place they are looked up,
 * and the inflate overloads feed it a freshly inflated view. Every listed id is required: if any
 * is absent, bind builds no object and throws, with the missing id's resource name in the message.
 * The top of the layout must be a LinearLayout, because both bind and the constructor type it as
 * one.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.CircleIndicator;
import com.pelmevex.app70702.wedgit.PasteEditText;

/**
 * Binding for layout_list_video_reply: the video comment box (VideoCommentView) with its reply
 * target, text field, attachment strip, tool icons, send button and emoji panel.
 */
public final class LayoutListVideoReplyBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot and cast from whatever bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSendCommentLayout;

  @NonNull
  public final CircleIndicator circleIndicatorReplyListVideo;

  @NonNull
  public final ViewPager emojiViewpagerReplyListVideo;

  @NonNull
  public final PasteEditText etCommentLayout;

  @NonNull
  public final ImageView ivAblumCommentLayout;

  @NonNull
  public final ImageView ivAtCommentLayout;

  @NonNull
  public final ImageView ivDimissCommentLayout;

  @NonNull
  public final ImageView ivEmojiCommentLayout;

  @NonNull
  public final ImageView ivVideoCommentLayout;

  @NonNull
  public final ImageView layoutAnonymousCommentLayout;

  @NonNull
  public final RelativeLayout rlEmojiRootReplyListVideo;

  @NonNull
  public final RecyclerView rvAblumCommentLayout;

  @NonNull
  public final TextView tvTypeCommentLayout;

  @NonNull
  public final TextView tvUsernameCommentLayout;

  /**
   * Only bind calls this constructor, after every view has been found, so none of the fields is
   * ever null.
   */
  private LayoutListVideoReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btSendCommentLayout, @NonNull CircleIndicator circleIndicatorReplyListVideo, @NonNull ViewPager emojiViewpagerReplyListVideo, @NonNull PasteEditText etCommentLayout, @NonNull ImageView ivAblumCommentLayout, @NonNull ImageView ivAtCommentLayout, @NonNull ImageView ivDimissCommentLayout, @NonNull ImageView ivEmojiCommentLayout, @NonNull ImageView ivVideoCommentLayout, @NonNull ImageView layoutAnonymousCommentLayout, @NonNull RelativeLayout rlEmojiRootReplyListVideo, @NonNull RecyclerView rvAblumCommentLayout, @NonNull TextView tvTypeCommentLayout, @NonNull TextView tvUsernameCommentLayout) {
    this.rootView = rootView;
    this.btSendCommentLayout = btSendCommentLayout;
    this.circleIndicatorReplyListVideo = circleIndicatorReplyListVideo;
    this.emojiViewpagerReplyListVideo = emojiViewpagerReplyListVideo;
    this.etCommentLayout = etCommentLayout;
    this.ivAblumCommentLayout = ivAblumCommentLayout;
    this.ivAtCommentLayout = ivAtCommentLayout;
    this.ivDimissCommentLayout = ivDimissCommentLayout;
    this.ivEmojiCommentLayout = ivEmojiCommentLayout;
    this.ivVideoCommentLayout = ivVideoCommentLayout;
    this.layoutAnonymousCommentLayout = layoutAnonymousCommentLayout;
    this.rlEmojiRootReplyListVideo = rlEmojiRootReplyListVideo;
    this.rvAblumCommentLayout = rvAblumCommentLayout;
    this.tvTypeCommentLayout = tvTypeCommentLayout;
    this.tvUsernameCommentLayout = tvUsernameCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListVideoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListVideoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the returned View is the layout's own root.
    // It is added to parent by hand below when the caller asks for that.
    View root = inflater.inflate(R.layout.layout_list_video_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListVideoReplyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, which the error message reads.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. Lookups run in
    // field order, so only the first missing id is reported.
    missingId: {
      id = R.id.bt_send_comment_layout;
      // ViewBindings.findChildViewById searches among rootView's descendants. It returns null when
      // no such child exists, and each null check below breaks out.
      TextView btSendCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (btSendCommentLayout == null) {
        break missingId;
      }

      id = R.id.circle_indicator_reply_list_video;
      CircleIndicator circleIndicatorReplyListVideo = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorReplyListVideo == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager_reply_list_video;
      ViewPager emojiViewpagerReplyListVideo = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewpagerReplyListVideo == null) {
        break missingId;
      }

      id = R.id.et_comment_layout;
      PasteEditText etCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_ablum_comment_layout;
      ImageView ivAblumCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivAblumCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_at_comment_layout;
      ImageView ivAtCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivAtCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_dimiss_comment_layout;
      ImageView ivDimissCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivDimissCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_emoji_comment_layout;
      ImageView ivEmojiCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_comment_layout;
      ImageView ivVideoCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCommentLayout == null) {
        break missingId;
      }

      id = R.id.layout_anonymous_comment_layout;
      ImageView layoutAnonymousCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnonymousCommentLayout == null) {
        break missingId;
      }

      id = R.id.rl_emoji_root_reply_list_video;
      RelativeLayout rlEmojiRootReplyListVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlEmojiRootReplyListVideo == null) {
        break missingId;
      }

      id = R.id.rv_ablum_comment_layout;
      RecyclerView rvAblumCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvAblumCommentLayout == null) {
        break missingId;
      }

      id = R.id.tv_type_comment_layout;
      TextView tvTypeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCommentLayout == null) {
        break missingId;
      }

      id = R.id.tv_username_comment_layout;
      TextView tvUsernameCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameCommentLayout == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeeded.
      return new LayoutListVideoReplyBinding((LinearLayout) rootView, btSendCommentLayout, circleIndicatorReplyListVideo, emojiViewpagerReplyListVideo, etCommentLayout, ivAblumCommentLayout, ivAtCommentLayout, ivDimissCommentLayout, ivEmojiCommentLayout, ivVideoCommentLayout, layoutAnonymousCommentLayout, rlEmojiRootReplyListVideo, rvAblumCommentLayout, tvTypeCommentLayout, tvUsernameCommentLayout);
    }
    // Suppose et_comment_layout is absent: the first three views are found, id is left at
    // R.id.et_comment_layout, and the message ends with its full resource name, such as
    // "<package>:id/et_comment_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
