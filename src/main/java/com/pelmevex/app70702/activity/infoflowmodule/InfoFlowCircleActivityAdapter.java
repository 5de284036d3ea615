/*
 * Shows an activity as one info-flow card, with a cover scaled to the screen width, the publisher
 * avatar, up to four joined-user avatars, a joined count and a join button. `changeBean` holds the
 * full list of joined users. `dealWithData` rebuilds the displayed `join_users` from it, clipped
 * to four users and followed by one marker cell. `bindJoin` edits `changeBean` after a successful
 * join or cancel call. The callback it is given then rebuilds the displayed list and refreshes the
 * row, so every change to the joined users passes through `changeBean` first.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.circle.CircleMemberActivity;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.apiservice.TribeService;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCircleActivityEntity;
import com.pelmevex.app70702.util.IntentUtils;
import com.pelmevex.app70702.util.QfImageHelper;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RTextView;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class InfoFlowCircleActivityAdapter extends QfModuleAdapter<InfoFlowCircleActivityEntity, BaseView> {


    private Context mContext;
    private InfoFlowCircleActivityEntity mEntity;


    /**
     * `changeBean` is already initialised when this body runs, so it takes a copy of the server
     * list before `dealWithData` rewrites `join_users`.
     */
    public InfoFlowCircleActivityAdapter(Context aContext, InfoFlowCircleActivityEntity aEntity) {
        this.mContext = aContext;
        this.mEntity = aEntity;
        changeBean.addAll(mEntity.join_users);
        dealWithData();

    }

    /**
     * The displayed list is rebuilt from `changeBean` on each call, so repeated calls after a join
     * or cancel start from the full list. For example, six users become the first four plus a
     * "more" cell, which makes five cells for the five-column grid. Two users become two plus
     * "more". No users become a single "empty" placeholder.
     */
    private void dealWithData() {
        mEntity.join_users.clear();
        mEntity.join_users.addAll(changeBean);
        if (mEntity.join_users != null && mEntity.join_users.size() > 0) {
            if (mEntity.join_users.size() > 4) {
                mEntity.join_users = mEntity.join_users.subList(0, 4);
            }
            InfoFlowCircleActivityEntity.JoinUsersBean bean = new InfoFlowCircleActivityEntity.JoinUsersBean();
            bean.isMore = true;
            mEntity.join_users.add(bean);
        } else {
            InfoFlowCircleActivityEntity.JoinUsersBean bean = new InfoFlowCircleActivityEntity.JoinUsersBean();
            bean.isEmpty = true;
            mEntity.join_users.add(bean);
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.party_item, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int payload) {
        holder.setTitleInfo(mContext, mEntity.category_name, mEntity.category_color, mEntity.name, 0, false);
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.image);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (imageView.getLayoutParams());
        // The cover height keeps the image's aspect ratio at the screen width minus 44dp. For
        // example, 1080px minus 132px at density 3 gives 948, and 948 / 474 * 300 gives 600px. If
        // either size is 0, the layout's own height is kept. The cast requires `mContext` to be an
        // `Activity`.
        if (mEntity.height != 0 && mEntity.width != 0) {
            layoutParams.height = (int) (((DeviceUtils.getScreenWidth((Activity) mContext) - DeviceUtils.dp2px(mContext, 44)) / mEntity.width) * mEntity.height);
        }
        imageView.setLayoutParams(layoutParams);

        ImageLoader.load((SimpleDraweeView) holder.getView(R.id.image), mEntity.cover);
        QfImageHelper.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.fabu_user_icon), mEntity.create_user.avatar);
        // Tapping the publisher avatar opens the same `direct` target as tapping the whole card.
        holder.getView(R.id.fabu_user_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.direct, false);
            }
        });

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_canyu_user_list);
        // The grid has five columns, one for each cell that `dealWithData` produces at most: four
        // avatars and one marker.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCircleActivityEntity.JoinUsersBean, BaseView>(R.layout.party_member_item, mEntity.join_users) {
            @Override
            protected void convert(BaseView holder, InfoFlowCircleActivityEntity.JoinUsersBean item) {
                // Each cell is one of three kinds. A "more" marker shows `iv_more`, an "empty"
                // marker shows a fixed placeholder image, and a real user shows that user's
                // avatar. Tapping "more" or a real avatar opens the member list for this
                // activity's id.
                if (item.isMore) {
                    holder.setVisible(R.id.iv_more, true);
                    holder.setVisible(R.id.user_icon, false);
                    holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CircleMemberActivity.naveToActivity(mContext, mEntity.id);
                        }
                    });
                } else if (item.isEmpty) {
                    holder.setVisible(R.id.iv_more, false);
                    holder.setVisible(R.id.user_icon, true);
                    QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.user_icon), R.mipmap.empty_weizi);

                } else {
                    holder.setVisible(R.id.iv_more, false);
                    holder.setVisible(R.id.user_icon, true);
                    QfImageHelper.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.user_icon), item.avatar);
                    holder.getView(R.id.user_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CircleMemberActivity.naveToActivity(mContext, mEntity.id);
                        }
                    });
                }
            }
        });


        // Builds the participant line from two literal pieces, with `join_num` between them drawn
        // in the given colour.
        holder.setText(R.id.tv_personNum, new SpanUtils().append("已有").append("" + mEntity.join_num).setForegroundColor(Color.parseColor("#C30D23")).append("人参与").create());

        // A card tap logs two analytics events with this activity's id, then follows `direct`.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengAnalyticsUtils.umengAdvertClick(mContext, 0, "9", String.valueOf(mEntity.id));
                UmengAnalyticsUtils.umengAdClick(mEntity.id, "9", mEntity.name);
                Utils.jumpIntent(mContext, mEntity.direct, false);
            }
        });
        // After a successful join or cancel, `changeBean` has already been edited. This callback
        // regenerates the clipped display list from it and rebinds.
        bindJoin(mContext, holder, mEntity, changeBean, () -> {
            dealWithData();
            notifyDataSetChanged();
        });
    }

    /**
     * Binds a party_item row's join parts for an activity: ll_show_join and ll_join by show_join, the
     * tv_join label by can_join, is_join and status, and its tap (signed out: sign-in; else the join
     * call, after which is_join, join_num and the user among users flip, then changed runs).
     */
    public static void bindJoin(Context context, BaseView holder, InfoFlowCircleActivityEntity item, List<InfoFlowCircleActivityEntity.JoinUsersBean> users, Runnable changed) {
        // `ll_show_join` is hidden only when `show_join` is 0, but `ll_join` is made visible only
        // when `show_join` is 1.
        if (item.show_join == 0) {
            holder.getView(R.id.ll_show_join).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_show_join).setVisibility(View.VISIBLE);
        }
        if (item.show_join == 1) {
            holder.setVisible(R.id.ll_join, true);
        } else {
            holder.setGone(R.id.ll_join, false);
        }
        RTextView rtvComment = (RTextView) holder.getView(R.id.tv_join);
        // When joining is allowed, the button is enabled and its label follows `is_join`. When it
        // is not, the button is greyed to 0.3 alpha and the label comes from `status` 1 to 4. Any
        // other status leaves the text unchanged.
        if (item.can_join == 1) {
            rtvComment.setEnabled(true);
            rtvComment.setAlpha(1);
            if (item.is_join == 1) {
                rtvComment.setText("取消参与");
            } else {
                rtvComment.setText("我要参与");
            }
        } else {
            rtvComment.setEnabled(false);
            rtvComment.setAlpha(0.3f);
            switch (item.status) {
                case 1:
                    rtvComment.setText("立即参加");
                    break;
                case 2:

                    rtvComment.setText("尚未开始");
                    break;
                case 3:
                    rtvComment.setText("已结束");
                    break;
                case 4:

                    rtvComment.setText("截止报名");
                    break;
            }
        }

        rtvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to sign in, and no request is made.
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.goLogin(context);
                    return;
                }
                // The same `join` request is sent for both joining and cancelling. On success, the
                // local state is flipped according to the `is_join` value held before the call.
                RetrofitUtils.getInstance().creatBaseApi(TribeService.class).join("" + item.id).enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        if (item.is_join == 1) {
                            item.is_join = 0;
                            Toast.makeText(context, "取消参与成功", Toast.LENGTH_SHORT).show();
                            // The loop walks backwards so that removing an entry does not skip the
                            // one after it. Every entry with the current uid is removed.
                            for (int i = users.size() - 1; i >= 0; i--) {
                                if (users.get(i).user_id == UserDataUtils.getInstance().getUid()) {
                                    users.remove(i);
                                }
                            }
                            item.join_num--;
                        } else {
                            item.is_join = 1;
                            InfoFlowCircleActivityEntity.JoinUsersBean bean = new InfoFlowCircleActivityEntity.JoinUsersBean();
                            bean.user_id = UserDataUtils.getInstance().getUserDataEntity().getUser_id();
                            bean.avatar = UserDataUtils.getInstance().getUserDataEntity().getAvatar();
                            // The new user is inserted at the front so they appear among the first
                            // four avatars after clipping.
                            users.add(0, bean);
                            item.join_num++;
                        }
                        // This runs only on success. On failure or any other return code, the
                        // entity and the user list stay as they were.
                        changed.run();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int hasNet) {

                    }
                });
            }
        });
    }

    /**
     * Every row of this module reports this one fixed view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 506;
    }

    @Override
    public InfoFlowCircleActivityEntity getBindData() {
        return mEntity;
    }

    /**
     * The module always renders as exactly one card.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The full, unclipped list of joined users. `bindJoin` adds and removes users here, and
     * `dealWithData` copies from it into the displayed list.
     */
    List<InfoFlowCircleActivityEntity.JoinUsersBean> changeBean = new ArrayList<>();
}
