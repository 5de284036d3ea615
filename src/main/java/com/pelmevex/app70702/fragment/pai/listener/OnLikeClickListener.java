/*
 * Handles the like button on a circle-post item. A logged-in click animates the icon, swaps it at
 * animation end, and then sends one PaiService request. Once the call succeeds, updateLikeView
 * changes the entity itself: it flips is_liked, adjusts like_num, and adds or removes the current
 * user's avatar entry. Each completed call redraws the whole adapter. A logged-out click opens
 * LoginActivity instead.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.image.TintUtil;

import java.util.ArrayList;

import retrofit2.Call;

public class OnLikeClickListener implements View.OnClickListener {
    private InfoFlowPaiEntity contentEntity;

    private RecyclerView.Adapter mAdapter;

    private LinearLayout ll_like;
    private ImageView img_zan;
    private Context mContext;
    private BaseViewHolder mHelper;

    public OnLikeClickListener(Context mContext, InfoFlowPaiEntity contentEntity, RecyclerView.Adapter mAdapter, BaseViewHolder mHelper) {
        this.mContext = mContext;
        this.mAdapter = mAdapter;
        this.contentEntity = contentEntity;
        this.mHelper = mHelper;
    }

    @Override
    public void onClick(View v) {
        // Both views are looked up once from the view holder and cached for later clicks.
        if (ll_like == null) {
            ll_like = mHelper.getView(R.id.ll_zan_operation);
        }
        if (img_zan == null) {
            img_zan = mHelper.getView(R.id.img_zan);
        }
        if (UserDataUtils.getInstance().isLogin()) {
            ll_like.setClickable(false);

            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
            set.setTarget(img_zan);
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // The icon changes before the server answers. A liked item goes back to the
                    // plain icon, and an unliked one gets the pressed icon tinted with the main
                    // color. Values other than 0 and 1 leave the icon unchanged.
                    if (contentEntity.getIs_liked() == 1) {
                        img_zan.setImageResource(R.mipmap.icon_like_small_normal);
                    } else if (contentEntity.getIs_liked() == 0) {
                        img_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                    }
                    ll_like.setClickable(true);
                    requestPaiLike("" + contentEntity.getId(), ll_like);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }
    /**
     * The call is the same for liking and unliking. The direction is decided only in onSuc, from
     * getIs_liked() at the moment the response arrives.
     */
    private void requestPaiLike(String paiID, final LinearLayout ll_zan_operation) {
        // Logs a content-rate analytics event for this post under the circle category before the
        // request is sent.
        UmengAnalyticsUtils.contentRate("" + contentEntity.getId(), "圈子", "0", 1);
        ll_zan_operation.setEnabled(false);
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike(paiID, 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                ll_zan_operation.setEnabled(true);
                // 0 becomes a like and 1 becomes an unlike, each with its own log action. Any
                // other value leaves the entity untouched.
                if (contentEntity.getIs_liked() == 0) {
                    updateLikeView(1);
                    //点赞了
                    //发送打点日志
                    RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(contentEntity.getId()), contentEntity.getContent(),1);
                } else if (contentEntity.getIs_liked() == 1) {
                    updateLikeView(0);
                    //取消了点赞
                    // 发送日志打点
                    RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(contentEntity.getId()), contentEntity.getContent(),2);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // A non-success return code re-enables the row here, and onAfter enables it again.
                ll_zan_operation.setEnabled(true);

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                try {
                    // Redraws the entire list so the count and avatar row reflect the entity's new
                    // values. Exceptions are printed and ignored.
                    mAdapter.notifyDataSetChanged();
                    ll_zan_operation.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 更改点赞数据。
     **/
    public void updateLikeView(int likeState) {
        //更新数据
        contentEntity.setIs_liked(likeState);
        // Example: with like_num at 5, a like adds the user's avatar at the front of likes and
        // sets 6, while an unlike sets 4 and drops the user's entry. Any other likeState only
        // changes is_liked.
        int like_num = contentEntity.getLike_num();
        if (likeState == 1) {
            InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
            like.setUser_id(UserDataUtils.getInstance().getUid());
            like.setAvatar(UserDataUtils.getInstance().getFaceurl());

            // A missing list is created first, so the first like on a post with no likes can still
            // be inserted.
            if (contentEntity.getLikes() == null) {
                ArrayList<InfoFlowPaiEntity.Like> likes = new ArrayList<>();
                contentEntity.setLikes(likes);
            }
            contentEntity.getLikes().add(0, like);
            contentEntity.setLike_num(like_num + 1);
        } else if (likeState == 0) {
            contentEntity.setLike_num(like_num - 1);
            // Only the first entry for the current uid is removed. A null likes list is skipped
            // when unliking.
            for (int i = 0; contentEntity.getLikes() != null && i < contentEntity.getLikes().size(); i++) {
                if (contentEntity.getLikes().get(i).getUser_id() == UserDataUtils.getInstance().getUid()) {
                    contentEntity.getLikes().remove(i);
                    break;
                }
            }
        }
    }
}
