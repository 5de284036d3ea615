/*
 * Renders one bottom-bar entry either as an input-style box or as an icon button with optional
 * text, plus a badge in both cases. initViews inflates the item layout and caches its views. bind
 * chooses which inner layout is visible and fills it from EveryButtonData. updateLayoutParams,
 * called once the button has a LinearLayout parent, sizes the button by its kind and by how many
 * entries share the bar.
 */
package com.pelmevex.app70702.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.EveryButtonData;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import com.wangjing.imageloader.ImageOptions;
import com.wangjing.imageloader.ImageLoader;

public class EveryButton extends LinearLayout {
    public EveryButtonData data;
    public Context context;
    public int position;
    public RImageView iconView;
    public ImageView badgeView;
    public RTextView badgeText;
    public RelativeLayout normalLayout;
    public ImageView penIcon;
    public TextView hintText;
    public LinearLayout editContent;
    public RRelativeLayout inputLayout;
    public RelativeLayout rootLayout;
    public TextView messageText;

    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        View rootView = View.inflate(context, R.layout.every_button_item, this);
        iconView = rootView.findViewById(R.id.iv_icon);
        badgeView = rootView.findViewById(R.id.iv_badge);
        badgeText = rootView.findViewById(R.id.tv_budge);
        normalLayout = rootView.findViewById(R.id.rl_normal_button);
        penIcon = rootView.findViewById(R.id.iv_pen);
        hintText = rootView.findViewById(R.id.tv_hint_text);
        editContent = rootView.findViewById(R.id.ll_ed_content);
        inputLayout = rootView.findViewById(R.id.rl_input);
        rootLayout = rootView.findViewById(R.id.root);
        messageText = rootView.findViewById(R.id.tv_message);

    }

    /**
     * Only one of the two inner layouts is visible at a time, chosen by data.isInput. The icon
     * comes from a local resource when getIconResource is not -1, and otherwise from icon_url.
     * Both paths use a light grey placeholder and error color.
     */
    public void bind(int totalCount, int index, EveryButtonData data) {
        this.data = data;
        position = index;
        if (data.isInput()) {
            normalLayout.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);
            hintText.setText(data.msg);
            if (data.isNeedPen()) {
                penIcon.setVisibility(VISIBLE);
            } else {
                penIcon.setVisibility(GONE);
            }
        } else {
            normalLayout.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            if (data.getIconResource() != -1) {
                ImageLoader.Companion.loadResource(iconView, data.getIconResource(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            } else {
                ImageLoader.Companion.loadUrl(iconView,data.icon_url,ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            }
            if(StringUtils.isEmpty(data.msg)){
                messageText.setVisibility(GONE);
            }else{
                messageText.setVisibility(VISIBLE);
                messageText.setText(data.msg);
            }
        }
        // The badge applies to both kinds. It is hidden for an empty value or the string "0", so
        // "0" shows nothing while "11" shows 11.
        if(StringUtils.isEmpty(data.badge)||"0".equals(data.badge)){
            badgeText.setVisibility(GONE);
        }else{
            badgeText.setVisibility(VISIBLE);
            badgeText.setText(data.badge);
        }
    }

    /**
     * Shrinks the edit content to its own size and centers it horizontally. The cast requires its
     * parent in the layout to be a RelativeLayout.
     */
    public final void alignEditContent(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editContent.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editContent.setLayoutParams(layoutParams);
    }

    /**
     * Casts to LinearLayout params, so the button must already sit in a LinearLayout, or there are
     * no params to change. Input entries get 13 dp side margins and weight 1, while normal buttons
     * get a fixed 50 dp width.
     */
    public void updateLayoutParams(int totalCount, int index, EveryButtonData data) {
        LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        if (data.isInput()) {
            //输入框
            layoutParams.leftMargin= DensityUtil.dp2px(context,13);
            layoutParams.rightMargin= DensityUtil.dp2px(context,13);
            // The input content is centered when it is the only entry or the first of two. For
            // example, with two entries index 0 is centered and index 1 keeps the alignment from
            // its layout file.
            if(totalCount==1){
                alignEditContent();
            }else if(totalCount==2){
                if(index==0){
                    alignEditContent();
                }
            }
            // Weight 1 lets the input box take the space left after the fixed-width buttons.
            layoutParams.weight = 1;
        }else{
            //正常按钮
            layoutParams.width = DensityUtil.dp2px(getContext(),50);
        }
        this.setLayoutParams(layoutParams);
    }
}
