/*
 * Binds a single AI-declaration row: a mark TextView, a description TextView and a selection
 * ImageView inside a LinearLayout root. inflate inflates item_ai_declaration and passes the root
 * to bind. bind requires all three views and throws naming the first one it cannot find.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class ItemAiDeclarationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Private, so only bind creates instances, and only after all three views were found.
   */
  private ItemAiDeclarationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMark, @NonNull TextView tvDesc, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.tvMark = tvMark;
    this.tvDesc = tvDesc;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no parent-derived layout params. A list adapter would
    // normally use the three-argument form with its parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the row take layout params from that container. The
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDeclarationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so if any view is missing, the break leaves id at that view's
    // id for the error below.
    missingId: {
      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // iv_select is the last required view; absent, it is the id named in the exception.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // All three views were found; the cast throws unless rootView is a LinearLayout.
      return new ItemAiDeclarationBinding((LinearLayout) rootView, tvMark, tvDesc, ivSelect);
    }
    // Example: a row layout without tv_desc breaks at the second lookup, so the message names
    // package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
