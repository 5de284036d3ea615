/*
 * Binds the activity_upload_video layout, a LinearLayout root holding a finish control, a
 * RecyclerView, a Toolbar and a title TextView, to typed fields. inflate loads the layout and
 * passes it to bind. bind resolves the four child IDs in order and throws, naming the first one
 * not found. The root is exposed both by getRoot and as uploadVideoLayout.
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

import com.pelmevex.app70702.R;

/**
 * 发布模块-发动态中选择视频界面
 */
public final class ActivityUploadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not looked up by ID; bind sets it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout uploadVideoLayout;

  private ActivityUploadVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnFinish, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull LinearLayout uploadVideoLayout) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.uploadVideoLayout = uploadVideoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; when attachToParent is true, parent must be non-null
   * because the root is added to it with addView.
   */
  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks here with id holding that ID. For example, a tree with btn_finish
    // and recyclerView but no toolbar reports R.id.toolbar.
    missingId: {
      id = R.id.btn_finish;
      RelativeLayout btnFinish = rootView.findViewById(R.id.btn_finish);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException only once every child ID has been found.
      LinearLayout uploadVideoLayout = (LinearLayout) rootView;

      // The root is cast again for the private field, so rootView and uploadVideoLayout end up
      // referring to the same view.
      return new ActivityUploadVideoBinding((LinearLayout) rootView, btnFinish, recyclerView,
          toolbar, tvTitle, uploadVideoLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
