/*
 * Exposes methods to JavaScript in a web view and turns each call into native work. Bridge calls
 * arrive off the UI thread, so nearly every method hops onto it through activity.runOnUiThread
 * before touching views, starting activities or posting to the application bus. Most calls become
 * an event stamped with the web view's tag, so subscribers can tell which page sent it.
 * Login-gated calls open LoginActivity instead. Thread context (fid, tid, author, anonymity, tag)
 * is pushed in through setters and read only by openUrl when it opens a new web view.
 */
package com.pelmevex.app70702.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.util.DialogUtils;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.base.BaseJsEvent;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import webview.IWebView;

import wapevent.ReadStatusEvent;

import jsevent.CancelReplyEvent;
import jsevent.CommentUserEvent;
import jsevent.FollowEvent;
import jsevent.PageEvent;
import jsevent.GetParams4AndroidEvent;
import jsevent.GetTotalPageEvent;
import jsevent.JsCallbackEvent;
import jsevent.ReplyFloorEvent;
import jsevent.JumpFromErrorEvent;
import jsevent.JumpForumCommentEvent;
import jsevent.RewardListEvent;

import user.UserManager;
import config.AppConfig;
import config.UrlConfig;

public class WapAppInterface {

    /**
     * Host activity. It must be non-null, since every bridge method that does work schedules it
     * with activity.runOnUiThread.
     */
    private Activity activity;
    /**
     * Source of the event tag. It may be null, in which case getTag yields an empty string.
     */
    private IWebView iWebView;
    /**
     * Passed on as "wap_tag" by openUrl. It is separate from the tag events carry, which comes
     * from the web view's own view.
     */
    private String mTag;
    private static final String TAG = "WapAppInterface";

    /**
     * Thread context that stays 0 until the setters are called. Only openUrl reads it.
     */
    private int mFid;
    private int mAuthorId;
    private int mIsAnonymous;

