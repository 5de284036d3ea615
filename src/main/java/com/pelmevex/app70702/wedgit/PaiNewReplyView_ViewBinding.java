/*
 * Connects PaiNewReplyView's annotated fields to views in an inflated layout, and clears them
 * again through unbind.
 */
package com.pelmevex.app70702.wedgit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class PaiNewReplyView_ViewBinding implements Unbinder {
  private PaiNewReplyView target;

  public PaiNewReplyView_ViewBinding(PaiNewReplyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the source view or the view is of a
    // different type, so a bad layout fails here.
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.llAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'llAt'", LinearLayout.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", PasteEditText.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.imvSend = Utils.findRequiredViewAsType(source, R.id.imv_send, "field 'imvSend'", ImageView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.RlEmojiRoot = Utils.findRequiredViewAsType(source, R.id.rl_emoji_root, "field 'RlEmojiRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaiNewReplyView target = this.target;
    // unbind can run only once; target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding onto views from a destroyed layout.
    target.llEmoji = null;
    target.llAt = null;
    target.etReply = null;
    target.llSend = null;
    target.imvSend = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.RlEmojiRoot = null;
  }
}
