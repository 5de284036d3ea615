package com.pelmevex.app70702.activity.Forum;

import publish.ForumTaskEvent;
import publish.PublishDataChangedEvent;
import publish.PublishStatusEvent;
import publish.UploadProgressEvent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.wedgit.PostBottomRedPacket;
import com.pelmevex.app70702.wedgit.dialog.ReplyDialog;
import com.pelmevex.app70702.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.event.forum.CustomForumReplyEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.pai.RedPacketReceiveEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.UpdateInsipreTask;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.ImageSaveUtil;
import com.cyrofen.base.util.InspireVideoHelper;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;

import util.ShareDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import image.SaveImageEvent;
import jsbridge.JsCallbackHelper;
import jump.JumpFromErrorEvent;
import packet.ReadStatusEvent;
import packet.RedPacketSentEvent;
import reply.JsReplyEvent;
import reward.InspireResultEvent;
import reward.RewardResultEvent;
import task.MediaManager;
import task.TaskProgressEvent;
import task.TaskStopEvent;

import user.UserManager;

/**
 * Event-bus subscriber for a web-page post view. Most handlers act only when the event's tag
 * equals appKey, so events raised for other web pages open at the same time are ignored here.
 */
public class SystemPostActivity extends BaseActivity {
    public String categoryName;
    public String replyPid;
    public String shareFailedTag;
    public ShareDialog postAdapter;
    public String inspireCallbackName;
    public ReplyDialog jumpPageDialog;
    public ImageView collectIcon;
    public FrameLayout webContainer;
    public WapAppInterface mWapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    public String postTitle;
    public String forumName;
    public View fullVideoView;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public int awardCount;
    public float density;
    public String forumName2;
    public String appKey;
    public int curPage;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int pageCount;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    public int currentUserId;
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public int collectState2;
    public LoadingDialog emojiPanel;
    public String threadId = null;
    public int likeStatus = 0;
    public int pageLimit = 2;
    public int pendingPage = 0;
    public int loadState = 0;
    public boolean hasPendingPraise = false;
    public boolean hasPreloadedInspire = false;


    public void onEvent(JsReplyEvent event) {
        // appKey is the receiver in this comparison, so a null appKey throws for every event,
        // while a null tag just fails the match. Handlers written as event.getTag().equals(appKey)
        // throw instead when the tag is null.
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // When FaceAuthLimitUtil reports limit type 1, the reply dialog is not opened and the page
        // gets no callback.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("additionalParams", event.getAdditionalParams());
        params.put("requestUrl", event.getRequestUrl());
        params.put("callbackName", event.getJsCallbackName());
        // jsTag carries appKey into the reply flow. The resulting CustomForumReplyEvent is then
        // accepted by the tag check in the handler below.
        params.put("jsTag", appKey);
        checkAnonymousAndShowReply("", "回复 ", getFloorOwnerLabel(), "0", event.getReplyContent(), 2, params);
    }

    public void onEvent(CustomForumReplyEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // collectState2 is used as the running reply count. It is incremented before formatting,
        // so a count of 4 shows as the formatted value of "5".
        tv_reply_num.setText(formatCount((++collectState2) + ""));
        // The callback params must parse to a JSON object. If they parse to null, the put on the
        // next line throws.
        JSONObject jsonObject = JSON.parseObject(event.getCallbackParams());
        jsonObject.put("is_anonymous", event.getAnonymous());
        JsCallbackHelper.callbackJson(getIWebview(), jsonObject.toString(), event.getCallbackName());
    }

