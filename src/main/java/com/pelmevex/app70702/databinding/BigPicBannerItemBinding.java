/*
 * Binds one banner item layout, big_pic_banner_item, to typed fields for an image, a number text,
 * a title text and an overlay view. inflate loads the layout and passes it to bind. bind requires
 * all four child IDs and throws, naming the first one absent. The root type is RRelativeLayout, so
 * getRoot returns that type.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

/**
 * 大图轮播图 数字和文字
 */
public final class BigPicBannerItemBinding implements ViewBinding {
  /**
   * Assigned only through the cast in bind's final return, so a root of another type gets through
   * every lookup and then fails at that cast.
   */
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * 展示图片
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  /**
   * 展示数字
   */
  @NonNull
  public final TextView tvNumber;

  /**
   * 展示文本
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 遮罩层显示
   */
  @NonNull
  public final View viewShowLayer;

  private BigPicBannerItemBinding(@NonNull RRelativeLayout rootView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle, @NonNull View viewShowLayer) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.viewShowLayer = viewShowLayer;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPicBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; a true attachToParent adds the root to parent, which
   * must then be non-null.
   */
  @NonNull
  public static BigPicBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_pic_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null one breaks out with id set to it. For
    // example, a tree missing only view_show_layer passes three checks and then reports
    // R.id.view_show_layer.
    missingId: {
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(R.id.simpleDraweeView);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_show_layer;
      // Looked up as a plain View, so a view of any type with this ID satisfies the check.
      View viewShowLayer = rootView.findViewById(R.id.view_show_layer);
      if (viewShowLayer == null) {
        break missingId;
      }

      return new BigPicBannerItemBinding((RRelativeLayout) rootView, simpleDraweeView, tvNumber,
          tvTitle, viewShowLayer);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
