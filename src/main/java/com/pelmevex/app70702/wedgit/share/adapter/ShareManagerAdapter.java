/*
 * Shows the rows of a share-and-manage sheet, one row per integer action id in actionIds. Each
 * row's icon, title, "new" badge and tap behaviour are chosen in onBindViewHolder from that id and
 * from the LocalShareEntity given to setShareEntity. A tap does one of three things. It posts a
 * message code to the host Handler, it opens a page or activity, or it sends a network request.
 * When such a request succeeds, its callback may update the entity, rebind the row and report the
 * new state with message 7 or 4. setShareEntity must be called before rows with ids 5, 7, 10, 12,
 * 13 or 16 are bound, because those cases read the entity while binding, not only on tap.
 */
package com.pelmevex.app70702.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import permission.PermissionListener;
import permission.PermissionUtils;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.SetBakNameActivity;
import com.pelmevex.app70702.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app70702.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.FileSaver;
import com.cyrofen.base.util.LoginChecker;
import com.cyrofen.base.util.LogUtil;
import com.cyrofen.base.util.PostJumpUtil;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;

import progress.ProgressHelper;

import config.UrlConfig;
import config.WebUrlConfig;

import event.ForumFollowEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import stats.StatsReporter;

import service.ThreadLikeApi;
import service.ThumbsUpApi;

import api.ApiClient;
import com.pelmevex.app70702.apiservice.ForumService;

import com.pelmevex.app70702.base.retrofit.QfCallback;
import net.ResultCallback;

import retrofit2.Call;

import user.UserManager;

import util.ConfirmDialog;

import storage.SpUtil;

import config.AppConfig;

