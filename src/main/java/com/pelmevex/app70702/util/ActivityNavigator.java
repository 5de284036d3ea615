/*
 * Static helpers that build Intents and start screens across the app: chat, forum and post detail,
 * web pages, registration and login, publishing, file viewing and outside links. Some methods only
 * build an Intent and leave starting it to the caller, while others start the screen themselves.
 * openLink and startIntentWithMainTab decide whether the main tab screen must be placed under the
 * target so Back has somewhere to go. Web pages go through openWebView and then
 * UrlIntentParser.parse, so the notice, legal and provision pages share one route and differ by a
 * flag in the extras. No state is kept here; settings are read at call time from the AppConfig,
 * UserManager and ConfigProvider singletons.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import codec.Base64Util;
import config.AppConfig;
import config.BaseSettingCallback;
import util.DialogFactory;
import api.ApiClient;
import photo.DataManager;
import photo.PhotoSelectCallback;
import user.UserManager;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.ChannelActivity;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app70702.activity.Forum.Forum_AllActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.SelectContactsActivity;
import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;
import com.pelmevex.app70702.activity.Pai.PaiPublishActivity;
import com.pelmevex.app70702.activity.login.OneClickRegisterActivity;
import com.pelmevex.app70702.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app70702.activity.login.RegistUserInfoActivity;
import com.pelmevex.app70702.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.LoginChecker;
import com.cyrofen.base.util.OneClickLoginUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResourcesUtil;
import com.wangjing.utilslibrary.SettingsPageHelper;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Only static methods and no fields, so nothing needs to be created or reset before use.
 */
public class ActivityNavigator {

