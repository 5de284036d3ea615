/*
 * Handles the like button on a followed-feed item: a logged-in click plays a short animation on
 * the like icon, then sends a like or unlike request; a logged-out click opens the login screen
 * instead. Items whose target type is 2 go through PaiService, and all others go through
 * ForumService. After a successful request, updateLikeView stores the new state in
 * InfoFlowFollowAdapter and redraws the icon through the view holder. Every request finishes by
 * refreshing the outer adapter and re-enabling the like row.
 */
package com.pelmevex.app70702.fragment.pai.listener;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowFollowViewHolder;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.follow.InfoFollowEntity;
import com.pelmevex.app70702.entity.forum.ThumbsUpEntity;
import com.pelmevex.app70702.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class OnFollowLikeClickListener implements View.OnClickListener {
    private InfoFollowEntity contentEntity;
    /**
     * These three views start null and are looked up from mHelper on the first click, then reused
     * on later clicks.
     */
    private LinearLayout ll_like;
    private TextView tvZan;
    private ImageView img_zan;
    private Context mContext;
    private InfoFlowFollowViewHolder mHelper;
    /**
     * Holds the item's like state, which updateLikeView writes and reads back.
     */
    private InfoFlowFollowAdapter infoFlowFollowAdapter;
    /**
     * The outer adapter, refreshed in full once each request completes.
     */
    private BaseQfDelegateAdapter mAdapter;

    public OnFollowLikeClickListener(Context mContext, InfoFollowEntity contentEntity, InfoFlowFollowAdapter infoFlowFollowAdapter, BaseQfDelegateAdapter mAdapter, InfoFlowFollowViewHolder mHelper) {
        this.mContext = mContext;
        this.mAdapter = mAdapter;
        this.infoFlowFollowAdapter = infoFlowFollowAdapter;
        this.contentEntity = contentEntity;
        this.mHelper = mHelper;
    }

    @Override
    public void onClick(View v) {
        if (ll_like == null) {
            ll_like = (LinearLayout) mHelper.getView(R.id.ll_zan_operation);
        }
        if (img_zan == null) {
            img_zan = (ImageView) mHelper.getView(R.id.img_zan);
        }
        if (tvZan == null) {
            tvZan = (TextView) mHelper.getView(R.id.tv_zan);
        }
        // A click made while logged out only starts LoginActivity, with no animation and no
        // request.
        if (UserDataUtils.getInstance().isLogin()) {
            // Blocks further clicks while the animation plays; it is re-enabled at animation end,
            // just before the request is sent.
            ll_like.setClickable(false);

            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
            set.setTarget(img_zan);
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The new state is 1 only when is_like() is 0. For example, 0 sends 1 (like),
                    // while 1 or any other value sends 0 (unlike).
                    int like;
                    //没有点赞时
                    if (contentEntity.is_like() != 1 && contentEntity.is_like() == 0) {
                        like = 1;
                    } else {
                        like = 0;
                    }

                    ll_like.setClickable(true);
                    requestLike("" + contentEntity.getTarget_id(), like, ll_like);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * The row is disabled for the duration of the call; onSuc and onAfter enable it again.
     */
    private void requestLike(String targetID, final int type, final LinearLayout ll_zan_operation) {
        ll_zan_operation.setEnabled(false);
        // Target type 2 goes to PaiService with fixed arguments and does not carry type. Every
        // other target type goes to ForumService, which does receive type.
        if (contentEntity.getTarget_type() == 2) {
            RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike(targetID, 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    ll_zan_operation.setEnabled(true);
                    // Liking updates the view to 1 and logs action 1. Unliking changes anything
                    // only while the item still shows is_like() == 1, and then logs action 2.
                    if (type == 1) {
                        updateLikeView(1);
                        //点赞了
                        //打点
                        RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(contentEntity.getUser().getUser_id()), contentEntity.getFeed().getTitle(), 1);
                    } else if (contentEntity.is_like() == 1) {
                        updateLikeView(0);
                        //取消了点赞
                        RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(contentEntity.getUser().getUser_id()), contentEntity.getFeed().getTitle(), 2);
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {

                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {

                }

                @Override
                public void onAfter() {
                    try {
                        // Runs after success and after the empty failure handlers alike, so the
                        // list redraws and the row becomes usable again. Exceptions here are only
                        // printed.
                        mAdapter.notifyDataSetChanged();
                        ll_zan_operation.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // Sends the like direction, the author's user id, the target id, the feed title, and a
            // fixed 3.
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestPingForum(type, String.valueOf(contentEntity.getUser().getUser_id()), targetID,contentEntity.getFeed().getTitle(),3).enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    ll_zan_operation.setEnabled(true);
                    if (type == 1) {
                        updateLikeView(1);
                        //点赞了
                        //打点
                        RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(contentEntity.getUser().getUser_id()), contentEntity.getFeed().getTitle(), 1);
                        // Only a like, not an unlike, passes the response's ThumbsUpEntity to the
                        // red-packet dialog.
                        NewOpenRedPacketDialog.showDialogWithThumbUp(data.getData());

                    } else if (contentEntity.is_like() == 1) {
                        updateLikeView(0);
                        //取消了点赞
                        RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(contentEntity.getUser().getUser_id()), contentEntity.getFeed().getTitle(), 2);
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {

                }

                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int ret) {

                }

                @Override
                public void onAfter() {
                    try {
                        mAdapter.notifyDataSetChanged();
                        ll_zan_operation.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * 更改点赞数据。*
     */
    public void updateLikeView(int likeState) {
        //更新数据
        if (likeState == 1) {
            // The state lives in infoFlowFollowAdapter, and contentEntity is not changed here. Any
            // value other than 1 is stored as 0.
            infoFlowFollowAdapter.updateLikeState(1);
        } else {
            infoFlowFollowAdapter.updateLikeState(0);
        }
        // The view holder redraws the icon from the adapter's data, and only when that data is
        // present.
        if (infoFlowFollowAdapter.getData() != null) {
            mHelper.setLikeIsSelected(mContext, infoFlowFollowAdapter.getData());
        }
    }
}