    public void onEvent(UpdateInsipreTask event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        postBottomRedPacket.getReplyPackageTaskInfo();
    }

    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        postAdapter.setCustomShareList(list);
        postAdapter.setWebview(getIWebview());
    }

    public void onEvent(RedPacketSentEvent event) {
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // threadId starts out null, so this comparison throws until a thread id has been set.
            // A red packet on a different post is ignored.
            if (!threadId.equals(Integer.toString(event.getTargetId()))) {
                return;
            }
            // Reloads the page so the post shows the red packet just sent.
            initSettingsAndLoad();
        }

    }

    public void onEvent(InspireResultEvent event) {
        if (event != null && appKey.equals(event.getTag())) {
            // The preloaded video counts as used once a result arrives, so the next launch passes
            // has_preload as false unless another preload event comes first.
            hasPreloadedInspire = false;
            InspireVideoHelper.INSTANCE.deliverResult(getIWebview(), event.getStatus(), event.getData(), inspireCallbackName);
        }
    }

    public void onEvent(TaskStopEvent event) {
        if (event != null && appKey.equals(event.getTag())) {
            MediaManager.getInstance().stopTask();
        }
    }

    //图片保存
    public void onEvent(SaveImageEvent event) {
        if (event != null && appKey.equals(event.getTag())) {
            ImageSaveUtil.saveImage(event.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onError(String msg) {
                    Toast.makeText(getSaveErrorContext(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String msg) {
                    Toast.makeText(getSaveSuccessContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // 领取红包之后的返回体
    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // Same post match as the sent-packet handler. Receiving a packet on this post reloads
            // it.
            if (!threadId.equals(Integer.toString(event.getId()))) {
                return;
            }
            initSettingsAndLoad();
        }
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        // With no shareFailedTag set, share failures are not reported to the page at all.
        if (StringUtils.isEmpty(shareFailedTag)) {
            return;
        }
        if (webContainer != null) {
            // The failure report is posted 500 ms later, and only while webContainer exists. It
            // reaches the page only when isBackDisabled holds.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", event.getFailedReason() + "");
                    if (isBackDisabled(SystemPostActivity.this)) {
                        JsCallbackHelper.callback(getWebview(SystemPostActivity.this), 0, jsonObject.toString(), getShareUrl(SystemPostActivity.this));
                    }
                }
            }, 500);

        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        // Only type 2 affects this screen. A hideMenu value of 1 hides both the share and collect
        // buttons, and any other value shows them.
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {

                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }

    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }

        Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide");

            if (postAdapter != null) {
                postAdapter.setShareHidden(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>show");

            if (postAdapter != null) {
                postAdapter.setShareHidden(false);
            }
        }

    }

    /**
     * 外链指定
     *
     * @param event
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");

            if (postAdapter != null) {
                postAdapter.setOutOpenHidden(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");

            if (postAdapter != null) {
                postAdapter.setOutOpenHidden(false);
            }
        }

    }

    public void onEvent(JumpFromErrorEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        // type 1 goes back to the main tab before closing
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();


    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Appending "" turns a null function name into the text "null", so this check only returns
        // when the name is an empty string.
        if (TextUtils.isEmpty(event.getFunctionName() + "")) {
            return;
        }

        if (!appKey.equals(event.getFromTag())) {
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * 悬赏打赏 回显
     *
     * @param event
     */
    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        // Only event type 1 is handled. Status 1 means success and status 2 means failure, and any
        // other status is ignored.
        if (event.getEventType() != 1) {
            return;
        }


        if (event.getStatus() == 1) {
            if (event.getRewardType() == 4) {
                try {
                    String des = event.getReplyInfo().getContent();
                    // Replaces a null or empty reply content with "" so that desc is never null in
                    // the JSON.
                    if (StringUtils.isEmpty(des)) {
                        des = "";
                    } else {
                        des = event.getReplyInfo().getContent();
                    }

                    JSONObject jsonObject = new JSONObject();
                    // Reward type 4 always reports order_id and cash as 0, and only the gold
                    // amount and description are real.
                    jsonObject.put("order_id", 0);
                    jsonObject.put("cash", 0);
                    jsonObject.put("gold", event.getGold());
                    jsonObject.put("desc", des);

                    JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getCallbackName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getRewardType() == 3) {
                // Reward type 3 sends nothing to the page here. It only stores the order id, gold
                // and description so a later PayResultEvent can match the order and report it.
                awardCount = event.getOrderId();
                density = event.getGold();
                forumName2 = event.getRewardDesc();
            }

        } else if (event.getStatus() == 2) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getError() + "");
            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), event.getCallbackName());
        }

    }

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray array = new JSONArray();
            Object data = event.object;
            JSONObject jsonObject;
            if (data != null) {
                // The payload is converted to a JSON object, so open and err are added next to its
                // fields. The result is sent wrapped in a one-element array, and the open value is
                // also used as the callback status.
                jsonObject = (JSONObject) JSON.toJSON(data);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);
            array.add(jsonObject);
            JsCallbackHelper.callback(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(TaskProgressEvent event) {
        // The task progress view is bound to the current threadId on every progress event,
        // whatever its tag.
        MediaManager.getInstance().bindTaskProgress(circle_task_progress, threadId);
    }

    public void onEvent(PayResultEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // Result code 9000 with an order id equal to awardCount marks completion of the reward
        // stored by a RewardResultEvent with reward type 3. The page function is then called
        // directly with the saved gold (density) and description (forumName2). Any other 9000
        // result goes to the event's own callback.
        if (event.getResultCode() == 9000 && awardCount == event.getOrderId()) {
            // The user name and description are inserted between double quotes without escaping,
            // so a quote character in either value changes the script.
            String jsStr = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ",\"" + UserManager.getInstance().getUserName() + "\",\"" + UserManager.getInstance().getAvatar() + "\",2," + density + ",\"" + forumName2 + "\")";
            if (webContainer != null) {

                getIWebview().loadUrl(jsStr);
            }
        } else if (event.getResultCode() == 9000) {
            // The success callback runs after 200 ms on ThreadUtil rather than straight away.
            ThreadUtil.getInstance().runDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", event.getOrderId());
                    JsCallbackHelper.callback(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), event.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getResultText());
            JsCallbackHelper.callback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
        }
    }

    public void onEvent(ReadStatusEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        // Stores the reading state from the page. No other handler here reads these values.
        likeStatus = event.getLikeStatus();
        pageLimit = event.getPageLimit();
        pendingPage = event.getPendingPage();
    }

    /**
     * 礼物打赏结果反馈
     ***/
    public void onEvent(GiftResultEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // Only on success does the callback carry the order, gift name and count. On failure the
        // page receives an empty object with status 0.
        if (event.getIsSuccess() == 1) {
            jsonObject.put("order_id", event.getOrderId());
            jsonObject.put("name", event.getDisplayEntity().getGiftName());
            jsonObject.put("num", event.getDisplayEntity().getGiftCount());
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物成功");
        } else {
            JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物失败");
        }

    }

    public void onEvent(PostSideEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // postTitle holds the page's callback function name for local-circle publish results, not
        // a title. The two handlers below stay silent while it is empty.
        postTitle = event.getFunctionName();
    }

    /**
     * 帖子发布失败
     *
     * @param event
     */
    public void onEvent(PublishDataChangedEvent event) {
        // forumName holds the callback function name set by PostThreadEvent. Post publish results
        // are delivered only after the page has registered one.
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("error", "帖子发布失败");
        // Status 2 reports a failed post publish to the page.
        JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), forumName);
        Logger.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * 帖子发布成功
     *
     * @param event
     */
    public void onEvent(PublishStatusEvent event) {
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        // Each id is turned into a string by appending "", so a null value reaches the page as
        // "null".
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getTitle() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tid", tid);
        jsonObject.put("fid", fid);
        jsonObject.put("title", title);
        jsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), forumName);
        Logger.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * 本地圈发布成功
     *
     * @param event
     */
    public void onEvent(ForumTaskEvent event) {
        if (TextUtils.isEmpty(postTitle)) {
            return;
        }
        String sid = event.getSid() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", sid);
        jsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), postTitle);
        Logger.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }


    /**
     * 本地圈发布失败
     *
     * @param event
     */
    public void onEvent(UploadProgressEvent event) {
        if (TextUtils.isEmpty(postTitle)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String message = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", message + "");
        // Local-circle failures use status 0, unlike post publish failures, which use status 2.
        JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toJSONString(), postTitle);
        Logger.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * 设置分享口令
     *
     * @param event
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        Logger.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\n" + "JsCallbackName==>" + event.getJsCallbackName());
        categoryName = event.getWord();
        replyPid = event.getJsCallbackName();

        // An empty share word is rejected with status 2, and the stored word is still replaced by
        // the empty value.
        if (!TextUtils.isEmpty(categoryName)) {
            JsCallbackHelper.callback(getIWebview(), 1, "", replyPid);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "口令不能为空哦");
            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), replyPid);
        }
    }

    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        Logger.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        JsCallbackHelper.callback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", event.getOrder_id());
        jsonObject.put("package_id", event.getPackage_id());
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFuncationName());
    }

    /**
     * 设置全屏
     *
     * @param event
     */
    public void onEvent(FullVideoSizeEvent event) {
        Logger.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Fullscreen sizing is acted on only while a custom view callback exists, meaning a video
        // is in fullscreen mode.
        if (customViewCallback == null || !appKey.equals(event.getTag())) {
            return;
        }

        if (fullVideoView != null) {
            fullVideoView.setVisibility(View.VISIBLE);
        }
        // Only a video wider than it is tall forces landscape. Square and portrait sizes keep the
        // current orientation.
        if (event.getWidth() > event.getHeight()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void onEvent(PostThreadEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        forumName = event.getFunctionName();
    }

    public void onEvent(InspireVideoEvent event) {
        Logger.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (appKey.equals(event.getTag())) {
            // The callback name is kept so the InspireResultEvent from the video screen can
            // deliver its result to the same page function.
            inspireCallbackName = event.getJsCallbackName();

            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", appKey);
            // Tells the video screen whether a PreloadInspireEvent already started loading, so
            // that screen can reuse it.
            intent.putExtra("has_preload", hasPreloadedInspire);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(PreloadInspireEvent event) {
        Logger.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());

        if (!appKey.equals(event.getTag())) {
            return;
        }

        // Set before the preload starts, and cleared again when an inspire result arrives.
        hasPreloadedInspire = true;
        InspireVideoHelper.INSTANCE.preload(mContext, event.getType(), appKey);
    }

}