    /**
     * If base settings are already loaded, the notice page opens at once. Otherwise a spinner is
     * shown, the settings are loaded, and on success the page opens; on failure a short toast is
     * shown. The spinner is dismissed in both cases, after the callback has acted.
     */
    public static void openClearWalletNotice(final Context context) {
        // Only logs the call timeout of a newly built API client; nothing below depends on it.
        Logger.debug("timeout----->" + ApiClient.getInstance().newClientBuilder().build().callTimeoutMillis());
        if (AppConfig.getInstance().hasBaseSetting()) {
            Bundle bundle = new Bundle();
            // The flag reaches the web screen as an intent extra through openWebView.
            bundle.putBoolean("show_clear_wallet_notice", true);
            openWebView(context, AppConfig.getInstance().getClearWalletNoticeUrl(), bundle);
        } else {
            final ProgressDialog progressDialog = DialogFactory.createProgressDialog(context);

            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();

            // The callback uses the context and progressDialog captured from the outer call, so
            // that context must still be usable when loading finishes.
            AppConfig.getInstance().loadBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    if (isSuccess) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        openWebView(context, AppConfig.getInstance().getClearWalletNoticeUrl(), bundle);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
            });

        }
    }

    /**
     * The tag and position are sent as the extras "tag" and "cursor_index". The slide-from-bottom
     * entry animation is applied to whichever activity is on top right after the start.
     */
    public static void openSelectContacts(Context context, String tag, int position) {
        Intent it = new Intent(context, SelectContactsActivity.class);
        it.putExtra("tag", tag);
        it.putExtra("cursor_index", position);
        context.startActivity(it);
        // When no top activity is tracked, the animation is skipped and the screen still opens.
        if (ActivityUtil.getTopActivity() != null)
            ActivityUtil.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    public static Intent createPickFileIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * A null or finishing activity is ignored, so no dialog is attached to a window that is going
     * away. The confirm button opens system settings through SettingsPageHelper and then closes
     * the dialog.
     */
    public static void showGoToSettingsDialog(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        // Back presses and outside taps cannot close it; only the two buttons can.
        dialog.setCancelable(false);
        dialog.showInfo(message, "去设置", "取消");
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SettingsPageHelper(activity).openSettings();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * For a "gominiprogram" link, the main tab screen is started first and the link is parsed 500
     * ms later. Any other link is parsed at once, and its Intent is started through
     * startIntentWithMainTab.
     */
    public static void openLink(final Activity activity, final String url, final Bundle bundle) {
        if (url.contains("gominiprogram")) {
            startIntentWithMainTab(activity, null);
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlIntentParser.parse(activity, url, bundle);
                }
            }, 500);
        } else {
            startIntentWithMainTab(activity, UrlIntentParser.parse(activity, url, bundle));
        }
    }

    /**
     * There are three cases. If MainTabActivity is alive, startIntent is started as is, and
     * nothing happens when it is null. If the main screen is not alive and an Intent is given,
     * TaskStackBuilder puts its declared parent chain beneath it. If both are absent,
     * MainTabActivity alone is launched in a new task.
     */
    public static void startIntentWithMainTab(Context context, Intent startIntent) {
        if (ActivityUtil.isActivityExist(MainTabActivity.class)) {
            if (startIntent != null) {
                context.startActivity(startIntent);
            }
        } else if (startIntent != null) {
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaskStackBuilder stack = TaskStackBuilder.create(context);
            stack.addNextIntentWithParentStack(startIntent);
            stack.startActivities();
        } else {
            Intent takeStack = new Intent(context, MainTabActivity.class);
            takeStack.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(takeStack);
        }
    }

    /**
     * The array becomes one back stack: the first Intent ends up at the bottom and the last is
     * shown on top. A null or empty array starts nothing.
     */
    public static void startIntentsWithBackStack(Context context, Intent[] backStack) {
        if (backStack != null && backStack.length > 0) {
            TaskStackBuilder stack = TaskStackBuilder.create(context);
            for (Intent backStackItem : backStack) {
                backStackItem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stack.addNextIntent(backStackItem);
            }
            stack.startActivities();
        }
    }

    /**
     * The read grant lets the viewing app open the content URI. A path outside the provider's
     * configured roots makes getUriForFile throw.
     */
    public static void openImageFile(Context context, String path) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        // Another app is handed the file through the app's FileProvider; a file: address would be refused.
        it.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "image/*");
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (it.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(it);
        }
    }

    public static void openVideoFile(Context context, String path) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        // Another app is handed the file through the app's FileProvider; a file: address would be refused.
        it.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "video/*");
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (it.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(it);
        }
    }

    /**
     * No separator is added between the two parts: a resource value "abc" and the path "/img" give
     * "abc/img".
     */
    public static String prefixWithAppName(String path) {
        return ResourcesUtil.getString(R.string.app_name_pinyin) + path;
    }


    /**
     * "" + cid turns a null cid into the text "null". Extras from the bundle are copied afterwards
     * and can overwrite "cid" if the bundle has that key.
     */
    public static Intent createChannelIntent(Context context, String cid, Bundle bundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("cid", "" + cid);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }


    /**
     * The Intent uses the application context and FLAG_ACTIVITY_NEW_TASK, so a caller can start it
     * from any context.
     */
    public static Intent createForumIntent(String pagettitle) {

        Intent intent = new Intent(ActivityUtil.getApplicationContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pagettitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;

    }

    /**
     * Each string except toComment passes through "" +, so a null becomes "null". scenario is only
     * added when withScenario is true, so the receiver then finds no key at all rather than
     * "null".
     */
    public static Intent createPaiDetailIntent(String id, String replay_id, String scenario, boolean withScenario, String pagettitle, String toComment) {
        Intent intent = new Intent(ActivityUtil.getApplicationContext(), PaiDetailActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("reply_id", "" + replay_id);
        if (withScenario) {
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + pagettitle);
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;

    }

    /**
     * The "content" extra is the default. When the activity was opened by ACTION_VIEW and the
     * link's content query parameter is non-empty, that parameter wins: a query content=hi gives
     * "hi" even if the extra is also set.
     */
    public static String getSharedContent(Activity activity) {
        String scheme_content = activity.getIntent().getStringExtra("content");
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction())) {
            if (activity.getIntent().getData() != null) {
                Uri uri = activity.getIntent().getData();
                String data = getContentQueryParam(uri);
                if (!TextUtils.isEmpty(data)) {
                    scheme_content = data;
                }
            }
        }
        Logger.debug("mayouli: content-->" + scheme_content);
        return scheme_content;
    }

    /**
     * desc:获取分享
     */
    public static String getContentQueryParam(Uri uri) {
        // getQueryParameter returns the decoded value, or null when the key is absent.
        return uri.getQueryParameter("content");
    }

    /**
     * toComment is turned into a boolean: only the exact text "1" gives true, so "true" or null
     * give false.
     */
    public static Intent createSystemPostIntent(String tid, String replay_id, String toComment) {

        Intent intent = new Intent(ActivityUtil.getApplicationContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        // A link without replyid opens at "0", as the screen's own default does.
        intent.putExtra("reply_id", replay_id == null ? "0" : replay_id);
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns null for a null or empty url, so callers must check the result. Extras from the
     * bundle are copied after "url" and can replace it.
     */
    public static Intent createWebviewIntent(Context context, String url, Bundle bundle) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Reads the web screen settings from a deep link's query. The boolean parameters default to
     * false when absent, and a missing model is sent as the text "null".
     */
    public static Intent createWebviewIntentFromUri(Uri uri) {
        String model = uri.getQueryParameter("model");
        String type = uri.getQueryParameter("type");
        boolean animate = uri.getBooleanQueryParameter("animate", false);
        boolean isHome = uri.getBooleanQueryParameter("isHome", false);
        String url = uri.getQueryParameter("url");
        String url_base64 = uri.getQueryParameter("url_base64");
        // 未给出 url 时使用 base64 编码的地址
        if (TextUtils.isEmpty(url)) {
            // new String(byte[]) decodes the bytes with the platform's default charset.
            url = new String(Base64Util.decode(url_base64));
        }
        Intent intent = new Intent(ActivityUtil.getApplicationContext(), SystemWebviewActivity.class);
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + url);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts login from the application context, which is why FLAG_ACTIVITY_NEW_TASK is needed.
     * startLoginActivity instead uses the caller's context and adds no flag.
     */
    public static void openLoginPage() {
        Intent intent = new Intent(ActivityUtil.getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getApplicationContext().startActivity(intent);
    }

    /**
     * 如果什么都不做可以用这个noOp函数
     */
    public static void noOp() {

    }

    /**
     * 打开聊天
     */
    public static void openChat(Context context, int uid, String znick, String u_icon) {
        // uid is sent as text, while the nickname and avatar name are passed unchanged.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", znick);
        intent.putExtra("headimagename", u_icon);
        context.startActivity(intent);
    }

    /**
     * Uses the same notice flag as the privacy policy, service provision and third-party SDK
     * pages.
     */
    public static void openDisclaimer(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebView(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
    }

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The address is read from a string resource, so it can vary by locale.
        openWebView(context, context.getString(R.string.privacy_policy), bundle);
    }

    public static void launchPaiPublish(final Activity activity) {
        // Passes null extras.
        launchPaiPublishWithExtras(activity, null);
    }

    public static void launchPaiPublishWithExtras(final Activity activity, final Bundle extras) {
        // A logged-in user must pass LoginChecker.check with code 2 and the face-auth limit for 2.
        // Only then does a multi-select picker open, with up to 9 items and no camera. A user who
        // is not logged in is sent to login.
        if (UserManager.getInstance().isLogin()) {
            if (!LoginChecker.check(activity, 2)) {
                return;
            }
            if (activity != null) {
                // 人脸限制
                if (FaceAuthLimitUtil.Companion.isLimited(2)) {
                    return;
                }
                DataManager.getInstance().setSelectType(-1).setMaxCount(9).setShowCamera(false).start(new PhotoSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> list) {
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        // The cast holds only if the picker returns a serializable list type such
                        // as ArrayList.
                        intent.putExtra("BEFORESELECTLIST", (Serializable) list);
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public static void openServiceProvision(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The address is read from the copywriting section of the current config at each call.
        openWebView(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), bundle);
    }

    /**
     * After one second, the dialog asks on the activity that is then on top whether to leave the
     * app for appComment. Allow fires ACTION_VIEW on appBoutoUri. Any exception, such as no app
     * handling that address, is shown as a toast naming appComment.
     */
    public static void showLeaveAppDialog(final String appComment, final String appBoutoUri) {
        // As in openLink, the Handler binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtil.getTopActivity());
                dialog.showInfo("即将离开" + ResourcesUtil.getString(R.string.app_name) + "，前往\"" + appComment + "\"", "允许", "取消");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the outside app is started, so it does not
                        // stay on screen.
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appBoutoUri));
                            ActivityUtil.getTopActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ActivityUtil.getTopActivity(), appComment + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000L);
    }

    public static void openThirdPartySdkInstructions(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The path is appended to HostManager.HOST with no separator, so HOST must end with a
        // slash.
        openWebView(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    public static void openWebUrl(Context context, String url) {
        openWebView(context, url, null);
    }

    /**
     * An empty url does nothing. UrlIntentParser decides which screen the url maps to, and a null
     * result starts nothing. FLAG_ACTIVITY_NEW_TASK is added so non-activity contexts can start
     * it.
     */
    public static void openWebView(Context context, String url, Bundle extras) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = UrlIntentParser.parse(context, url, extras);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true once the store page is started. Returns false when starting throws, for example
     * ActivityNotFoundException when no store app is installed.
     */
    public static Boolean openAppStoreListing(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static void openRedPacketDetail(Context context, int pid) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        // pid is sent as an int extra, not as text like most ids in this class.
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    public static void openRegistration(Context context) {
        // Register mode 1 or 2 leads to phone-based sign-up: the one-click screen when it is
        // available, otherwise phone identification. Any other mode opens the user-info screen
        // with "canStPrivacy" set to true.
        if (AppConfig.getInstance().getRegisterMode() == 1 || AppConfig.getInstance().getRegisterMode() == 2) {
            if (OneClickLoginUtil.isAvailable(context)) {
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            } else {
                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class)
                    .putExtra("canStPrivacy", true));
        }
    }

    public static void openRecentChatShare(Context context, ShareEntity entity) {
        // Not logged in leads to login. A chat forbid state of 1 shows the forbid message instead
        // of the list, and + "" turns a null message into "null". Otherwise the recent-chat screen
        // opens with entity for sharing.
        if (UserManager.getInstance().isLogin()) {
            if (AppConfig.getInstance().getChatForbidState() == 1) {
                Toast.makeText(context, AppConfig.getInstance().getChatForbidMessage() + "", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ChatRecentlyActivity.class);
                intent.putExtra("entity", entity);
                context.startActivity(intent);
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