    public WapAppInterface(Activity activity, IWebView iWebView, String mTag) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.mTag = mTag;
    }

    @JavascriptInterface
    public void updatePage(final int page) {
        // JavaScript bridge methods run on a WebView background thread, so the event is built and
        // posted from the main thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                PageEvent pageEvent = new PageEvent();
                // The tag lets subscribers tell which web view the page number came from. Every
                // event below is stamped the same way.
                pageEvent.setTag("" + getTag());
                pageEvent.setPage(page);
                MyApplication.getBus().post(pageEvent);
            }
        });
    }

    /**
     * Falls back to an empty string when no web view was supplied, so events still carry a
     * non-null tag.
     */
    private String getTag() {
        if (iWebView != null) {
            return getTagString();
        }
        return "";
    }

    private String getTagString() {
        // Reads the tag set on the web view's underlying view. That view must have a tag, since
        // toString is called on it directly.
        return "" + iWebView.getIView().getTag().toString();
    }

    /**
     * Thread id used only by openUrl, and 0 until setTid is called. jumpThreadTargetReply takes
     * its own tid argument and ignores this field.
     */
    private int tid = 0;

    public void setTid(int tid) {
        this.tid = tid;
    }

    @JavascriptInterface
    public void showUnTrust(final String text) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                DialogUtils.showUnTrustDialog(activity, text);

            }
        });
    }

    @JavascriptInterface
    public void changeReadStatus(final int isSeeMaster, final int supportOrder, final int replyOrder) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ReadStatusEvent readStatusEvent = new ReadStatusEvent();
                readStatusEvent.setIsSeeMaster(isSeeMaster);
                readStatusEvent.setSupportOrder(supportOrder);
                readStatusEvent.setReplyOrder(replyOrder);
                readStatusEvent.setTag("" + getTag());
                MyApplication.getBus().post(readStatusEvent);
            }
        });
    }

    /**
     * 管理评论
     *
     * @param replyID 回复ID
     */
    @JavascriptInterface
    public void manageComment(final int replyID) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Any non-zero admin flag counts as admin. For replyID 42 the page opened is the
                // manage-comment URL followed by "?pid=42".
                if (AppConfig.getInstance().getIsAdmin() != 0) {
                    String url = UrlConfig.getUrl(UrlConfig.MANAGE_COMMENT) + "?pid=" + replyID;
                    ActivityNavigator.openWebView(activity, url, null);
                } else {
                    Toast.makeText(activity, "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 跳转到帖子中指定的回复
     *
     * @param tid     帖子id
     * @param replyId 回复id
     */
    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid, final int replyId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent(activity, SystemPostActivity.class);
                // Both ids go in as String extras, so tid 7 becomes "7" and the receiving activity
                // must read them as strings.
                intent.putExtra("tid", tid + "");
                intent.putExtra("reply_id", replyId + "");
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void contentCopy(final String content) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                manager.setPrimaryClip(ClipData.newPlainText("text", content));
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Deprecated
    @JavascriptInterface
    public void client_get_params4Android(final int fid,
                                          final int tid,
                                          final int authorid,
                                          final String threadTitle,
                                          final int isping,
                                          final int isfavor,
                                          final int can_del,
                                          final String sharelink,
                                          final String shareimg,
                                          final String sharecontent,
                                          final String replynum) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    // Watch the argument order: can_del, the seventh parameter of this method, is
                    // passed last, after replynum.
                    BaseJsEvent event = new GetParams4AndroidEvent(fid,
                            tid,
                            authorid,
                            threadTitle,
                            isping,
                            isfavor,
                            sharelink,
                            shareimg,
                            sharecontent,
                            replynum,
                            can_del);
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                    Logger.e("client_get_params4Android", "fid==>" + fid
                            + "\nid==>" + tid
                            + "\nauthorid==>" + authorid
                            + "\nthreadTitle==>" + threadTitle
                            + "\nisping==>" + isping
                            + "\nisfavor==>" + isfavor
                            + "\nsharelink==>" + sharelink
                            + "\nshareimg==>" + shareimg
                            + "\nsharecontent==>" + sharecontent
                            + "\nreplynum==>" + replynum
                            + "\ncan_del==>" + can_del);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Deprecated
    @JavascriptInterface
    public void client_get_totalpage(final int totalpage, final int pingnum) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Logger.e("client_get_totalpage", "收到client_get_totalpage==》" + totalpage + "\npingnum==>" + pingnum);
                    BaseJsEvent event = new GetTotalPageEvent(totalpage, pingnum);
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void client_ping_thread(final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Only logged-in users reach the event. Otherwise the login screen opens and the
                // callback name is dropped, so the page gets no reply.
                if (UserManager.getInstance().isLogin()) {
                    Logger.e("client_ping_thread", "点赞");
                    // Carries the page's callback name so the subscriber can answer back into
                    // JavaScript.
                    BaseJsEvent jsEvent = new JsCallbackEvent(jsCallbackName);
                    jsEvent.setTag("" + getTag());
                    MyApplication.getBus().post(jsEvent);
                } else {
                    Intent login = new Intent(activity, LoginActivity.class);
                    activity.startActivity(login);
                }
            }
        });
    }

    @JavascriptInterface
    public void client_enable_loadmore() {
        Logger.e("QfWapJsScope", "收到client_enable_loadmore");
    }

    @JavascriptInterface
    public void client_comment_user(final String pid, final String r_authorid, final String r_author, final String r_replyname, final String s4) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Logger.e("client_comment_user", "评论当前帖子");
                    // Same login gate as client_ping_thread. The event carries the reply id,
                    // author id, author name and reply name.
                    if (UserManager.getInstance().isLogin()) {

                        BaseJsEvent event = new CommentUserEvent(pid, r_authorid,
                                r_author, r_replyname);
                        event.setTag("" + getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        Intent login = new Intent(activity, LoginActivity.class);
                        activity.startActivity(login);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Logger.e("client_report_thread", "举报当前帖子pid==>" + pid + "==>authorid==>" + r_authorid);
                    if (UserManager.getInstance().isLogin()) {
                        // Logged-in users get a ReplyFloorEvent with the reply and author ids.
                        // Others are sent to the login screen and the request is dropped.
                        BaseJsEvent event = new ReplyFloorEvent(pid, r_authorid);
                        event.setTag("" + getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        Intent login = new Intent(activity, LoginActivity.class);
                        activity.startActivity(login);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void client_cancel_reply() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Logger.e("client_cancel_reply", "client_cancel_reply");
                BaseJsEvent cancelEvent = new CancelReplyEvent();
                cancelEvent.setTag("" + getTag());
                MyApplication.getBus().post(cancelEvent);
            }
        });
    }

    @JavascriptInterface
    public void client_follow_user(final int isfollow, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (UserManager.getInstance().isLogin()) {
                    // isfollow is passed through unchanged. The subscriber decides what each value
                    // means and answers through jsCallbackName.
                    BaseJsEvent event = new FollowEvent(isfollow, jsCallbackName);
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                } else {
                    Logger.e("client_follow_user", "is not login");
                    Intent login = new Intent(activity, LoginActivity.class);
                    activity.startActivity(login);
                }
            }
        });
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Logger.e("QfWapJsScope", "收到openUrl==>" + url);
                // A null or empty URL shows a toast and stops here, before startsWith is reached.
                if (StringUtils.isEmpty(url)) {
                    Toast.makeText(activity, "参数不能为空哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // URLs that start with the app's app_name_pinyin string are handled as in-app
                // links. Any other URL opens in a new web view carrying this page's thread
                // context.
                if (url.startsWith(activity.getString(R.string.app_name_pinyin))) {
                    LinkOpener.openLink(activity, url, false);
                } else {
                    Bundle bundle = new Bundle();
                    // These values come from the setters. If none were called, fid, tid, author id
                    // and anonymity are all sent as 0.
                    bundle.putInt("fid", mFid);
                    bundle.putInt("tid", tid);
                    bundle.putString("wap_tag",mTag);
                    // The key is spelled "fourm_author_id", and the receiving screen must read it
                    // with the same spelling.
                    bundle.putInt("fourm_author_id", mAuthorId);
                    bundle.putInt("is_anonymous", mIsAnonymous);
                    ActivityNavigator.openWebView(activity, url, bundle);
                }
            }
        });
    }

    @JavascriptInterface
    public void rewardTopList(final int id,final String name,final String avator) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("QfWapJsScope", "rewardTopList");
                    // Only the id, name and avator values from the page are forwarded. The catch
                    // keeps a failure from escaping the UI-thread runnable.
                    RewardListEvent rewardEvent = new RewardListEvent();
                    rewardEvent.setId(id);
                    rewardEvent.setName(name);
                    rewardEvent.setAvator(avator);
                    rewardEvent.setTag("" + getTag());
                    MyApplication.getBus().post(rewardEvent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jump_from_error(final int type) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Logger.e("jump_from_error", "jump_from_error");
                // type is forwarded as-is, and the JumpFromErrorEvent subscriber decides what it
                // means.
                BaseJsEvent jsEvent = new JumpFromErrorEvent(type);
                jsEvent.setTag("" + getTag());
                MyApplication.getBus().post(jsEvent);
            }
        });
    }

    @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Logger.e("QfWapH5JsScope", "收到jumpForumComment");

                    BaseJsEvent event = new JumpForumCommentEvent();
                    event.setTag("" + getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This setter and the two below it only feed openUrl's bundle. They must be called before the
     * page calls openUrl, or the bundle carries zero or old values.
     */
    public void setFid(int fid) {
        this.mFid = fid;
    }

    public void setAuthorId(int authorId) {
        this.mAuthorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.mIsAnonymous = anonymous;
    }

    /**
     * Replaces only the "wap_tag" value. Events keep using the web view's own tag from getTag.
     */
    public void setTag(String tag){
        this.mTag = tag;
    }
}
