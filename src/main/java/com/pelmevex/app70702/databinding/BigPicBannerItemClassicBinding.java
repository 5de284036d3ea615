/*
 * Binds the big_pic_banner_item_classic layout, a RelativeLayout root with an image and a title
 * text, to typed fields. inflate loads the layout and passes it to bind. bind finds both child IDs
 * or throws, naming the one missing.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 大图轮播图 经典 文字
 */
public final class BigPicBannerItemClassicBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 展示图片
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  /**
   * 展示文本
   */
  @NonNull
  public final TextView tvTitle;

  private BigPicBannerItemClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPicBannerItemClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always passed to the inflater as false; a true attachToParent adds the root to
   * parent afterward, so parent must not be null in that case.
   */
  @NonNull
  public static BigPicBannerItemClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_pic_banner_item_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicBannerItemClassicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id holding that ID. For example, if simpleDraweeView
    // exists but tv_title does not, the error names tv_title.
    missingId: {
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(R.id.simpleDraweeView);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when both views were found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new BigPicBannerItemClassicBinding((RelativeLayout) rootView, simpleDraweeView,
          tvTitle);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
