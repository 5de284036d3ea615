/*
 * Binds the activity_publish_view_video layout, whose root is a RelativeLayout, to typed fields: a
 * delete button, a CircleProgressView, back and play images, a top bar, a SimpleDraweeView cover
 * and an AliyunRenderView. inflate loads the layout and passes the tree to bind. bind resolves
 * each ID in order and throws on the first one it cannot find. The root is exposed both through
 * getRoot and as rlRoot.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.listVideo.widget.CircleProgressView;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 发送信息的展示视频界面
 */
public final class ActivityPublishViewVideoBinding implements ViewBinding {
  /**
   * Set to the same object as rlRoot, because bind casts the root once for each.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvBack;

  /**
   * 播放按钮
   */
  @NonNull
  public final ImageView imvPlay;

  /**
   * Taken from the root by cast rather than by ID lookup, so it never takes part in the missing-ID
   * check.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * 封面图
   */
  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final AliyunRenderView videoviewDisplay;

  private ActivityPublishViewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull CircleProgressView circleProgressView,
      @NonNull ImageView imvBack, @NonNull ImageView imvPlay, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTop, @NonNull SimpleDraweeView sdvCover,
      @NonNull AliyunRenderView videoviewDisplay) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.circleProgressView = circleProgressView;
    this.imvBack = imvBack;
    this.imvPlay = imvPlay;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.sdvCover = sdvCover;
    this.videoviewDisplay = videoviewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always passed to the inflater as false; the root is added to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityPublishViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishViewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id left at the ID just tried. For example, if btn_delete,
    // circleProgressView and imv_back are found but imv_play is not, the error names imv_play.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = rootView.findViewById(R.id.circleProgressView);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(R.id.imv_back);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(R.id.imv_play);
      if (imvPlay == null) {
        break missingId;
      }

      // Placed between lookups with no id assignment, since the root cannot be missing; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = rootView.findViewById(R.id.sdv_cover);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      AliyunRenderView videoviewDisplay = rootView.findViewById(R.id.videoview_display);
      if (videoviewDisplay == null) {
        break missingId;
      }

      // Reached only after all six ID lookups succeed; the root is cast again for the rootView
      // field.
      return new ActivityPublishViewVideoBinding((RelativeLayout) rootView, btnDelete,
          circleProgressView, imvBack, imvPlay, rlRoot, rlTop, sdvCover, videoviewDisplay);
    }
    // Converts the last attempted id into its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
