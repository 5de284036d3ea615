/*
 * Gives typed access to the views of a party_item entry under a RelativeLayout root. These are a
 * SimpleDraweeView image, join containers, an RLinearLayout content area, an RTextView, a nested
 * RecyclerView and plain TextViews. Inflation always goes through bind, which finds nine children
 * by id in order. It returns a filled holder, or throws naming the first id that is absent.
 * Nothing here sets the nested list's adapter or layout manager.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class PartyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fabuUserIcon;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llShowJoin;

  @NonNull
  public final RLinearLayout rlContent;

  /**
   * Exposed as found. bind gives it no adapter or layout manager, so it shows no items until the
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView rvCanyuUserList;

  @NonNull
  public final RTextView tvJoin;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvTitle;

  private PartyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fabuUserIcon,
      @NonNull SimpleDraweeView image, @NonNull LinearLayout llJoin,
      @NonNull LinearLayout llShowJoin, @NonNull RLinearLayout rlContent,
      @NonNull RecyclerView rvCanyuUserList, @NonNull RTextView tvJoin,
      @NonNull TextView tvPersonNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabuUserIcon = fabuUserIcon;
    this.image = image;
    this.llJoin = llJoin;
    this.llShowJoin = llShowJoin;
    this.rlContent = rlContent;
    this.rvCanyuUserList = rvCanyuUserList;
    this.tvJoin = tvJoin;
    this.tvPersonNum = tvPersonNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent-type layout params. addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the labeled break carries the failing id out. For
    // example, with fabu_user_icon, image and ll_join present but ll_show_join absent, the error
    // names ll_show_join and the later five views are never searched.
    missingId: {
      id = R.id.fabu_user_icon;
      ImageView fabuUserIcon = rootView.findViewById(id);
      if (fabuUserIcon == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = rootView.findViewById(id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_show_join;
      LinearLayout llShowJoin = rootView.findViewById(id);
      if (llShowJoin == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RLinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_canyu_user_list;
      RecyclerView rvCanyuUserList = rootView.findViewById(id);
      if (rvCanyuUserList == null) {
        break missingId;
      }

      id = R.id.tv_join;
      RTextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_personNum;
      TextView tvPersonNum = rootView.findViewById(id);
      if (tvPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before any mismatch in the root's type.
      return new PartyItemBinding((RelativeLayout) rootView, fabuUserIcon, image, llJoin,
          llShowJoin, rlContent, rvCanyuUserList, tvJoin, tvPersonNum, tvTitle);
    }
    // Runs only after a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
