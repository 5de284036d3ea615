/*
 * Opens the reply panel for a circle post when the user taps reply. It first checks for double
 * taps, login, account binding and face authentication. A posted reply is put at the top of the
 * entity's reply list and the reply count goes up, so the list shows it without a reload. If the
 * adapter is a PaiReplyListAdapter, the reply is also passed to it. A notification prompt is then
 * shown.
 */
package com.pelmevex.app70702.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.pelmevex.app70702.util.GuideUtil;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.PaiNewReplyView;
import com.pelmevex.app70702.wedgit.PaiReplyListView.PaiReplyListAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.FastClickUtils;

public class OnReplyClickListener implements View.OnClickListener {

    private Context mContext;
    private FragmentManager mFragmentManager;
    private PaiNewReplyView mReplyView;
    private RecyclerView.Adapter mAdapter;
    private InfoFlowPaiEntity mContentEntity;

    public OnReplyClickListener(InfoFlowPaiEntity contentEntity, Context context, FragmentManager fm, RecyclerView.Adapter adapter) {
        mContentEntity = contentEntity;
        mContext = context;
        mFragmentManager = fm;
        mAdapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // Ignores a tap that comes too soon after the previous one, so the panel is not opened
        // twice.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        if (UserDataUtils.getInstance().isLogin()) {
            // Stops when Utils.checkBind(mContext, 3) returns false.
            if (!Utils.checkBind(mContext, 3)) {
                return;
            }
            // Stops when FaceAuthLimitUtil shows its face-authentication dialog.
            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
                return;
            }
            // One PaiNewReplyView is created on the first tap and shown again on later taps.
            if (mReplyView == null) {
                mReplyView = new PaiNewReplyView();
            }
            // The panel is opened for this post's id, with a fixed 2.
            mReplyView.showReplyView(mFragmentManager, mContentEntity.getId(), 2);
            // A new listener is installed on every tap and replaces the previous one.
            mReplyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity entity) {
                    // Builds the local reply from the server's returned id and content, plus the
                    // current user's name and uid.
                    InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();

                    UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                    reply.setContent(entity.getReply().getData().getContent());
                    reply.setNickname(userDataEntity.getUsername());
                    reply.setId(entity.getReply().getData().getId());
                    reply.setUser_id(UserDataUtils.getInstance().getUid());

                    // Adds the reply at the top of the list and raises reply_num by one, for
                    // example from 3 to 4.
                    mContentEntity.getReplies().add(0, reply);
                    mContentEntity.setReply_num(mContentEntity.getReply_num() + 1);
                    mAdapter.notifyDataSetChanged();
                    // on the post's detail the reply also joins the replies listed under the post
                    if (mAdapter instanceof PaiReplyListAdapter) {
                        ((PaiReplyListAdapter) mAdapter).addReplyResultData(entity.getReply());
                    }
                    //弹出通知弹窗
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 1);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }
}
