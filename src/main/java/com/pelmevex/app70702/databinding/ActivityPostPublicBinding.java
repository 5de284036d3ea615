/*
 * Holds typed references to the views of the activity_post_public layout, so callers read fields
 * instead of repeating findViewById lookups. Either inflate overload loads the layout and hands
 * the tree to bind. bind looks up each required ID in a fixed order, then either builds the
 * instance through the private constructor or throws, naming the first ID it could not find. The
 * root is a LinearLayout and is also exposed as activityPublish. Every field is final and set
 * once, so a binding stays tied to the single view tree it was bound against.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.CircleIndicator;
import com.pelmevex.app70702.wedgit.MyScrollView;
import com.pelmevex.app70702.wedgit.WrapContentHeightViewPager;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * 帖子发布的activity
 */
public final class ActivityPostPublicBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind fills it with the same object it stores
   * in activityPublish.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind gets it by casting the root view itself, so it is the same object
   * getRoot returns and can never cause the missing-ID error.
   */
  @NonNull
  public final LinearLayout activityPublish;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final WrapContentHeightViewPager emojiViewpager;

  @NonNull
  public final ImageView imgAt;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linBottom;

  /**
   * 表情
   */
  @NonNull
  public final LinearLayout linFace;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final Button rlFinish;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RecyclerView rvAddContent;

  @NonNull
  public final RelativeLayout selectForumsLayout;

  @NonNull
  public final MyScrollView svRoot;

  @NonNull
  public final TextView tvAddImageText;

  @NonNull
  public final TextView tvForumPublish;

  @NonNull
  public final RTextView tvNiming;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field of a
   * constructed instance holds a real view.
   */
  private ActivityPostPublicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPublish, @NonNull CircleIndicator circleIndicator,
      @NonNull WrapContentHeightViewPager emojiViewpager, @NonNull ImageView imgAt,
      @NonNull ImageView imgFace, @NonNull ImageView imgPhoto, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linFace,
      @NonNull TextView publishForumTitle, @NonNull Toolbar publishForumToolbar,
      @NonNull Button rlFinish, @NonNull RelativeLayout rlTips, @NonNull RecyclerView rvAddContent,
      @NonNull RelativeLayout selectForumsLayout, @NonNull MyScrollView svRoot,
      @NonNull TextView tvAddImageText, @NonNull TextView tvForumPublish,
      @NonNull RTextView tvNiming, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.activityPublish = activityPublish;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.imgAt = imgAt;
    this.imgFace = imgFace;
    this.imgPhoto = imgPhoto;
    this.ivArrow = ivArrow;
    this.linBottom = linBottom;
    this.linFace = linFace;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rlFinish = rlFinish;
    this.rlTips = rlTips;
    this.rvAddContent = rvAddContent;
    this.selectForumsLayout = selectForumsLayout;
    this.svRoot = svRoot;
    this.tvAddImageText = tvAddImageText;
    this.tvForumPublish = tvForumPublish;
    this.tvNiming = tvNiming;
    this.tvTips = tvTips;
  }

  /**
   * Returns the stored root directly, with no lookup; this is the view to pass to setContentView
   * or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching, so the root
   * gets no layout params from any container.
   */
  @NonNull
  public static ActivityPostPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so parent only supplies layout params;
   * attaching, when requested, is done by hand before bind runs.
   */
  @NonNull
  public static ActivityPostPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_public, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every listed ID; a root of another type fails
   * with ClassCastException on the first cast.
   */
  @NonNull
  public static ActivityPostPublicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives a single exit path: any failed lookup breaks out with id still
    // holding the ID just tried. For example, if img_at is absent, the circleIndicator and
    // emoji_viewpager checks pass, id becomes R.id.img_at, and control jumps to the message lookup
    // with that value.
    missingId: {
      // This cast comes before any lookup and has no null check, because the root itself is the
      // activityPublish view.
      LinearLayout activityPublish = (LinearLayout) rootView;
      id = R.id.circleIndicator;
      // findViewById searches rootView and its descendants, so a view with this ID anywhere in the
      // tree satisfies the check.
      CircleIndicator circleIndicator = rootView.findViewById(R.id.circleIndicator);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      WrapContentHeightViewPager emojiViewpager = rootView.findViewById(R.id.emoji_viewpager);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.img_at;
      ImageView imgAt = rootView.findViewById(R.id.img_at);
      if (imgAt == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = rootView.findViewById(R.id.img_face);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(R.id.lin_bottom);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout linFace = rootView.findViewById(R.id.lin_face);
      if (linFace == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = rootView.findViewById(R.id.publish_forum_title);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      Toolbar publishForumToolbar = rootView.findViewById(R.id.publish_forum_toolbar);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      Button rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(R.id.rl_tips);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rv_add_content;
      RecyclerView rvAddContent = rootView.findViewById(R.id.rv_add_content);
      if (rvAddContent == null) {
        break missingId;
      }

      id = R.id.select_forums_layout;
      RelativeLayout selectForumsLayout = rootView.findViewById(R.id.select_forums_layout);
      if (selectForumsLayout == null) {
        break missingId;
      }

      id = R.id.sv_root;
      MyScrollView svRoot = rootView.findViewById(R.id.sv_root);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_image_text;
      TextView tvAddImageText = rootView.findViewById(R.id.tv_add_image_text);
      if (tvAddImageText == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView tvForumPublish = rootView.findViewById(R.id.tv_forum_publish);
      if (tvForumPublish == null) {
        break missingId;
      }

      id = R.id.tv_niming;
      RTextView tvNiming = rootView.findViewById(R.id.tv_niming);
      if (tvNiming == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups are non-null; the root is cast again for the
      // private rootView field, giving the same object as activityPublish.
      return new ActivityPostPublicBinding((LinearLayout) rootView, activityPublish, circleIndicator,
          emojiViewpager, imgAt, imgFace, imgPhoto, ivArrow, linBottom, linFace, publishForumTitle,
          publishForumToolbar, rlFinish, rlTips, rvAddContent, selectForumsLayout, svRoot,
          tvAddImageText, tvForumPublish, tvNiming, tvTips);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException that carries the resource
    // name, so the caller can tell which of the IDs was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
