/*
 * Renders one reply to a post as a single-row vlayout section: avatar, name, time, user tags, a
 * reward or gift marker and formatted content. Tapping the row or its text posts a ReplyInfoEvent
 * on the application bus once the user is logged in and passes the bind check, and sends
 * logged-out users to LoginActivity instead. A long press opens a PaiReplyDialog that copies the
 * text and, depending on whether the reply belongs to the current user, either reports it or
 * deletes it. Deletion calls PaiService, and on success hands the post id, reply id and this
 * adapter to EventDispatcher so the list can react.
 */
package com.pelmevex.app70702.activity.Pai.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.common.ReportManager;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app70702.event.EventDispatcher;
import com.pelmevex.app70702.event.pai.ReplyInfoEvent;
import com.pelmevex.app70702.util.MatcherStringUtils;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.UserLevelLayout;
import com.pelmevex.app70702.wedgit.dialog.PaiReplyDialog;
import listener.NoDoubleClickListener;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PaiReplyAdapter extends QfModuleAdapter<PaiReplyEntity, PaiReplyAdapter.MainViewHolder> {
    private int mCount = 0;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;
    private PaiReplyEntity info;
    private int mFrom;
    /**
     * The post id passed in by the caller; it goes into ReplyInfoEvent as the side id, into
     * reportPaiReply and into the delete event.
     */
    private int mPid;
    private FragmentManager fm;

    public PaiReplyAdapter(Context context, FragmentManager fm, PaiReplyEntity info, int from, int pid) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        // Always one row: this adapter displays exactly the single reply held in info.
        mCount = 1;
        this.info = info;
        this.mFrom = from;
        this.mPid = pid;
        this.fm = fm;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public PaiReplyAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainViewHolder holder = new MainViewHolder(mLayoutInflater.inflate(R.layout.item_pai_details_replies, parent, false));
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 123, and onCreateViewHolder always inflates the reply
        // layout regardless of it.
        return 123;
    }

    @Override
    public PaiReplyEntity getBindData() {
        return info;
    }

    @Override
    public void onQfBindViewHolder(PaiReplyAdapter.MainViewHolder holder, int position, int type) {
        // Any exception, for example from a null user, is only printed; views after the failing
        // step keep what they showed at their last bind.
        try {
            // Converted to a String once and captured by the avatar listener, which passes it as
            // the "uid" extra to PersonHomeActivity.
            String uid = info.getUser().getUid() + "";
            holder.customAvatar.loadSelf(info.getUser().getAvatar(), info.getUser().getBadges());
            holder.customAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", uid);
                    mContext.startActivity(intent);
                }
            });
            int gender = info.getUser().getGender();
            // Tags are shown only for gender values 0, 1 and 2; any other value hides the level
            // layout.
            if (gender == 1 || gender == 2 || gender == 0) {
                holder.userLevel.setVisibility(View.VISIBLE);
                holder.userLevel.addUserGroup(info.getUser().getTags());
            } else {
                holder.userLevel.setVisibility(View.GONE);
            }
            // Type picks the marker: 0 shows nothing, 1 the gold reward icon, 2 the cash reward
            // icon, 3 the gift image loaded from the gift URL with a grey placeholder, and any
            // other value hides both.
            switch (info.getType()) {
                case 0:
                    holder.sdvGift.setVisibility(View.GONE);
                    holder.imvHaveReward.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.imvHaveReward.setVisibility(View.VISIBLE);
                    holder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_gold);
                    holder.sdvGift.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.imvHaveReward.setVisibility(View.VISIBLE);
                    holder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_cash);
                    holder.sdvGift.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.imvHaveReward.setVisibility(View.GONE);
                    holder.sdvGift.setVisibility(View.VISIBLE);
                    QfImage.INSTANCE.loadImage(holder.sdvGift, info.getGift().getUrl() + "", ImageOptions.Companion.centerCrop().placeholder(R.color.grey_image_default_bg).errorImage(R.color.grey_image_default_bg).build());
                    break;
                default:
                    holder.imvHaveReward.setVisibility(View.GONE);
                    holder.sdvGift.setVisibility(View.GONE);
                    break;
            }
            // Gift replies (type 3) use a distinct content colour; every other type uses the
            // default dark grey.
            if (info.getType() == 3) {
                holder.tv_content.setTextColor(Color.parseColor("#FF7A7A"));
            } else {
                holder.tv_content.setTextColor(Color.parseColor("#444444"));
            }

            holder.tvName.setText(info.getUser().getUsername() + "");
            holder.tvTime.setText(info.getTime() + "");

            String keyWordCache = "";
            // Content formatting has its own try so a failure here is printed but the click and
            // long-click listeners below are still set.
            try {
                if (info.getTo_user() == null) {
                    keyWordCache = info.getContent() + "";
                    holder.tv_content.setText(MatcherStringUtils.getWeiboCommentContentAT(mContext, holder.tv_content, keyWordCache, true, true));
                } else {
                    // For a reply to another user the text is prefixed with the target username
                    // wrapped in ~`~ markers; this one string is passed as both text arguments,
                    // together with the author and target uids.
                    keyWordCache = "回复~`~" + info.getTo_user().getUsername() + ":~`~" + info.getContent();
                    MatcherStringUtils.getToReplyTextView(mContext, holder.tv_content, info.getUser().getUid(), info.getTo_user().getUid(), keyWordCache, keyWordCache, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a logged-in user who passes checkBind with code 3 posts the event; the event
            // carries this reply's id, the post id and the author's name.
            holder.relContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (!Utils.checkBind(mContext, 3)) {
                            return;
                        }
                        ReplyInfoEvent event= new ReplyInfoEvent();
                        event.setReplyId(info.getId());
                        event.setSideId(mPid);
                        event.setReplyUsername(info.getUser().getUsername());
                        com.pelmevex.app70702.MyApplication.getBus().post(event);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            // Same handler as the row, set on the text as well so a tap on the content behaves
            // like a tap anywhere else in the row.
            holder.tv_content.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (!Utils.checkBind(mContext, 3)) {
                            return;
                        }
                        ReplyInfoEvent event= new ReplyInfoEvent();
                        event.setReplyId(info.getId());
                        event.setSideId(mPid);
                        event.setReplyUsername(info.getUser().getUsername());
                        com.pelmevex.app70702.MyApplication.getBus().post(event);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            // Each long-press listener captures the reply and position of this bind, so a later
            // rebind installs a fresh pair.
            holder.relContainer.setOnLongClickListener(new MyOnLongClickListener(info, position));
            holder.tv_content.setOnLongClickListener(new MyOnLongClickListener(info, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MyOnLongClickListener implements View.OnLongClickListener {
        PaiReplyEntity info;
        int position;

        public MyOnLongClickListener(PaiReplyEntity info, int position) {
            this.info = info;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                v.setTag("yc");
                // Replies by other users get copy and report; the current user's own replies get
                // copy and delete in the same dialog.
                if (info.getUser().getUid() != UserDataUtils.getInstance().getUid()) {
                    final PaiReplyDialog dialog = new PaiReplyDialog(mContext, info.getId());
                    dialog.setOnCopyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The reply's raw content goes to the clipboard under the label
                            // "reply", without the reply-to prefix built during binding.
                            cm.setPrimaryClip(ClipData.newPlainText("reply", info.getContent()));
                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnReportListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the login check, so a logged-out user lands
                            // on LoginActivity rather than reporting.
                            dialog.dismiss();
                            if (UserDataUtils.getInstance().isLogin()) {
                                ReportManager.reportPaiReply(mContext, mPid, info.getUser().getUid(), info.getId());
                            } else {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    final PaiReplyDialog mDialog = new PaiReplyDialog(mContext, info.getId());
                    mDialog.setOnCopyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("reply", info.getContent()));
                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                            mDialog.dismiss();
                        }
                    });
                    // Reuses the report button as a delete button by changing its label and
                    // replacing its click handler.
                    mDialog.getTx_report().setText("删除");
                    mDialog.getTx_report().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is not dismissed here; it stays open until the request's
                            // onAfter runs.
                            requestDeleteReply(info.getId(), position, mDialog);
                        }
                    });
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true consumes the long press, so no click event follows it.
            return true;
        }

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setData(PaiReplyEntity info) {

    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        LayerIconsAvatar customAvatar;
        TextView tvName;
        UserLevelLayout userLevel;
        TextView tvTime;
        TextView tv_content;
        View dividerReplyTop;
        ImageView imvHaveReward;
        LinearLayout relContainer;
        ImageView sdvGift;

        public MainViewHolder(View view) {
            super(view);
            customAvatar = view.findViewById(R.id.ca_avatar);
            tvName = view.findViewById(R.id.tv_name);
            userLevel = view.findViewById(R.id.user_level);
            tvTime = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            dividerReplyTop = view.findViewById(R.id.divider_reply_top);
            imvHaveReward = view.findViewById(R.id.imv_have_reward);
            relContainer = view.findViewById(R.id.ll_reply);
            sdvGift = view.findViewById(R.id.sdv_gift);

        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }


    }

    /**** http请求 ***/
    /**
     * 删除回复
     */
    private void requestDeleteReply(int info_id, final int position, final PaiReplyDialog dialog) {
        // The request is enqueued asynchronously, so the callbacks below run after this method has
        // returned.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .requestDeleteReply(info_id)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        // Only on success is the delete event dispatched; it carries mPid, the
                        // reply id and this adapter.
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        EventDispatcher.dispatchPaiDeleteReplyEvent(mPid, info_id, PaiReplyAdapter.this);
                    }

                    // A non-success result code from the server is ignored here: no toast is shown
                    // and no event is sent.
                    @Override
                    public void onOtherRet(BaseEntity<Void> baseEntity, int i) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int i) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        dialog.dismiss();
                    }
                });
    }
}
