/*
 * Binds the item_send_gift layout under a RelativeLayout root and exposes a View, a LinearLayout,
 * an ImageView and three TextViews. inflate builds the tree and passes it to bind. bind resolves
 * the six ids in a fixed order and throws, naming the first id that cannot be found. The private
 * constructor only stores what bind collected.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class ItemSendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class declared at bg_selected is accepted.
   */
  @NonNull
  public final View bgSelected;

  @NonNull
  public final LinearLayout llGift;

  /**
   * Declared as ImageView, so only ImageView methods are available on it without a cast, whatever
   * subclass the layout uses.
   */
  @NonNull
  public final ImageView sdvGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvPopularity;

  /**
   * Performs no checks; bind guarantees every argument is non-null before calling it.
   */
  private ItemSendGiftBinding(@NonNull RelativeLayout rootView, @NonNull View bgSelected,
      @NonNull LinearLayout llGift, @NonNull ImageView sdvGift, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvPopularity) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.llGift = llGift;
    this.sdvGift = sdvGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvPopularity = tvPopularity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run bg_selected, ll_gift, sdv_gift, tv_gift_name, tv_gift_price, tv_popularity. If
    // ll_gift and tv_popularity were both missing, the message would name ll_gift.
    missingId: {
      id = R.id.bg_selected;
      View bgSelected = rootView.findViewById(id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.sdv_gift;
      ImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      // Reached only with all six views found; the root must be a RelativeLayout for the cast to
      // succeed.
      return new ItemSendGiftBinding((RelativeLayout) rootView, bgSelected, llGift, sdvGift,
          tvGiftName, tvGiftPrice, tvPopularity);
    }
    // The resource name comes from the id of the lookup that failed, so the message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
