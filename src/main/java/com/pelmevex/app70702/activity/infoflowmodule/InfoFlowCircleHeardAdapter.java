/*
 * Renders a circle's header as one row. It shows a back button only inside the screen named in the
 * check, an admin button, a title, cover and background images, an expandable introduction and a
 * single row of member statistics. When the introduction is expanded or collapsed, the listener
 * records the new state and rebinds. On each bind, a one-shot layout listener measures the text
 * height for the current state. Once both heights are known, the background block grows or shrinks
 * by their difference. The measured heights, the expand state and the last bound holder are fields
 * kept across binds.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCircleEntity;
import com.pelmevex.app70702.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.GuideView;
import com.pelmevex.app70702.wedgit.ScreenTools;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.wangjing.expandablelayout.ExpandableTextview;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.LogUtils;

public class InfoFlowCircleHeardAdapter extends QfModuleAdapter<InfoFlowCircleEntity, BaseView> {
    private Context mContext;
    private InfoFlowCircleEntity mEntity;


    public InfoFlowCircleHeardAdapter(Context aContext, InfoFlowCircleEntity aEntity) {
        this.mContext = aContext;
        this.mEntity = aEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_info, parent, false);
        return new BaseView(view);
    }

    private boolean isExpanded1;
    /**
     * A value of -1 means that state's text height has not been measured yet. Each height is
     * filled in on the first layout pass after a bind in that state.
     */
    int unExpandHeight = -1;
    int expandHeight = -1;
    /**
     * Holds the last state reported by the expandable text view. The layout listener reads it to
     * decide which height it is measuring.
     */
    boolean isExpanded = false;
    /**
     * Set on every bind. `getGuanLiView` reads it, so it may be called only after the row has been
     * bound once.
     */
    BaseView mView;

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int payload) {
        mView = holder;
        // The back button appears only when the top activity's simple class name matches exactly.
        // Its tap finishes whatever activity is on top at that moment.
        String topActivityName = ApplicationUtils.getTopActivity().getClass().getSimpleName();
        if ("DangZhiBuActivity".equals(topActivityName)) {
            holder.setVisible(R.id.rl_back, true);
            holder.getView(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationUtils.getTopActivity().finish();
                }
            });
        } else {
            holder.setVisible(R.id.rl_back, false);
        }
        LogUtils.e("topActivityName" + topActivityName);
        // The admin entry is hidden when `is_admin` is 0 and shown for any other value. Its tap
        // opens `tutorial_url`.
        if (mEntity.is_admin == 0) {
            holder.setVisible(R.id.tv_guanli, false);
        } else {
            holder.setVisible(R.id.tv_guanli, true);
        }

        holder.getView(R.id.tv_guanli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.tutorial_url, false);
            }
        });
        holder.getView(R.id.other_zhibu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherZhibuActivity.navToActivity(mContext);
            }
        });


        holder.setText(R.id.tv_title, mEntity.name);
        LogUtils.e("height" + holder.getView(R.id.rl_body).getLayoutParams().height);
        RelativeLayout body = (RelativeLayout) holder.getView(R.id.rl_body);
        ImageLoader.load((SimpleDraweeView) holder.getView(R.id.heard_icon), "" + mEntity.cover);
        ImageLoader.load((SimpleDraweeView) holder.getView(R.id.bg_icon), "" + mEntity.background);
        ExpandableTextview expandableTextView = (ExpandableTextview) holder.getView(R.id.expandtextview);
        // Each toggle swaps the arrow drawable and calls `notifyDataSetChanged`. The rebind that
        // follows registers a fresh layout listener, which measures the text in its new state.
        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextview.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                InfoFlowCircleHeardAdapter.this.isExpanded = isExpanded;
                TextView collapseView = (TextView) holder.getView(R.id.expand_collapse);
                if (InfoFlowCircleHeardAdapter.this.isExpanded) {
                    collapseView.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.arrow_up), null);
                    collapseView.setCompoundDrawablePadding(4);
                } else {
                    collapseView.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.arrow_down), null);
                    collapseView.setCompoundDrawablePadding(4);
                }
                notifyDataSetChanged();
            }
        });
        RelativeLayout rl_bg = (RelativeLayout) holder.getView(R.id.rl_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_bg.getLayoutParams();
        // The listener removes itself first, so it runs once per bind. For example, with a
        // collapsed text of 60px, an expanded text of 180px and density 3, the expanded background
        // is 705 + 120 = 825px. Until both heights are known, the background keeps its layout
        // height.
        body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                body.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.e(" expandableTextView.getHeight()" + expandableTextView.getHeight());
                if (isExpanded) {
                    expandHeight = expandableTextView.getHeight();
                } else {
                    unExpandHeight = expandableTextView.getHeight();
                }
                if (expandHeight != -1 && unExpandHeight != -1) {
                    if (isExpanded) {
                        layoutParams.height = DeviceUtils.dp2px(mContext, 235) + (expandHeight - unExpandHeight);
                    } else {
                        layoutParams.height = DeviceUtils.dp2px(mContext, 235);
                    }
                    rl_bg.setLayoutParams(layoutParams);
                }
            }
        });


        // The text is set after the listener is registered, so the next layout pass, which the
        // listener measures, already includes this introduction.
        expandableTextView.setText("" + mEntity.introduce);


        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_member);
        // One column per member puts all members in a single row. An empty members list still
        // gets one column, since GridLayoutManager rejects a span count of 0.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mEntity.members.size())));
        // Each member cell shows only its `num` and `name` values.
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCircleEntity.MembersBean, BaseView>(R.layout.item_member, mEntity.members) {
            @Override
            protected void convert(BaseView holder, InfoFlowCircleEntity.MembersBean item) {
                holder.setText(R.id.tv_number, item.num);
                holder.setText(R.id.tv_name, item.name);
            }
        });

    }


    /**
     * Every row of this module reports this one fixed view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 607;
    }

    @Override
    public InfoFlowCircleEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Returns the admin button from the most recently bound holder, for example as a guide target.
     */
    public View getGuanLiView() {
        return mView.getView(R.id.tv_guanli);
    }

    /**
     * The guide is built on the first call to `showGuideView` and reused afterwards.
     */
    private GuideView guideView;

    /**
     * A custom view is inflated on every call but is used only when the guide is first built.
     * Later calls show the existing guide at the target view from the first call, with an offset
     * of 30dp by 8dp.
     */
    private void showGuideView(Context context, View view) {
        View customView = LayoutInflater.from(context).inflate(R.layout.full_guide_layout, null);
        if (guideView == null) {
            guideView = GuideView.Builder.newInstance(context)
                    .setTargetView(view)//设置目标
                    .setCustomGuideView(customView)
                    .showOnce()
                    .setShape(GuideView.MyShape.ELLIPSE)// 设置椭圆显示区域
                    .setDirction(GuideView.Direction.LEFT_BOTTOM)
                    .setOffset(ScreenTools.instance(context).dip2px(30), ScreenTools.instance(context).dip2px(8))
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            // Tapping the guide's custom view hides it.
                            guideView.hide();
                        }
                    })
                    .build();
        }

        guideView.show();
    }

}
