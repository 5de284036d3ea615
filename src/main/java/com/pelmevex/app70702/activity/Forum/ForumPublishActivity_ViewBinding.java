/*
 * Binds the publish screen's views to fields of a ForumPublishActivity and routes clicks on six
 * views to its onClick. The constructor finds each view by id in the source tree, failing through
 * Butter Knife's Utils if a view is absent or of the wrong type, and keeps its own references to
 * the clickable ones. unbind clears the target's fields and those listeners, and it can succeed
 * only once per binding.
 */
package com.pelmevex.app70702.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.MyScrollView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * target is non-null from construction until unbind, and a null target marks the binding as
 * already cleared.
 */
public class ForumPublishActivity_ViewBinding implements Unbinder {
  public ForumPublishActivity target;

  /**
   * These six references are held apart from the target's fields so unbind can detach the
   * listeners; rl_finish and ll_add_imgtxt have no target field, so their references here are the
   * only handle to them.
   */
  public View viewPublishForumTitle;

  public View viewFunSplash;

  public View viewImgAt;

  public View viewNiming;

  public View viewFinish;

  public View viewAddImgTxt;

  @UiThread
  public ForumPublishActivity_ViewBinding(ForumPublishActivity target) {
    // This form binds against the activity's whole window decor view, so the layout must already
    // be set on the window or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPublishActivity_ViewBinding(final ForumPublishActivity target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable view: it is found untyped, cast for the
    // field, then stored and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'");
    target.publish_forum_title = Utils.castView(view, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    viewPublishForumTitle = view;
    // DebouncingOnClickListener drops rapid repeat taps and forwards the rest through doClick. All
    // six listeners call the same target.onClick, which must tell the views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    target.edit_forumPublishTitle = Utils.findRequiredViewAsType(source, R.id.forum_publish_et_title, "field 'edit_forumPublishTitle'", EditText.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ChatExpressionView.class);
    target.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.rv_themes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rv_themes'", RecyclerView.class);
    target.ll_classify_info = Utils.findRequiredViewAsType(source, R.id.ll_classify_info, "field 'll_classify_info'", LinearLayout.class);
    target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
    target.tv_select_theme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'tv_select_theme'", TextView.class);
    target.ll_select_theme = Utils.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'll_select_theme'", LinearLayout.class);
    // The dividers are bound as plain View, so no type cast is checked for them.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.v_classify_divider = Utils.findRequiredView(source, R.id.v_classify_divider, "field 'v_classify_divider'");
    view = Utils.findRequiredView(source, R.id.iv_fun_splash, "field 'iv_fun_splash' and method 'onClick'");
    target.iv_fun_splash = Utils.castView(view, R.id.iv_fun_splash, "field 'iv_fun_splash'", ImageView.class);
    viewFunSplash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_at, "field 'img_at' and method 'onClick'");
    target.img_at = Utils.castView(view, R.id.img_at, "field 'img_at'", ImageView.class);
    viewImgAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv_input_content = Utils.findRequiredViewAsType(source, R.id.sv_input_content, "field 'sv_input_content'", MyScrollView.class);
    target.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", LinearLayout.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_niming, "field 'tv_niming' and method 'onClick'");
    // tv_niming is cast to RTextView, so the layout must declare that class or a subclass at this
    // id.
    target.tv_niming = Utils.castView(view, R.id.tv_niming, "field 'tv_niming'", RTextView.class);
    viewNiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish is bound only for its click handler; the description names just the method, and no
    // target field is set.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_imgtxt, "method 'onClick'");
    viewAddImgTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPublishActivity target = this.target;
    // A second unbind call fails here instead of reaching the already-nulled listener references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so activity code that touches these views
    // after unbind gets null.
    target.toolbar = null;
    target.publish_forum_title = null;
    target.linBottom = null;
    target.linFace = null;
    target.edit_forumPublishTitle = null;
    target.imgPhoto = null;
    target.imgFace = null;
    target.emojiViewpager = null;
    target.tv_forum_publish = null;
    target.ll_sort = null;
    target.rv_themes = null;
    target.ll_classify_info = null;
    target.rv_add_content = null;
    target.sv_root = null;
    target.tv_select_theme = null;
    target.ll_select_theme = null;
    target.v_divider = null;
    target.v_classify_divider = null;
    target.iv_fun_splash = null;
    target.img_at = null;
    target.sv_input_content = null;
    target.activity_publish = null;
    target.rl_tips = null;
    target.tv_tips = null;
    target.iv_arrow = null;
    target.tv_niming = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    viewPublishForumTitle.setOnClickListener(null);
    viewPublishForumTitle = null;
    viewFunSplash.setOnClickListener(null);
    viewFunSplash = null;
    viewImgAt.setOnClickListener(null);
    viewImgAt = null;
    viewNiming.setOnClickListener(null);
    viewNiming = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewAddImgTxt.setOnClickListener(null);
    viewAddImgTxt = null;
  }
}
