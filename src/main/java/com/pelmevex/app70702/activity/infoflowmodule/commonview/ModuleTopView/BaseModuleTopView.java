/*
 * Abstract top bar for feed modules that inflates a layout chosen by the subclass and binds a
 * title, a right-hand text and an arrow into it. The constructor calls getLayout, inflates that
 * layout and looks up the three child views by id. If the layout lacks one of them, it stays null
 * and the matching section is skipped when binding. setConfig and setData apply the same rules,
 * one from a ModuleTopConfig and one from a ModuleItemBaseData.
 */
package com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app70702.util.Utils;

/**
 * @Description 顶部标题模块
 */
public abstract class BaseModuleTopView extends FrameLayout {

    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imvArrow;
    public View rootView;
    private Context mContext;
    /**
     * Called from the base constructor, before any subclass field or constructor body has run, so
     * it must return a layout id without relying on subclass state.
     */
    public abstract int getLayout();

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mContext = getContext();
        int layout = getLayout();
        // The inflated root is public so subclasses can look up extra views in it once the base
        // constructor returns.
        rootView = LayoutInflater.from(mContext).inflate(layout, null, false);
        addView(rootView);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvRight = rootView.findViewById(R.id.tv_right);
        imvArrow = rootView.findViewById(R.id.imv_arrow);
    }

    /**
     * Any nonzero show_title or desc_status counts as on. For example, desc_status 2 with
     * desc_content set shows the text, and the arrow appears only if desc_direct is non-empty.
     */
    public void setConfig(ModuleTopConfig config){
        if (tvTitle != null) {
            if (config.getShow_title() == 0) {
                tvTitle.setVisibility(GONE);
                // A show_title of 0 hides this whole view, not only the title, so the right-hand
                // text and arrow set below are not seen either.
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText(config.getTitle());
            }
        }
        if (tvRight != null && imvArrow != null) {
            rootView.setOnClickListener(null);
            // Setting a click listener makes a view clickable, and clearing the listener does not
            // undo that, so clickable is reset here as well.
            rootView.setClickable(false);
            // 0 关闭
            if (config.getDesc_status() == 0) {
                tvRight.setVisibility(GONE);
                imvArrow.setVisibility(GONE);
            } else {
                tvRight.setVisibility(VISIBLE);
                tvRight.setText(config.getDesc_content());
                final String rightDirect = config.getDesc_direct();
                if (TextUtils.isEmpty(rightDirect)) {
                    imvArrow.setVisibility(GONE);
                } else {
                    imvArrow.setVisibility(VISIBLE);
                    // The listener is attached to the whole root, not only the arrow. It is
                    // cleared at the start of each call, so an empty link leaves no click target.
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.jumpIntent(mContext, rightDirect, false);
                        }
                    });
                }
            }
        }
    }
    /**
     * Same logic as setConfig, but title, show_title, desc_status and desc_content are read as
     * fields and the link is read through getDesc_direct.
     */
    public void setData(ModuleItemBaseData data) {
        if (tvTitle != null) {
            if (data.show_title == 0) {
                tvTitle.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText(data.title);
            }
        }
        if (tvRight != null && imvArrow != null) {
            rootView.setOnClickListener(null);
            rootView.setClickable(false);
            // 0 关闭
            if (data.desc_status == 0) {
                tvRight.setVisibility(GONE);
                imvArrow.setVisibility(GONE);
            } else {
                tvRight.setVisibility(VISIBLE);
                tvRight.setText(data.desc_content);
                final String rightDirect = data.getDesc_direct();
                if (TextUtils.isEmpty(rightDirect)) {
                    imvArrow.setVisibility(GONE);
                } else {
                    imvArrow.setVisibility(VISIBLE);
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.jumpIntent(mContext, rightDirect, false);
                        }
                    });
                }
            }
        }
    }
}
