/*
 * Collects the detail screen's list, close row, toolbar and title text into one object, which is
 * built only through bind after each of the four views has been found. The inflate overloads
 * create the view tree and route it through bind; a caller that inflated the layout elsewhere
 * calls bind directly. The order of lookups in bind decides which id is named when more than one
 * view is absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;

/**
 * Binding for activity_debuginfo_detail: a title bar over the list of label/value rows of one debug page.
 */
public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinishDebuginfoDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinishDebuginfoDetail, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlFinishDebuginfoDetail = rlFinishDebuginfoDetail;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    // The root is added after inflation and before bind, so it is already inside the parent when
    // the caller receives the binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null. If recyclerView is found but
    // rl_finish_debuginfo_detail is absent, id stays at that row's id and toolbar and tv_title are
    // never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish_debuginfo_detail;
      RelativeLayout rlFinishDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfoDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup above breaks out of the block on
      // null.
      return new ActivityDebuginfoDetailBinding((LinearLayout) rootView, recyclerView, rlFinishDebuginfoDetail, toolbar, tvTitle);
    }
    // Reached only through a break. If the id has no resource name, getResourceName throws
    // Resources.NotFoundException instead of producing the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
