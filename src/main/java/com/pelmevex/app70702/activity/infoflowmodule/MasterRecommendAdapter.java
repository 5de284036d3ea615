/*
 * Lists recommended users, each with an avatar, a name and a follow button. Tapping follow while
 * logged out opens LoginActivity. Tapping it on a user not yet followed calls follow, which shows
 * a shared progress dialog and posts a followUser request. When that returns ret 0, the stored
 * item is marked followed, the button icon swaps and a notification guide appears; the dialog is
 * dismissed once the call completes. Tapping the item itself opens its target and reports the
 * click.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app70702.util.GuideUtil;
import com.pelmevex.app70702.util.QfImageHelper;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MasterRecommendAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Filled only by copying in setData, so outside changes to the caller's list do not reach the
     * adapter.
     */
    private List<InfoFlowMasterEntity.ItemsBean> infos;

    private LayoutInflater mLayoutInflater;
    /**
     * Created lazily on the first follow and reused for later ones.
     */
    private ProgressDialog followUserDialog;
    private int position;

    public MasterRecommendAdapter(Context context) {
        this.mContext = context;
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_master_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final InfoFlowMasterEntity.ItemsBean info = infos.get(position);
        itemViewHolder.tvTitle.setText(info.getUsername());

        QfImageHelper.INSTANCE.loadAvatar(itemViewHolder.simpleDraweeView,info.getAvatar());

        // The button icon reflects the follow flag at bind time; the follow callback updates both
        // the flag and the icon after a success.
        changeButtonStatus(info.isFollow(), itemViewHolder.ivFollow);
        itemViewHolder.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (UserDataUtils.getInstance().isLogin()) {
                    // Taps on an already-followed user do nothing, so no unfollow happens from
                    // here.
                    if (!info.isFollow()) {
                        //未关注过的可以点
                        follow(info.getUser_id(), itemViewHolder.ivFollow, position);
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        itemViewHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, info.getDirect(), info.getNeed_login());
                // Reported under module type 211, with the item's position at bind time.
                UmengAnalyticsUtils.umengModuleClick(211, 0, position, 0);
            }
        });
    }

    /**
     * Picks the follow icon when followed is false and the followed icon when it is true.
     */
    private void changeButtonStatus(boolean followed, ImageView tv_follow) {
        if (!followed) {
            tv_follow.setImageResource(R.mipmap.icon_info_follow);
        } else {
            tv_follow.setImageResource(R.mipmap.icon_info_followed);
        }
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<InfoFlowMasterEntity.ItemsBean> infos, int position) {
        this.infos.clear();
        this.infos.addAll(infos);
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos != null? infos.size():0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFollow;
        ImageView simpleDraweeView;
        TextView tvTitle;
        View cover;

        public ItemViewHolder(View view) {
            super(view);
            ivFollow = view.findViewById(R.id.tv_follow);
            simpleDraweeView = view.findViewById(R.id.simpleDraweeView);
            tvTitle = view.findViewById(R.id.tv_title);
            // The whole row view is the tap target for opening the user's page.
            cover = view;
        }
    }

    private void follow(final int user_id, final ImageView tv_follow, final int position) {
        if (followUserDialog == null) {
            followUserDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            followUserDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            followUserDialog.setMessage("正在关注...");
        }
        followUserDialog.show();
        // The user id is sent as a string with a second argument of 1.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(user_id+"",1).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int id) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 counts as success. The position captured at bind time indexes infos,
                // so it assumes the list has not been replaced since that bind.
                if (data.getRet() == 0) {
                    infos.get(position).setFollow(true);
                    changeButtonStatus(true, tv_follow);
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                }
            }


            @Override
            public void onAfter() {
                // onAfter closes the dialog whatever the outcome, including the empty onFail and
                // onOtherRet paths.
                if (followUserDialog != null) {
                    if (followUserDialog.isShowing()) {
                        followUserDialog.dismiss();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int id) {

            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single view type 1003.
        return 1003;
    }

}
