/*
 * Static helpers for sharing into chats and for red packets. Sharing first asks the server whether
 * the chosen users accept messages, and opens the share dialog only when no error text comes back.
 * Sending or adding a packet creates an order, posts a bus event, then either finishes a
 * JS-started activity or opens PayActivity. Tapping a packet looks up its status and routes to the
 * detail page or a dialog, then writes any status change back into the stored chat message in one
 * of two IM stores. Each network call shows a ProgressDialog that one of its callbacks dismisses.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.activity.My.wallet.PayActivity;
import com.pelmevex.app70702.apiservice.PackageService;
import com.pelmevex.app70702.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app70702.entity.chat.CheckChatPrivacyEntity;
import com.pelmevex.app70702.entity.packet.ReceiveRedPacketEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.pelmevex.app70702.entity.wallet.SendShareRedPacketEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.event.chat.RefreshChatEvent;
import com.pelmevex.app70702.event.pai.JsAddRedPacketEvent;
import com.pelmevex.app70702.event.pai.SendShareRedPacketEvent;
import com.pelmevex.app70702.qfim.ChatConfig;
import com.pelmevex.app70702.wedgit.CustomOneBtnDialog;
import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory;
import com.pelmevex.app70702.wedgit.dialog.ChatRedPacketDialog;
import com.pelmevex.app70702.wedgit.dialog.ShareChatDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfan.qfim.core.ImConversationManager;
import com.qianfan.qfim.db.ImDB;
import com.cyrofen.base.entity.BaseEntity;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ApiUtils {
    /**
     * Returns without doing anything when manager or shareEntity is null or chatList is empty.
     * Otherwise it collects each entry's uid in list order and calls checkChatPrivacy. The chats
     * are shared only if the response carries no user_err_str.
     */
    public static void requestShareChat(Context context, FragmentManager manager, List<ChatRecentlyEntity> chatList, ShareEntity shareEntity, boolean isMultiChoose) {

        if (manager == null || shareEntity == null) return;
        if (chatList == null || chatList.size() <= 0) return;
        List<String> uidList = new ArrayList<>();
        for (ChatRecentlyEntity recentlyEntity : chatList) {
            uidList.add(recentlyEntity.getUid());
        }

        ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(context);
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        // The multi-choose flag is sent as the group id, inverted: true sends 0 and false sends 1.
        int groupId = 1;
        if (isMultiChoose) {
            groupId = 0;
        }

        RetrofitUtils.getInstance().creatBaseApi(UserService.class).checkChatPrivacy(uidList, groupId).enqueue(new QfCallback<BaseEntity<CheckChatPrivacyEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<CheckChatPrivacyEntity.DataBean> result) {
                // A non-empty error string blocks sharing. Multi-choose shows it in a one-button
                // dialog rendered as HTML, and single choice shows it as raw text in a toast.
                if (result.getData() != null && !TextUtils.isEmpty(result.getData().getUser_err_str())) {
                    if (isMultiChoose) {
                        final CustomOneBtnDialog dialog = new CustomOneBtnDialog(context);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.showInfo("无法发送消息", Html.fromHtml(result.getData().getUser_err_str()), "知道了");
                        dialog.getContentTextView().setGravity(Gravity.CENTER);
                        // The OK button only dismisses the dialog, so nothing is shared and the
                        // user stays on the picker.
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(context, result.getData().getUser_err_str() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The dialog receives the full ChatRecentlyEntity list, not the uid list built
                    // for the privacy check.
                    ShareChatDialog shareChatDialog = new ShareChatDialog();
                    shareChatDialog.show(manager, chatList, shareEntity);
                }

            }


            @Override
            public void onAfter() {
                // Dismissal sits in onAfter rather than in onSuc, so the success path does not
                // have to close the loading dialog itself.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CheckChatPrivacyEntity.DataBean>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<CheckChatPrivacyEntity.DataBean> result, int ret) {

            }
        });
    }

    /**
     * Logs every parameter, then requests a packet order using the entity's target type index,
     * target id, count, amount string and message. On success it posts SendShareRedPacketEvent. A
     * JS-started request then reports the order and packet ids back and finishes mContext;
     * otherwise PayActivity opens to pay for the order.
     */
    public static void sendRedPacket(Activity mContext, int giftPay, int packetCount, String packageAmount, SendPacketEntity mSendPacketEntity) {
        LogUtils.e("sendRedPacket", "发红包，红包类型=" + giftPay +
                ",红包归属=" + mSendPacketEntity.getTargetType().getIndex() + ",归属id=" + mSendPacketEntity.getTargetId() +
                ",红包份数=" + packetCount + ",红包总金额=" + packageAmount + ",红包寄语=" + mSendPacketEntity.getPacketMsg() +
                ",接收人姓名=" + mSendPacketEntity.getToUserName() + ",接收人头像=" + mSendPacketEntity.getToHeadImageName());
        ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressDialog.setMessage("正在加载中");
        // Touches outside cannot close the loading dialog, so it stays up until onAfter dismisses
        // it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).requestSendRedPackage(
                giftPay, mSendPacketEntity.getTargetType().getIndex(), mSendPacketEntity.getTargetId(), packetCount, packageAmount, mSendPacketEntity.getPacketMsg()
        ).enqueue(new QfCallback<BaseEntity<SendShareRedPacketEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<SendShareRedPacketEntity.DataEntity> result) {
                // This event is posted before the branch, so subscribers hear about the new packet
                // on both the JS and the payment path.
                MyApplication.getBus().post(new SendShareRedPacketEvent(mSendPacketEntity.getTargetId(), result.getData()));
                if (mSendPacketEntity.isFromJs()) {
                    // Carries the order id, the packet id and the entity's function name so the JS
                    // side can be answered. The activity is then finished instead of opening
                    // payment.
                    MyApplication.getBus().post(new JsAddRedPacketEvent(result.getData().getOrder_id(), result.getData().getPkg().getId(), mSendPacketEntity.getFuncationName()));
                    mContext.finish();
                } else {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    // PayActivity receives the order id under "pay_info" and the whole entity
                    // under "red_packet_entity".
                    intent.putExtra("pay_info", result.getData().getOrder_id());
                    intent.putExtra("red_packet_entity", mSendPacketEntity);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<SendShareRedPacketEntity.DataEntity> result, int ret) {
            }
        });

    }


    /**
     * Follows the same flow as sendRedPacket but calls addPackage. The target type comes from the
     * explicit type argument, not from the entity, and the log line records that argument.
     */
    public static void addRedPacket(Activity mContext, int giftPay, int packetCount, String packageAmount, int type, SendPacketEntity mSendPacketEntity) {
        LogUtils.e("sendRedPacket", "发红包，红包类型=" + giftPay +
                ",红包归属=" + type + ",归属id=" + mSendPacketEntity.getTargetId() +
                ",红包份数=" + packetCount + ",红包总金额=" + packageAmount + ",红包寄语=" + mSendPacketEntity.getPacketMsg() +
                ",接收人姓名=" + mSendPacketEntity.getToUserName() + ",接收人头像=" + mSendPacketEntity.getToHeadImageName());
        ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressDialog.setMessage("正在加载中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).addPackage(
                giftPay, type, mSendPacketEntity.getTargetId(), packetCount, packageAmount, mSendPacketEntity.getPacketMsg()
        ).enqueue(new QfCallback<BaseEntity<SendShareRedPacketEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<SendShareRedPacketEntity.DataEntity> result) {
                MyApplication.getBus().post(new SendShareRedPacketEvent(mSendPacketEntity.getTargetId(), result.getData()));
                if (mSendPacketEntity.isFromJs()) {
                    // As in sendRedPacket, a JS-started request gets the order and packet ids back
                    // and its activity is finished.
                    MyApplication.getBus().post(new JsAddRedPacketEvent(result.getData().getOrder_id(), result.getData().getPkg().getId(), mSendPacketEntity.getFuncationName()));
                    mContext.finish();
                } else {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", result.getData().getOrder_id());
                    intent.putExtra("red_packet_entity", mSendPacketEntity);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<SendShareRedPacketEntity.DataEntity> result, int ret) {
            }
        });

    }

    /**
     * Acts on the packet's current status. Statuses 0, 1 and 3 ask the server first, 4 handles an
     * expired packet locally, 2 opens the detail page, and any other status does nothing. The top
     * activity must be a BaseActivity or the cast throws, and the dialog instance is shared by
     * every branch.
     */
    public static void requestRedPacketStatus(ChatRedPacketEntity packetEntity) {
        BaseActivity baseActivity = (BaseActivity) ApplicationUtils.getTopActivity();
        ChatRedPacketDialog redPacketDialog = new ChatRedPacketDialog();
        // For these statuses the local value is not final, so the server decides what the user
        // sees.
        if (packetEntity.getStatus() == 0
                || packetEntity.getStatus() == 1
                || packetEntity.getStatus() == 3
        ) {
            ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(baseActivity);
            progressDialog.setMessage("正在加载中");
            progressDialog.show();
            RetrofitUtils.getInstance().creatBaseApi(PackageService.class).requestRecRedPackage(packetEntity.getPid())
                    .enqueue(new QfCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                        @Override
                        public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> result) {
                            // Dismissal is repeated in onSuc, onFail and onOtherRet because
                            // onAfter is left empty here.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The server's message is stored as both the failure message and the
                            // plain message. changeMessageStatus later saves either field into the
                            // chat message.
                            packetEntity.setStatus(result.getData().getStatus());
                            packetEntity.setFailureMsg(result.getData().getMsg());
                            packetEntity.setMsg(result.getData().getMsg());
                            // The current user opening their own chat packet always goes to the
                            // detail page, whatever status the server returned.
                            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT && packetEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                                IntentUtils.jumpRedPacketDetail(baseActivity, packetEntity.getPid());
                            } else {
                                // Anyone else goes to the detail page only for server status 2.
                                // Any other status opens the packet dialog with the refreshed
                                // status and message.
                                if (result.getData().getStatus() == 2) {
                                    IntentUtils.jumpRedPacketDetail(baseActivity, packetEntity.getPid());
                                } else {
                                    packetEntity.setStatus(result.getData().getStatus());
                                    packetEntity.setFailureMsg(result.getData().getMsg());
                                    redPacketDialog.show(baseActivity.getSupportFragmentManager(), packetEntity);
                                }
                            }
                            // Runs after either branch, so the stored chat message gets the
                            // server's status even when the detail page was opened.
                            changeMessageStatus(packetEntity);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int code) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> result, int ret) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });

        } else if (packetEntity.getStatus() == 4) {
            // Expired packet: the sender of a chat packet still sees the detail page, and everyone
            // else gets the dialog.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT && packetEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                IntentUtils.jumpRedPacketDetail(baseActivity, packetEntity.getPid());
            } else {
                // A failure message already on the entity is kept. Only an empty one gets the
                // default text.
                if (TextUtils.isEmpty(packetEntity.getFailureMsg())) {
                    packetEntity.setFailureMsg("红包已失效");
                }
                redPacketDialog.show(baseActivity.getSupportFragmentManager(), packetEntity);
            }
        } else if (packetEntity.getStatus() == 2) {//跳转到红包详情
            IntentUtils.jumpRedPacketDetail(baseActivity, packetEntity.getPid());
        }
    }

    /**
     * 修改消息状态
     */
    public static void changeMessageStatus(ChatRedPacketEntity packetEntity) {
        // Quietly returns for a null entity or an empty message id. The local named pid actually
        // holds the IM message id used for the lookups below.
        if (packetEntity == null) return;
        if (TextUtils.isEmpty(packetEntity.getEmMessageId())) return;
        String pid = packetEntity.getEmMessageId();
        int status = packetEntity.getStatus();
        String failureMsg = packetEntity.getFailureMsg();
        String msg = packetEntity.getMsg();
        // IM_MODE 1 reads and writes through the Hyphenate chat manager. Any other value uses the
        // local ImDB store.
        if (ChatConfig.IM_MODE == 1) {
            EMMessage preMessage = EMClient.getInstance().chatManager().getMessage(pid);
            if (preMessage != null) {
                try {
                    // A stored object without red_packet_status counts as 0. For example, an
                    // entity with status 0 against a stored object lacking the key causes no
                    // write, while status 2 against a stored 1 writes 2.
                    JSONObject jsonObject = preMessage.getJSONObjectAttribute("red_packet");
                    int status1 = 0;
                    if (jsonObject.has("red_packet_status")) {
                        status1 = jsonObject.getInt("red_packet_status");
                    }
                    // Writes and posts a refresh only when the status changed, so reopening a
                    // packet with the same status does not redraw the chat.
                    if (status1 != status) {
                        jsonObject.put("red_packet_status", status);
                        // A null failure message is saved as an empty string so the key is always
                        // present after an update.
                        jsonObject.put("red_packet_failure_msg", failureMsg == null ? "" : failureMsg);
                        preMessage.setAttribute("red_packet", jsonObject);
                        // The message is saved through the chat manager before RefreshChatEvent is
                        // posted with the conversation id and message id. Subscribers therefore
                        // redraw from updated data.
                        EMClient.getInstance().chatManager().updateMessage(preMessage);
                        MyApplication.getBus().post(new RefreshChatEvent(packetEntity.getEid(), packetEntity.getEmMessageId()));
                    }

                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Local IM store path: the message is looked up by the same message id in ImDB.
            QfMessage qfMessage = ImDB.INSTANCE.getQfMessageById(pid);
            if (qfMessage != null){
                try {
                    JSONObject jsonObject = qfMessage.getJsonObjectExt("red_packet");
                    int status1 = 0;
                    if (jsonObject.has("red_packet_status")) {
                        status1 = jsonObject.getInt("red_packet_status");
                    }
                    if (status1 != status) {
                        // Only status 3 also saves red_packet_msg. The Hyphenate branch never
                        // writes this key.
                        if (status == 3){
                            jsonObject.put("red_packet_msg",msg);
                        }
                        jsonObject.put("red_packet_status", status);
                        jsonObject.put("red_packet_failure_msg", failureMsg == null ? "" : failureMsg);
                        qfMessage.putExt("red_packet",jsonObject);
                        // The message is saved to ImDB and also given to ImConversationManager, so
                        // both the database and the conversation manager get the new status before
                        // the refresh event.
                        ImDB.INSTANCE.updateQfMessage(qfMessage);
                        //更新数据
                        ImConversationManager.INSTANCE.updateMessage(qfMessage);
                        MyApplication.getBus().post(new RefreshChatEvent(packetEntity.getEid(), packetEntity.getEmMessageId()));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
