/*
 * Binds the item_renzheng_text layout under a LinearLayout root and exposes a FrameLayout, the
 * project's FlowTagLayout, a ScatterAlignTextView and two TextViews. inflate builds the tree and
 * passes it to bind. bind resolves the five ids in order and constructs the binding only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.FlowTagLayout;
import com.pelmevex.app70702.wedgit.ScatterAlignTextView;

public final class ItemRenzhengTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flName;

  /**
   * Typed as the project's FlowTagLayout; the view at ftl_tag_value must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowTagLayout ftlTagValue;

  @NonNull
  public final ScatterAlignTextView satvName;

  @NonNull
  public final TextView tvMaohao;

  @NonNull
  public final TextView tvName;

  /**
   * Relies entirely on bind for the non-null guarantee its annotations state.
   */
  private ItemRenzhengTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flName,
      @NonNull FlowTagLayout ftlTagValue, @NonNull ScatterAlignTextView satvName,
      @NonNull TextView tvMaohao, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flName = flName;
    this.ftlTagValue = ftlTagValue;
    this.satvName = satvName;
    this.tvMaohao = tvMaohao;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenzhengTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_renzheng_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run fl_name, ftl_tag_value, satv_name, tv_maohao, tv_name; breaking out leaves id on
    // the one that failed.
    missingId: {
      id = R.id.fl_name;
      FrameLayout flName = rootView.findViewById(id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.ftl_tag_value;
      FlowTagLayout ftlTagValue = rootView.findViewById(id);
      if (ftlTagValue == null) {
        break missingId;
      }

      id = R.id.satv_name;
      ScatterAlignTextView satvName = rootView.findViewById(id);
      if (satvName == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = rootView.findViewById(id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new ItemRenzhengTextBinding((LinearLayout) rootView, flName, ftlTagValue, satvName,
          tvMaohao, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