/**
 * Adapter whose only shared state is the entity, the host handler and the lazily created download
 * dialog. The click listeners read the entity at tap time, so they see any change made to it after
 * binding.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Content the actions work on. Its getFrom() value picks the branch in most cases (0, 1, 2 and
     * 6 are tested), and the collect, view-author and sort cases also change its fields.
     */
    public LocalShareEntity shareEntity;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Created on the first video download and kept, so later taps show the same dialog instance
     * again.
     */
    public DownVideoDialog videoDialog;
    /**
     * Host handler that receives every message code this adapter posts. Its what values are 1, 4,
     * 7, 10 to 14, 17, 20 and 999.
     */
    public Handler handler;
    /**
     * Position-to-action map: the row at position p performs actionIds.get(p), so the order of the
     * list is the order of the rows.
     */
    public List<Integer> actionIds;

    /**
     * Stores the host objects and builds the inflater once from the context, so onCreateViewHolder
     * does not look it up for each row.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> actionIds) {
        this.context = context;
        this.handler = handler;
        this.actionIds = actionIds;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The row count is read from actionIds on each call, so changes to the list only show once
        // the adapter is notified.
        return actionIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // 配置每个分享项的icon，text，点击事件
        int actionId = actionIds.get(position);
        // Every case sets the click listener on icon; the entry's holder hands its taps to it.
        // Message 999 is sent before most actions, and the host handles it; it is
        // sent even when a later check such as login fails.
        switch (actionId) {
            // Refresh only posts message 1, with no 999 before or after it, and leaves the work to
            // the host.
            case 1:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                itemViewHolder.title.setText(context.getString(R.string.forum_refresh));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
                break;

            case 2:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                itemViewHolder.title.setText(context.getString(R.string.forum_copy_url));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link to copy is the entity's link. When from is 0 and the link is
                        // empty, it is built as the INFO_DETAIL base plus the tid: tid "123" gives
                        // that base followed by "123".
                        String url = shareEntity.getLink();
                        if (shareEntity.getFrom() == 0 && StringUtils.isEmpty(url)) {
                            url = UrlConfig.getUrl(UrlConfig.INFO_DETAIL) + shareEntity.getTid();
                        }
                        // A non-empty share word takes priority, and the URL is copied only when
                        // the word is empty. So with a word set, the link is never copied.
                        final String result = TextUtils.isEmpty(shareEntity.getShareWord()) ?
                                url : shareEntity.getShareWord();
                        LogUtil.Companion companion = LogUtil.Companion;
                        // Copies the chosen text under the label "QFCommand". The success toast is
                        // shown from the Function0 callback handed to copy, not straight after the
                        // call.
                        companion.copy("QFCommand", "" + result, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        handler.sendEmptyMessage(999);
                    }
                });
                break;

            case 3:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_manager);
                itemViewHolder.title.setText(context.getString(R.string.forum_manager));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The manage page depends on from. 2 opens the audit user page for the
                        // author. 0 opens POST_MANAGER with tid and uid: tid "55", author 7 gives
                        // "?tid=55&uid=7". Any other value opens INFO_MANAGER with "?id=55".
                        String url;
                        if (shareEntity.getFrom() == 2) {
                            url = WebUrlConfig.BASE_URL + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            url = UrlConfig.getUrl(UrlConfig.POST_MANAGER) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            url = UrlConfig.getUrl(UrlConfig.INFO_MANAGER) + "?id=" + shareEntity.getTid();
                        }

                        LinkOpener.open(context, url, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;

            case 4:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                itemViewHolder.title.setText(context.getString(R.string.forum_delete));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here 999 goes out before the confirm dialog appears, so the host is told
                        // even if the user then cancels.
                        handler.sendEmptyMessage(999);
                        // Status 1 shows the longer warning that a share red packet is attached,
                        // with a refund note. Any other status shows the plain confirm. Both
                        // confirm buttons run the same deletion.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                            confirmDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？",
                                    "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // from 0 deletes through the forum-thread call with fid. Every
                                    // other from value uses the thread-id delete, which parses the
                                    // tid itself.
                                    if (shareEntity.getFrom() == 0) {
                                        requestDeletePost();
                                    } else {
                                        requestDeleteThread();
                                    }
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            // Both buttons of the red-packet dialog are recoloured after their
                            // listeners are set. The plain dialog keeps its default colours.
                            confirmDialog.getConfirmButton().setTextColor(Color.parseColor("#0072FF"));
                            confirmDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        requestDeletePost();
                                    } else {
                                        requestDeleteThread();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;

            case 5:
                // Unlike the other cases, the new badge of this row is not hidden here. It is set
                // further down from a stored "already tapped" flag.
                itemViewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                itemViewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tid falls back to 0 when getTid() is not a number: "abc" is logged and 0
                        // is passed to SendPacketEntity.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // from 0 targets a post: login check 1, badge key
                        // "forum_add_share_red_packet". Every other from value targets PAI: login
                        // check 2, key "pai_add_share_red_packet".
                        if (shareEntity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            if (LoginChecker.check(context, 1)) {
                                // When the global red-packet switch is not 1, the tap does nothing
                                // beyond the 999 message and the login check.
                                if (AppConfig.getInstance().getRedPacketSwitch() == 1) {
                                    SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid);
                                    // On the first tap the flag is stored and the row is rebound,
                                    // so the bind code below sees the flag and hides the badge.
                                    // Later taps skip both steps.
                                    if (!SpUtil.getInstance().getBoolean("forum_add_share_red_packet", false)){
                                        SpUtil.getInstance().putBoolean("forum_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", sendPacketEntity);
                                    context.startActivity(intent);
                                }
                            }
                        }else {
                            handler.sendEmptyMessage(999);
                            //跳转到红包发送页面
                            if (LoginChecker.check(context, 2)) {
                                if (AppConfig.getInstance().getRedPacketSwitch() == 1) {
                                    SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, tid);
                                    if (!SpUtil.getInstance().getBoolean("pai_add_share_red_packet", false)){
                                        SpUtil.getInstance().putBoolean("pai_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", sendPacketEntity);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                });
                // The badge is visible until the flag for the matching from group is stored: from
                // 0 reads the forum key, every other value reads the pai key.
                if (shareEntity.getFrom() == 0) {
                    boolean forumAddShareRedPacket = SpUtil.getInstance().getBoolean("forum_add_share_red_packet", false);
                    if (forumAddShareRedPacket) {
                        //已经点击过啦
                        itemViewHolder.newTag.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.newTag.setVisibility(View.VISIBLE);
                    }
                }else {
                    boolean paiAddShareRedPacket = SpUtil.getInstance().getBoolean("pai_add_share_red_packet", false);
                    if (paiAddShareRedPacket) {
                        //已经点击过啦
                        itemViewHolder.newTag.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.newTag.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                itemViewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the entity's pid to the record page, then reports 999 after
                        // starting it.
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 7:
                // isCollect is read once at bind time for the label. 1 shows the collected icon
                // with the uncollect title, 0 shows the collect pair, and any other value leaves
                // the previous icon and title on the holder.
                final int isCollect = shareEntity.getIsCollect();
                if (isCollect == 1) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    itemViewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    itemViewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the user is not logged in, this case only opens login, and no 999
                        // message is sent.
                        if (UserManager.getInstance().isLogin()) {
                            try {
                                // type is the wanted new state, the opposite of the current one. A
                                // collected item (1) gives 0, meaning uncollect, and any other
                                // value gives 1.
                                int type = shareEntity.getIsCollect() == 1 ? 0 : 1;
                                int uid = UserManager.getInstance().getUid();

                                // Each from value has its own stats source and request: 0 reports
                                // "4" and calls sendCollectRequest, 1 reports "6" and calls
                                // favorite, 6 reports "1" and follows the forum. For any other
                                // value the tap does nothing.
                                if (shareEntity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    // The tid is parsed before the stats call. A non-numeric tid
                                    // such as "x" jumps to the catch below, so nothing is
                                    // reported, the failure toast is shown, and the 999 already
                                    // sent stays sent. sendCollectRequest then sends its own 999
                                    // as well.
                                    int messageId = Integer.valueOf(shareEntity.getTid());
                                    if (type == 1) {
                                        StatsReporter.getInstance().reportCollect(String.valueOf(uid), shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        StatsReporter.getInstance().reportCollect(String.valueOf(uid), shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    sendCollectRequest(messageId, type, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (type == 1) {
                                        StatsReporter.getInstance().reportCollect(String.valueOf(uid), shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        StatsReporter.getInstance().reportCollect(String.valueOf(uid), shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    favorite(type);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);
                                    if (type == 1) {
                                        StatsReporter.getInstance().reportCollect(String.valueOf(uid), shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        StatsReporter.getInstance().reportCollect(String.valueOf(uid), shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    requestFollowForum(type, shareEntity.getHeadForumInfo());
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            case 9:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_report);
                itemViewHolder.title.setText(context.getString(R.string.forum_report));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 999 goes out before the login check, so it is also sent when the user is
                        // sent to login.
                        handler.sendEmptyMessage(999);
                        if (!UserManager.getInstance().isLogin()) {
                            startLoginActivity();
                        } else {
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    // A post report needs a non-zero author id and a non-empty
                                    // tid. Without either, only the retry toast is shown.
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        int tid = Integer.valueOf(shareEntity.getTid());
                                        PostJumpUtil.reportThread(context, tid, shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    // from 1 reports by belong id and report uid. from 2 reports
                                    // the user when reportType is 1, and otherwise the user's
                                    // content. Any other from value reports nothing.
                                    PostJumpUtil.reportInfo(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    if (shareEntity.getReportType() == 1) {
                                        PostJumpUtil.reportUser(context, shareEntity.getReportBelongId());
                                    } else {
                                        PostJumpUtil.reportUserContent(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                            }

                        }
                    }
                });
                break;

            case 8:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserManager.getInstance().isLogin()) {
                            startLoginActivity();
                        } else {
                            // With no remark name, the other user's name is prefilled and
                            // first_enter is true. With a remark name, that name is prefilled and
                            // first_enter is false.
                            String userName;//备注名
                            boolean firstEnter = false;
                            //如果没有备注名就用对方的用户名
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                firstEnter = true;//第一次进入设置备注名
                                userName = shareEntity.getOtherName();
                            } else {
                                userName = shareEntity.getRemarkName();
                            }
                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", userName);
                            // The entity's tid is passed as the user id, so for this action it
                            // must hold a numeric user id.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", firstEnter);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        }
                    }
                });
                break;


            case 10:
                // The label reflects isIntoBlackList at bind time. The adapter never flips this
                // flag, so the label only changes once the host updates the entity and the row is
                // rebound.
                if (shareEntity.isIntoBlackList()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    itemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    itemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }

                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Already blacklisted posts 11 (remove) and otherwise 10 (add). The host
                        // does the work and no 999 is sent.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;

            case 12:
                if (shareEntity.isViewMaster()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    itemViewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    itemViewHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The entity flag is flipped before notifyItemChanged, so the rebind shows
                        // the other icon and title. arg1 is the new state: true becomes false with
                        // arg1 0, and false becomes true with arg1 1.
                        Message msg = new Message();
                        if (shareEntity.isViewMaster()) {
                            msg.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            shareEntity.setViewMaster(true);
                            msg.arg1 = 1;
                        }
                        notifyItemChanged(position);
                        msg.what = 12;
                        handler.sendMessage(msg);
                    }
                });
                break;

            case 13:
                if (shareEntity.isOrderDesc()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    itemViewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    itemViewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unlike case 12, arg1 carries the old order. Descending (true) sends arg1
                        // 1 and switches to ascending, ascending sends arg1 0 and switches to
                        // descending.
                        Message msg = new Message();
                        msg.what = 13;
                        if (shareEntity.isOrderDesc()) {
                            msg.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            msg.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 14:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                itemViewHolder.title.setText(context.getString(R.string.forum_to_page));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Page jumping is left to the host through message 14, with no 999.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;

            case 15:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                itemViewHolder.title.setText(context.getResources().getString(R.string.edit));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the entity's edit URL as given, then reports 999.
                        LinkOpener.open(context,shareEntity.getAllowEditUrl(),true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 16:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                itemViewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                itemViewHolder.newTag.setVisibility(View.GONE);
                // Download is locked only when videoAllow is 0 and the viewer is not the author.
                // With uid 5, author 9 and videoAllow 0, the row is dimmed and only the toast
                // appears. The author always gets the enabled row.
                if (shareEntity.getVideoAllow() == 0 && UserManager.getInstance().getUid() != shareEntity.getAuthorId()){
                    itemViewHolder.itemView.setAlpha(0.5f);
                    itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    // Alpha is set in both branches because holders are recycled: a row dimmed by
                    // an earlier binding would otherwise stay at 0.5.
                    itemViewHolder.itemView.setAlpha(1f);
                    itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With storage permission, 999 goes out and the download dialog is
                            // shown on the top activity's fragment manager. That activity must be
                            // a FragmentActivity for the cast to work. An empty video URL gives a
                            // toast instead.
                            if (PermissionUtils.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    if (videoDialog == null) {
                                        videoDialog = new DownVideoDialog();
                                    }
                                    videoDialog.show(((FragmentActivity) ActivityUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                //弹出本地存储权限引导弹窗
                                final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // Confirm closes the explanation dialog, shows the progress
                                // indicator and asks for the permission. Both result callbacks
                                // close the progress indicator first.
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        ProgressHelper.instance.show("保存图片/视频到本地相册");
                                        PermissionUtils.with(ActivityUtil.getTopActivity())
                                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(new PermissionListener() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        ProgressHelper.instance.dismiss();
                                                        // Only a full grant calls FileSaver.save with 1. A
                                                        // partial grant only shows the storage-permission
                                                        // toast.
                                                        if (all) {
                                                            FileSaver.save(context, 1);
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();

                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        ProgressHelper.instance.dismiss();
                                                        // When never is true, the same path as an existing
                                                        // permission runs (999, then the download dialog or
                                                        // the missing-URL toast). Any other denial only
                                                        // shows the storage-permission toast.
                                                        if (never) {
                                                            handler.sendEmptyMessage(999);
                                                            if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                                if (videoDialog == null) {
                                                                    videoDialog = new DownVideoDialog();
                                                                }
                                                                videoDialog.show(((FragmentActivity) ActivityUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                            } else {
                                                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                });
                                    }
                                });

                            }

                        }
                    });
                }

                break;
            case 17:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_info_followed);
                itemViewHolder.title.setText(context.getResources().getString(R.string.unfollow_user));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unfollowing is done by the host through message 17.
                        handler.sendEmptyMessage(17);
                    }
                });
                break;
            case 20:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                itemViewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a fan is done by the host through message 20, with no 999.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every action id. viewType is not used, as this adapter declares no
        // view types.
        return new ShareManagerAdapter.ItemViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    /**
     * Only swaps the reference. Rows already bound keep the labels they took from the previous
     * entity until they are rebound.
     */
    public void setShareEntity(LocalShareEntity info) {
        this.shareEntity = info;
    }

    private void startLoginActivity() {
        // Starts login from the adapter's context with a plain intent.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 删除论坛帖子
     */
    public final void requestDeletePost() {
        // The request sends the tid and the fid as a string. Only success is handled here: a
        // toast, then message 4, the same code the thread-id deletion uses, so the host handles
        // both in one place.
        ApiClient.getInstance()
                .create(ForumService.class)
                .deleteMyThread(shareEntity.getTid(), shareEntity.getFid() + "")
                .enqueue(new ResultCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuccess(BaseEntity<Void> entity) {
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(4);
                    }
                });
    }

    /**
     * 收藏
     */
    public final void sendCollectRequest(final int targetId, final int collectType, final int position) {
        // This 999 is sent on every call, even when the case 7 tap has already sent one.
        handler.sendEmptyMessage(999);
        ApiClient.getInstance().create(ThumbsUpApi.class)
                .collect(targetId, collectType)
                .enqueue(new QfCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onSuc(BaseEntity<CollectResponse> collectResponseBaseEntity) {
                        // The new state is stored and the row rebound, so case 7 shows the
                        // opposite icon and title. For example, after collectType 1 succeeds, the
                        // row reads uncollect.
                        shareEntity.setIsCollect(collectType);
                        notifyItemChanged(position);
                        if (collectType == 1) {
                            // Collecting passes the response's favorite value, the target id and 2
                            // to the collect toast. Uncollecting shows a plain toast instead.
                            CollectToastUtil.instance.showCollectToast(collectResponseBaseEntity.getData().getFavorite(), targetId, 2);
                        } else if (collectType == 0) {
                            Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT).show();
                        }
                        Message msg = new Message();
                        msg.arg1 = collectType; //0:取消收藏 1:收藏
                        msg.what = 7;
                        handler.sendMessage(msg);
                    }

                    // The failure and other-result callbacks are empty. The entity keeps its
                    // state, the row is not rebound, and no message 7 is posted.
                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<CollectResponse>> call2, Throwable t, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> collectResponseBaseEntity, int number) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newTag;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The layout's standard icon view is hidden and the custom icon view is shown and
            // used, so every action draws into icon_share_cus.
            itemView.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = (ImageView) itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = (TextView) itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            newTag = itemView.findViewById(R.id.imv_new);
            // a tap anywhere on the entry (its title too) is a tap on its icon
            itemView.setOnClickListener(v -> icon.performClick());
        }
    }

    /**
     * 收藏帖子
     */
    public final void favorite(final int state) {
        // The request carries only the tid. state does not reach the server; it only picks the
        // toast and arg1 of message 7. Unlike sendCollectRequest, this does not update isCollect
        // or rebind the row.
        ApiClient.getInstance()
                .create(ThreadLikeApi.class)
                .collectThread("" + shareEntity.getTid())
                .enqueue(new QfCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onSuc(BaseEntity<CollectResponse> entity) {
                        if (state == 0) {
                            Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else if (state == 1) {
                            // The collect toast gets the favorite value, the tid parsed to int and
                            // 1, where the post path passes 2.
                            CollectToastUtil.instance.showCollectToast(
                                    entity.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                        }
                        Message msg = new Message();
                        msg.arg1 = state; //0:取消收藏 1:收藏
                        msg.what = 7;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<CollectResponse>> call2, Throwable t, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> entity, int number) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    /**
     * 删除资讯
     */
    public final void requestDeleteThread() {
        // A non-numeric tid is logged and 0 is sent as the id.
        int tid = 0;
        try {
            tid = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(ThreadLikeApi.class)
                .deleteThread(tid)
                .enqueue(new QfCallback<BaseEntity<Void>>() {

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call2, Throwable t, int errCode) {
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int number) {
                        // A non-success result shows the server's text. Success shows the delete
                        // toast and posts 4.
                        Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 关注论坛
     */
    public final void requestFollowForum(final int isFavor, final InfoFlowForumExtEntity entity) {
        // The entity's tid is sent as the forum id together with isFavor. entity is the head-forum
        // info passed in from case 7 and is only touched on success.
        ApiClient.getInstance().create(ForumService.class)
                .getFAVER_FORUM(shareEntity.getTid(), isFavor)
                .enqueue(new QfCallback<BaseEntity<Void>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> result) {
                        String showText;
                        // isFavor 0 sets the head forum's isfavor to 0 with the cancel text, and
                        // any other value sets it to 1 with the collected text.
                        if (isFavor == 0) {
                            showText = "取消收藏成功";
                            entity.setIsfavor(0);
                        } else {
                            showText = "收藏成功";
                            entity.setIsfavor(1);
                        }
                        int fid = entity.getFid();
                        String name = entity.getName();
                        String logo = entity.getLogo();

                        // The event carries the new state, fid, name, logo and the all-platform
                        // flag. The child platform index is added only when the source is
                        // all-platform.
                        ForumFollowEvent forumFollowEvent = new ForumFollowEvent();
                        forumFollowEvent.setFavorite(isFavor);
                        forumFollowEvent.setFromAllPlat(shareEntity.isFromSourceByAllPlat());
                        forumFollowEvent.setFid(fid);
                        forumFollowEvent.setName(name);
                        forumFollowEvent.setLogo(logo);
                        if (shareEntity.isFromSourceByAllPlat())
                            forumFollowEvent.setChildPlatIndex(shareEntity.getChildPlatIndex());

                        // The follow state is recorded through MyApplication and the event is
                        // posted on the bus before the toast and message 7. Message 7 reuses the
                        // collect code with arg1 equal to isFavor.
                        MyApplication.followForumPlate(fid + "", isFavor);
                        MyApplication.getBus().post(forumFollowEvent);
                        Toast.makeText(context, showText, Toast.LENGTH_SHORT).show();

                        Message msg = new Message();
                        msg.arg1 = isFavor; //0:取消收藏 1:收藏
                        msg.what = 7;
                        handler.sendMessage(msg);
                    }

                    // The failure and other-result callbacks do nothing, so the head forum's
                    // isfavor and the host stay as they were.
                    @Override
                    public void onFail(Call<BaseEntity<Void>> call2, Throwable t, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int number) {

                    }
                });
    }
}
