/*
 * Runs a QQ, WeChat or Weibo login. The constructor shows a progress dialog, authorize asks the
 * Umeng share SDK for the user's platform profile, and each SDK callback posts a message to a
 * main-looper Handler that feeds handleMessage. With no result handler set, a successful
 * authorization becomes an app login request. That request's callback saves the user, runs the
 * post-login steps and may finish the activity, or on a bind-required reply opens a phone-binding
 * or profile screen. When a result handler is set, cancel, error and success are forwarded to it
 * instead, and each handled message ends by deleting the platform authorization.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app70702.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app70702.activity.login.ThirdLoginFillUserInfoActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.OneClickLoginUtil;
import com.cyrofen.base.util.UserDataSaver;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import com.pelmevex.app70702.apiservice.LoginService;
import config.AppConfig;
import util.DialogFactory;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import api.ApiClient;
import user.UserManager;

public class ThirdPartyLoginHelper implements Handler.Callback {
    public Activity activity;
    public ProgressDialog progressDialog;
    public SHARE_MEDIA shareMedia;
    public Context context;
    public UMShareAPI shareApi;
    public static final String LOG_TAG = "p0";
    public boolean fromLoginPage = false;
    /**
     * Codes posted by the SDK callbacks; a result handler sees the same values in msg.what.
     */
    public static final int MSG_CANCEL = 2;
    public static final int MSG_ERROR = 3;
    public static final int MSG_SUCCESS = 4;
    public Handler mainHandler;
    /**
     * When non-null, handleMessage forwards every cancel, error and success result here and skips
     * its own toasts and login request.
     */
    public Handler resultHandler;
    public String loginType = "";
    /**
     * Decides whether a completed login or a bind-required reply finishes the helper's activity;
     * it defaults to true.
     */
    public boolean finishActivity = true;


    /**
     * The progress dialog is shown at construction, before authorize is called, and the later
     * result paths are what dismiss it.
     */
    public ThirdPartyLoginHelper(SHARE_MEDIA share_media, Context context, boolean fromLoginPage, Activity activity) {
        this.shareMedia = share_media;
        this.context = context;
        this.activity = activity;
        progressDialog = DialogFactory.createProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        this.fromLoginPage = fromLoginPage;
        showProgress("正在授权...");
    }


    public void setFinishActivity(boolean finishActivity) {
        this.finishActivity = finishActivity;
    }

    public void setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Dismisses first, so a dialog already showing just has its message replaced, for example from
     * the authorizing text to the logging-in text on success.
     */
    public final void showProgress(String loadText) {
        dismissProgress();
        progressDialog.setMessage(loadText);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Created lazily on the main looper with this object as its callback, so SDK results arriving
     * on any thread are handled on the main thread in handleMessage.
     */
    public final Handler getOrCreateMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper(), this);
        }
        return mainHandler;
    }

    public void authorize() {
        // A platform counts as configured when all its app keys are non-empty, or when its has_
        // flag is true; the flag overrides missing keys.
        boolean qqConfig = !TextUtils.isEmpty(ResourceUtil.getString(R.string.qq_appId))
                && !TextUtils.isEmpty(ResourceUtil.getString(R.string.qq_appSecret));
        boolean wchatConfig = !TextUtils.isEmpty(ResourceUtil.getString(R.string.wx_appId))
                && !TextUtils.isEmpty(ResourceUtil.getString(R.string.wx_appSecret));
        boolean sinaConfig = !TextUtils.isEmpty(ResourceUtil.getString(R.string.sina_appId))
                && !TextUtils.isEmpty(ResourceUtil.getString(R.string.sina_appSecret))
                && !TextUtils.isEmpty(ResourceUtil.getString(R.string.sina_callbackUri));
        qqConfig = ResourceUtil.getBoolean(R.string.has_qq) || qqConfig;
        wchatConfig = ResourceUtil.getBoolean(R.string.has_weixin) || wchatConfig;
        sinaConfig = ResourceUtil.getBoolean(R.string.has_weibo) || sinaConfig;
        // Only QQ, WeChat and Weibo are checked here; any other platform passes straight to the
        // SDK.
        if ((shareMedia == SHARE_MEDIA.QQ && !qqConfig) ||
                (shareMedia == SHARE_MEDIA.WEIXIN && !wchatConfig) || (shareMedia == SHARE_MEDIA.SINA && !sinaConfig)) {
            Toast.makeText(context, "不支持的三方登录类型", Toast.LENGTH_SHORT).show();
            dismissProgress();
            return;
        }
        UMShareAPI.get(context).getPlatformInfo(activity, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.e(LOG_TAG, "开始发起分享==>" + share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Every platform supplies name, gender and iconurl. For QQ and Weibo, uid is the
                // open id; for WeChat, uid becomes the union id and openid the open id. A missing
                // key becomes the text "null" through the string concatenation.
                String share_mediaStr = "" + share_media.getName();
                String openid = "";
                String name = "" + map.get("name");
                String gender = "" + map.get("gender");
                String user_icon = "" + map.get("iconurl");
                String unionId = "";
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    openid = "" + map.get("uid");
                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    //openId
                    openid = "" + map.get("uid");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    //unionId
                    unionId = "" + map.get("uid");
                    openid = "" + map.get("openid");
                }
                Logger.e(LOG_TAG, "获取成功==>" + share_mediaStr + "\ni==>" + i + "\nshare_media==>" + share_mediaStr);
                Logger.e("openid==>", "" + openid);
                Logger.e("name==>", "" + name);
                Logger.e("user_icon==>", "" + user_icon);
                Message message = new Message();
                message.what = MSG_SUCCESS;
                Bundle bundle = new Bundle();
                bundle.putString("third_login_type", share_mediaStr);
                bundle.putString("third_login_open_id", openid);
                bundle.putString("third_login_username", name);
                bundle.putString("third_login_usericon", user_icon);
                try {
                    // unionId stays empty for QQ and Weibo. Name and gender go into the nickname
                    // and gender keys after these empty checks, while the username key was filled
                    // from name before them.
                    if (StringUtils.isEmpty(unionId)) {
                        unionId = "";
                    }
                    if (StringUtils.isEmpty(name)) {
                        name = "";
                    }
                    if (StringUtils.isEmpty(gender)) {
                        gender = "";
                    }
                    bundle.putString("third_login_unionId", unionId);
                    bundle.putString("third_login_nickname", name);
                    bundle.putString("third_login_gender", gender);
                    Logger.e("third_login_unionId", "===>" + unionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bundle travels as message.obj to handleMessage, then unchanged to a result
                // handler or to loginWithBundle.
                message.obj = bundle;
                getOrCreateMainHandler().sendMessage(message);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                String errorInfo = "授权操作遇到错误 i==》" + i + "  ===  " + throwable.getMessage();
                throwable.printStackTrace();
                getOrCreateMainHandler().sendEmptyMessage(MSG_ERROR);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Logger.e("onCancel", "授权操作取消 i==》" + i);
                getOrCreateMainHandler().sendEmptyMessage(MSG_CANCEL);
            }
        });
    }


    public final void deleteOauth2() {
        UMShareAPI.get(context).deleteOauth(activity, shareMedia, null);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Error and cancel are posted as empty messages, so a result handler receives obj as null
        // for them and a Bundle only on success.
        switch (message.what) {
            case MSG_CANCEL:
                dismissProgress();
                if (null != resultHandler) {
                    // A fresh Message copies what and obj, because the message being handled still
                    // belongs to the looper and cannot be sent again.
                    Message msg = Message.obtain();
                    msg.what = message.what;
                    msg.obj = message.obj;
                    resultHandler.sendMessage(msg);
                } else {
                    Toast.makeText(context, "授权操作已取消", Toast.LENGTH_SHORT).show();
                }
                // The Umeng authorization is deleted after every outcome, including unknown codes
                // in the default branch.
                deleteOauth2();
                break;
            case MSG_ERROR:
                dismissProgress();
                if (null != resultHandler) {
                    Message msg = Message.obtain();
                    msg.what = message.what;
                    msg.obj = message.obj;
                    resultHandler.sendMessage(msg);
                } else {
                    Toast.makeText(context, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                }
                deleteOauth2();
                break;
            case MSG_SUCCESS:
                if (null == resultHandler) {
                    Bundle bundle = (Bundle) message.obj;
                    // The context is cast to Activity, so without a result handler the helper
                    // needs an Activity context; no login is attempted if that activity is already
                    // finishing.
                    if (!((Activity) context).isFinishing()) {
                        showProgress("授权成功，正在登录...");
                        loginWithBundle(bundle);
                    }
                } else {
                    dismissProgress();
                    Message msg = Message.obtain();
                    msg.what = message.what;
                    msg.obj = message.obj;
                    resultHandler.sendMessage(msg);
                }
                deleteOauth2();
                break;
            default:
                deleteOauth2();
                break;
        }
        // Returning false reports the message as not consumed, so the Handler's own handleMessage
        // also runs; the base Handler's version does nothing.
        return false;
    }


    public final void loginWithBundle(Bundle value) {
        String type = value.getString("third_login_type");   //第三方登录方式
        String openId = value.getString("third_login_open_id"); //open_id/union_id
        String unionId = value.getString("third_login_unionId"); //union_id
        String userName = value.getString("third_login_username");
        String nickName = value.getString("third_login_nickname");//昵称
        String gender = value.getString("third_login_gender");
        String userIcon = value.getString("third_login_usericon");
        Logger.e("ThirdPlatLogin", "nickname===>" + nickName);
        // The bundle type is the SDK platform name, which maps to the server names qq, wechat or
        // sinaweibo; any other name keeps the previous loginType, initially empty.
        if (SHARE_MEDIA.QQ.getName().equals(type)) {
            loginType = "qq";
        } else if (SHARE_MEDIA.WEIXIN.getName().equals(type)) {
            loginType = "wechat";
        } else if (SHARE_MEDIA.SINA.getName().equals(type)) {
            loginType = "sinaweibo";
        }
        // If LoginManager reports it handled the login itself, the progress is dismissed and no
        // request is sent; otherwise a bus event announces the third-party success before the
        // server login.
        boolean islogin = LoginManager.handleThirdLogin(context,openId,unionId,loginType);
        if (islogin){
            dismissProgress();
            return;
        }
        MyApplication.getBus().post("oneclicklogin_third_success");
        // Arguments bind by position: the bundle's username value fills the nickname parameter and
        // is sent as the request's nickname, while the nickname value travels on to the callback
        // as username. onComplete fills both keys from the same profile name.
        loginWithThird(loginType, openId, unionId, userName, nickName, gender, userIcon);
    }

    public final void loginWithThird(String loginType, String openId, String unionId, String nickname, String userName, String gender, String userIcon) {
        // Only type, open id, union id and nickname are sent; username, gender and icon ride along
        // in the callback for the bind-required screens.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", loginType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickname);
        ApiClient.getInstance().create(LoginService.class).thirdlogin(params).enqueue(new ThirdLoginCallback(this, loginType, openId, unionId, userName, gender, userIcon));
    }

    /**
     * Static nested class, so it reaches the helper only through its explicit helper field and the
     * static accessors at the end of the outer class.
     */
    private static class ThirdLoginCallback extends QfCallback<BaseEntity<UserDataEntity>> {
        private final String thirdPartyType;
        private final String openId;
        private final String unionId;
        private final String username;
        private final String gender;
        private final String userIcon;
        private final ThirdPartyLoginHelper helper;

        ThirdLoginCallback(ThirdPartyLoginHelper helper, String thirdPartyType, String openId,
                           String unionId, String username, String gender, String userIcon) {
            this.helper = helper;
            this.thirdPartyType = thirdPartyType;
            this.openId = openId;
            this.unionId = unionId;
            this.username = username;
            this.gender = gender;
            this.userIcon = userIcon;
        }

        @Override
        public void onAfter() {
            // Dismisses the progress dialog through the helper whatever the outcome handled by the
            // other callbacks.
            helper.dismissProgress();
        }

        @Override
        public void onSuc(BaseEntity<UserDataEntity> data) {
            // Only ret 0 is acted on in this method.
            if (data.getRet() == 0) {
                String login_type = "";
                // Maps the request type to the name UserDataSaver stores: qq and wechat stay the
                // same, sinaweibo becomes sina, and anything else becomes empty.
                if ("qq".equals(thirdPartyType)) {
                    login_type = "qq";
                } else if ("wechat".equals(thirdPartyType)) {
                    login_type = "wechat";
                } else if ("sinaweibo".equals(thirdPartyType)) {
                    login_type = "sina";
                }
                UserDataEntity userDataEntity = data.getData();
                UserDataSaver.save(getContext(helper), userDataEntity, login_type);
                // When an extra login is needed, the same finishing steps run after it whether it
                // succeeds or fails, so the user ends logged in either way; the return keeps the
                // direct path below from running them a second time.
                if (UserManager.getInstance().needsExtraLogin()){
                    LoginManager.startExtraLogin(new LoginManager.LoginResultListener() {
                        @Override
                        public void onSuccess() {
                            LoginManager.saveLoginData(userDataEntity, thirdPartyType, openId, unionId);
                            LoginManager.recordLoginType(thirdPartyType, userDataEntity.getUser_id());
                            LoginManager.afterLogin(userDataEntity);
                            LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                            if (isFinishActivity(helper)) {
                                getActivity(helper).finish();
                            }
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFailure(String e) {
                            LoginManager.saveLoginData(userDataEntity, thirdPartyType, openId, unionId);
                            LoginManager.recordLoginType(thirdPartyType, userDataEntity.getUser_id());
                            LoginManager.afterLogin(userDataEntity);
                            LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                            if (isFinishActivity(helper)) {
                                getActivity(helper).finish();
                            }
                        }
                    });
                    return;
                }
                // Finishing order: save login data, record the login type for this user id, run
                // afterLogin, fetch the IM account, then finish the helper's activity if
                // finishActivity is set.
                LoginManager.saveLoginData(userDataEntity, thirdPartyType, openId, unionId);
                LoginManager.recordLoginType(thirdPartyType, userDataEntity.getUser_id());
                LoginManager.afterLogin(userDataEntity);
                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                if (isFinishActivity(helper)) {
                    getActivity(helper).finish();
                }
            }
        }

        @Override
        public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
            String retInfo = "onOtherRet:" + ret;
            // Only ret 1008 is handled; it sends the user to complete the account, carrying the
            // third-party identity in the intent.
            if (data.getRet() == 1008) {
                Intent intent;
                Activity activity = (Activity) getContext(helper);
                // The username here comes from the server response, not from the platform profile.
                String name = data.getData().getUsername();
                // Bind mode 1 requires a phone: one-click verification when it is available,
                // otherwise manual phone binding. Any other mode opens the profile-fill screen
                // with comeType set to phone.
                if (AppConfig.getInstance().getThirdLoginBindMode() == 1) {
                    //需手动绑定手机
                    if (OneClickLoginUtil.isAvailable(getContext(helper))) {
                        intent = new Intent(getContext(helper), OneClickVerifyPhoneActivity.class);
                        intent.putExtra("comeType", "third_bindphone");
                    } else {
                        intent = new Intent(getContext(helper), ThirdLoginBindPhoneActivity.class);
                    }
                } else {
                    intent = new Intent(getContext(helper), ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                }
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", thirdPartyType);
                intent.putExtra("third_login_username", name);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_nickname", username);
                intent.putExtra("third_login_gender", gender);
                intent.putExtra("third_login_usericon", userIcon);
                // The server's message is shown as a toast only when no result handler is set.
                if (null == getResultHandler(helper)) {
                    Toast.makeText(getContext(helper), "" + data.getText(), Toast.LENGTH_SHORT).show();
                }
                if (isFinishActivity(helper)) {
                    activity.finish();
                }
                // The new screen starts 300 ms later from whatever activity is then on top, since
                // the helper's own activity may just have been finished above.
                new Handler().postDelayed(new StartActivityTask(this, intent), 300);
            }
        }

        @Override
        public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
            String failInfo = "onFail:" + errorType;
        }

        private static class StartActivityTask implements Runnable {
            private final Intent intent;
            private final ThirdLoginCallback callback;

            StartActivityTask(ThirdLoginCallback callback, Intent intent) {
                this.callback = callback;
                this.intent = intent;
            }

            @Override
            public void run() {
                // Starts from the top activity at run time rather than from a stored activity
                // reference.
                com.wangjing.utilslibrary.ActivityUtil.getTopActivity().startActivity(intent);
            }
        }
    }


    /**
     * Static accessors through which the nested callback reads the helper's activity, flags,
     * handlers and context.
     */
    public static Activity getActivity(ThirdPartyLoginHelper thirdPartyLoginHelper) {
        return thirdPartyLoginHelper.activity;
    }

    public static boolean isFinishActivity(ThirdPartyLoginHelper thirdPartyLoginHelper) {
        return thirdPartyLoginHelper.finishActivity;
    }

    public static Handler getResultHandler(ThirdPartyLoginHelper thirdPartyLoginHelper) {
        return thirdPartyLoginHelper.resultHandler;
    }

    public static Context getContext(ThirdPartyLoginHelper thirdPartyLoginHelper) {
        return thirdPartyLoginHelper.context;
    }

    public static Handler getHandler(ThirdPartyLoginHelper thirdPartyLoginHelper) {
        return thirdPartyLoginHelper.getOrCreateMainHandler();
    }

    public static String getLogTag() {
        return LOG_TAG;
    }
}
