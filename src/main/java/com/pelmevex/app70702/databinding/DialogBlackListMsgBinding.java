/*
 * Binds the dialog_black_list_msg layout, a LinearLayout root with a title, two content texts and
 * cancel and ok buttons, to typed fields. inflate loads the layout and passes it to bind. bind
 * looks up all five IDs in order and throws, naming the first one it cannot find.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

/**
 * 拉黑对话框
 */
public final class DialogBlackListMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消按钮
   */
  @NonNull
  public final Button cancel;

  /**
   * Bound from R.id.content, separately from content1; the two are distinct required TextViews.
   */
  @NonNull
  public final TextView content;

  /**
   * Bound from R.id.content1; a layout without this ID fails bind even if content is present.
   */
  @NonNull
  public final TextView content1;

  /**
   * 确定按钮
   */
  @NonNull
  public final Button ok;

  /**
   * 对话框标题
   */
  @NonNull
  public final TextView tvTitle;

  private DialogBlackListMsgBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView content, @NonNull TextView content1, @NonNull Button ok,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.content1 = content1;
    this.ok = ok;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackListMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false at inflation; with attachToParent true, the root is added to parent by
   * hand, so parent must then be non-null.
   */
  @NonNull
  public static DialogBlackListMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_black_list_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackListMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id holding that ID. For example, if cancel, content
    // and content1 are found but ok is not, the error names R.id.ok.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(R.id.content1);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogBlackListMsgBinding((LinearLayout) rootView, cancel, content, content1, ok,
          tvTitle);
    }
    // Converts the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
