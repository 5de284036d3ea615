/*
 * Drives the account-and-password login screen: it shows or hides third-party login buttons from
 * configuration, prefills credentials from stored login records and offers them in a drop-down,
 * sends the password login request and, on success, replaces the current user session and closes
 * the host activity. Third-party logins go either through a native helper or through a web page
 * whose result comes back as a ThirdLoginEvent on the application bus. The fragment is registered
 * on that bus between initData and onDestroy. Both login paths lock the form with
 * setFormState(false) before the request and unlock it on failure. Every password attempt is
 * recorded on a background thread by saveLoginRecord, which keeps at most five records and blanks
 * the saved password of an existing record when an attempt fails.
 */
package com.pelmevex.app70702.fragment.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.api.UserRequest;
import com.pelmevex.app70702.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app70702.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app70702.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app70702.callback.ResultCallback;
import com.pelmevex.app70702.base.BaseFragment;
import com.pelmevex.app70702.db.manager.DatabaseManager;
import com.pelmevex.app70702.event.SwitchSmsLoginEvent;
import com.pelmevex.app70702.event.UserInfoEvent;
import com.pelmevex.app70702.event.webview.login.ThirdLoginEvent;
import com.pelmevex.app70702.entity.UserDataEntity;
import com.pelmevex.app70702.entity.UsersEntity;
import com.pelmevex.app70702.entity.login.UserLoginEntity;
import com.pelmevex.app70702.js.system.SystemCookieUtil;
import com.pelmevex.app70702.util.ActivityUtil;
import com.pelmevex.app70702.util.LogUtil;
import com.pelmevex.app70702.util.StringUtil;
import com.pelmevex.app70702.util.ThirdLoginHelper;
import com.pelmevex.app70702.util.LoginRecordUtil;
import com.cyrofen.base.util.CacheUtil;
import com.pelmevex.app70702.util.ConfigUtil;
import com.pelmevex.app70702.util.UserUtil;
import com.pelmevex.app70702.wedgit.ClearableEditText;
import com.pelmevex.app70702.wedgit.TipDialog;
import com.dd.processbutton.iml.ActionProcessButton;
import com.greendao.UserLoginEntityDao;
import com.squareup.okhttp.v;

import java.util.List;

import org.greenrobot.greendao.c.g;

public class PasswordLoginFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.username)
    ClearableEditText username;
    @BindView(R.id.password)
    ClearableEditText password;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.btn_login)
    ActionProcessButton btnLogin;
    @BindView(R.id.rl_thirdlogin_tip)
    RelativeLayout rl_thirdlogin_tip;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;

    @BindView(R.id.view_right)
    View view_right;
    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.icon_username)
    ImageView icon_username;
    @BindView(R.id.icon_password)
    ImageView icon_password;
    @BindView(R.id.rl_drop)
    RelativeLayout rl_drop;
    @BindView(R.id.image_dropdown)
    ImageView image_dropdown;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.linear_name)
    LinearLayout linear_name;
    /**
     * Host activity, cast from context in initData and finished after a successful login.
     */
    private Activity activity;
    /**
     * Recreated on every native QQ, Weibo or WeChat click, and reset in onResume and onDestroy
     * when present.
     */
    private ThirdLoginHelper thirdLoginHelper;
    /**
     * Used only by requestThirdLogin; requestLogin builds its own local instance.
     */
    private UserRequest<UsersEntity> userRequest;
    /**
     * Spinner shown while a third-party login request runs and dismissed in that request's
     * onAfter.
     */
    private ProgressDialog progressDialog;
    /**
     * False until the first failed password login in this fragment's life. Once true, later
     * failures show the SMS-login prompt instead of a snackbar. Reset only in onDestroy.
     */
    private boolean snackbarShown;
    /**
     * Shown when a web third-party login result arrives and cancelled in onAfter of the follow-up
     * request.
     */
    private Toast loginToast;
    /**
     * Stays null when no login records exist at init, which is why the rl_drop click checks it
     * before use.
     */
    private PopupWindow dropDownWindow;
    /**
     * Reused for the SMS-login suggestion after repeated password failures.
     */
    private TipDialog tipDialog;

    /**
     * Runs the one-time setup: registers for bus events, creates the dialogs and the request
     * object, applies configuration switches to the third-party area, wires listeners and prefills
     * from login records. The bus registration here pairs with the unregister in onDestroy.
     */
    @Override
    protected void initData() {
        MyApplication.getBus().register(this);
        // The host context must be an Activity; the cast throws ClassCastException otherwise.
        activity = (Activity) context;
        tipDialog = new TipDialog(context);
        userRequest = new UserRequest<>();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("授权成功，正在登录...");
        loginToast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
        // Stops the soft keyboard from opening automatically on this screen.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // In ENDLESS mode, setFormState switches the button between progress 1 while a request
        // runs and 0 when idle.
        btnLogin.setMode(ActionProcessButton.Mode.ENDLESS);

        // The find-password link is shown only when the string resource is exactly "true"; any
        // other value hides it.
        if (getResources().getString(R.string.has_find_password).equals("true")) {
            forget.setVisibility(View.VISIBLE);
        } else {
            forget.setVisibility(View.GONE);
        }

        // Each provider button is shown only when its configuration flag is set, and the whole
        // third-party area is hidden when none of the flags are set.
        boolean hasQq = ConfigUtil.getBoolean(R.string.has_qq);
        boolean hasWeixin = ConfigUtil.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ConfigUtil.getBoolean(R.string.has_weibo);
        //如果有第三方登錄
        if (hasQq || hasWeixin || hasWeibo) {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);
            if (hasWeixin) {
                btnWeixin.setVisibility(View.VISIBLE);
            } else {
                btnWeixin.setVisibility(View.GONE);
            }

            if (hasQq) {
                btnQq.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            } else {
                btnQq.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            }

            if (hasWeibo) {
                btnWeibo.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            } else {
                btnWeibo.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            }

            // With WeChat hidden, separators are trimmed further: Weibo alone hides view_right, QQ
            // alone hides view_left, and QQ plus Weibo hides view_left so only view_right sits
            // between them. When WeChat is visible, each separator simply follows its neighbouring
            // button as set above.
            if(btnWeixin.getVisibility() == View.GONE){
                if(btnWeibo.getVisibility() == View.VISIBLE && btnQq.getVisibility() == View.GONE){
                    view_right.setVisibility(View.GONE);
                } else if(btnWeibo.getVisibility() == View.GONE && btnQq.getVisibility() == View.VISIBLE){
                    view_left.setVisibility(View.GONE);
                } else if(btnWeibo.getVisibility() == View.VISIBLE && btnQq.getVisibility() == View.VISIBLE){
                    view_left.setVisibility(View.GONE);
                }
            }
        } else {
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        }
        // Listeners are attached before prefilling, so the text watchers see the prefilled values
        // and switch both field icons to their entered state.
        setListeners();

        // The first record returned by LoginRecordUtil is prefilled, including its decoded
        // password. With no records the drop-down toggle is hidden and dropDownWindow is never
        // built.
        final List<UserLoginEntity> list = LoginRecordUtil.getLoginRecords();
        if (list != null && list.size() > 0) {
            username.setText(list.get(0).getUserName());
            password.setText(list.get(0).getDecodeUserPassword());
            setupDropDown(list);
        } else {
            rl_drop.setVisibility(View.GONE);
        }
    }

    /**
     * Routes all button clicks to onClick and keeps the field icons in step with whether each
     * field is empty.
     */
    private void setListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rl_drop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        regist.setOnClickListener(this);
        forget.setOnClickListener(this);
        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: deleting the last character leaves an empty string and restores the
                // normal icon; typing one character switches back to the entered icon.
                if (StringUtil.isEmpty(editable.toString())) {
                    icon_username.setBackgroundResource(R.mipmap.icon_regist_username_normal);
                } else {
                    icon_username.setBackgroundResource(R.mipmap.icon_regist_username_entered);
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    icon_password.setBackgroundResource(R.mipmap.icon_regist_pwd_normal);
                } else {
                    icon_password.setBackgroundResource(R.mipmap.icon_regist_pwd_entered);
                }
            }
        });

        // Clearing the user name also clears the password, so a prefilled password is not left
        // behind under a name the user has removed.
        username.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                username.setText("");
                password.setText("");
            }
        });
        password.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                password.setText("");
            }
        });
    }

    /**
     * Builds the popup of saved accounts over the same list object passed in, so deletions from
     * the dialog change the list the adapter shows. Selecting an item fills both fields from that
     * record and closes the popup.
     */
    private void setupDropDown(final List<UserLoginEntity> list) {
        final LoginDropDownAdapter dropDownAdapter = new LoginDropDownAdapter(context, list);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_loginlist, null);
        ListView id_list = (ListView) inflate.findViewById(R.id.id_list_dir);
        id_list.setAdapter(dropDownAdapter);

        dropDownAdapter.setOnItemClickListener(new LoginDropDownAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                username.setText(list.get(position).getUserName());
                password.setText(list.get(position).getDecodeUserPassword());
                dropDownWindow.dismiss();
            }
        });
        dropDownAdapter.setOnItemDeleteListener(new LoginDropDownAdapter.OnItemDeleteListener() {
            @Override
            public void onClick(final int position) {
                // Deletion first asks for confirmation naming the account; choosing cancel only
                // closes the popup.
                new AlertDialog.Builder(context, R.style.PostOperateDialogTheme)
                        .setTitle("删除")
                        .setMessage("是否确定删除账号" + list.get(position).getUserName() + "?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by uid in the database, then removes the same position
                                // from the in-memory list and refreshes the adapter. When the last
                                // entry goes, the drop-down toggle is hidden. Text already in the
                                // fields is left unchanged.
                                LoginRecordUtil.deleteLoginRecord(list.get(position).getUid());
                                list.remove(position);
                                dropDownAdapter.notifyDataSetChanged();
                                dropDownWindow.dismiss();
                                if (list.size() == 0) {
                                    rl_drop.setVisibility(View.GONE);
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dropDownWindow.dismiss();
                            }
                        })
                        .create().show();
            }
        });
        // Focusable popup spanning the parent width. The transparent background drawable is set
        // together with outside touch, so a tap outside the popup dismisses it.
        dropDownWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dropDownWindow.setTouchable(true);
        dropDownWindow.setOutsideTouchable(true);
        dropDownWindow.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // Every dismissal, whether by selection, delete, cancel or outside tap, resets the arrow
        // to the expand icon that the rl_drop click swaps for the collapse icon.
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                image_dropdown.setImageResource(R.mipmap.icon_topic_expand);
            }
        });
    }


    /**
     * Single click dispatcher for the views registered in setListeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qq:
                //判断有没有配置相应第三方网页登录功能
                if (getString(R.string.qq_web).equals("true")) {
                    String web_url = context.getString(R.string.qq_web_url);
                    //标记第三方登录的来源是在登录页面
                    Bundle bundle = new Bundle();
                    bundle.putString("CAMERA_USE_MODE", "from_login");
                    ActivityUtil.openWebView(context, web_url, bundle);
                } else {
                    String support_sso_qq = getString(R.string.support_sso_qq);
                    thirdLoginHelper = new ThirdLoginHelper(QQ.NAME, context, !(Boolean.valueOf(support_sso_qq)), activity);
                    thirdLoginHelper.login();
                }
                break;
            case R.id.regist:
                startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
                break;
            // Same web-or-native choice as QQ, driven by the weibo flags.
            case R.id.btn_weibo:
                //判断有没有配置相应第三方网页登录功能
                if (getString(R.string.weibo_web).equals("true")) {
                    String web_url = context.getString(R.string.weibo_web_url);
                    //标记第三方登录的来源是在登录页面
                    Bundle bundle = new Bundle();
                    bundle.putString("CAMERA_USE_MODE", "from_login");
                    ActivityUtil.openWebView(context, web_url, bundle);
                } else {
                    String support_sso_weibo = getString(R.string.support_sso_weibo);
                    thirdLoginHelper = new ThirdLoginHelper(SinaWeibo.NAME, context, !(Boolean.valueOf(support_sso_weibo)), activity);
                    thirdLoginHelper.login();
                }

                break;
            // Validation uses trimmed text, but the request sends the untrimmed field contents. An
            // empty password still records the user name: an existing record gets its password
            // blanked, and nothing is inserted for a new name.
            case R.id.btn_login:
                String userName = username.getText().toString().trim();
                String password1 = password.getText().toString().trim();
                if (StringUtil.isEmpty(userName)) {
                    Toast.makeText(context, "用户名不能为空！", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(password1)) {
                    saveLoginRecord(userName, "");
                    Toast.makeText(context, "密码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    // Locks the form before the request. requestLogin unlocks it on error or on a
                    // non-zero ret, while success finishes the activity instead.
                    setFormState(false);
                    requestLogin(username.getText().toString(), password.getText().toString());
                }
                break;
            // Same web-or-native choice as QQ, driven by the weixin flags. Native WeChat login
            // additionally needs the WeChat package installed; without it a reminder toast is
            // shown and the method returns early.
            case R.id.btn_weixin:
                //判断有没有配置相应第三方网页登录功能
                if (getString(R.string.weixin_web).equals("true")) {
                    String web_url = context.getString(R.string.weixin_web_url);
                    //标记第三方登录的来源是在登录页面
                    Bundle bundle = new Bundle();
                    bundle.putString("CAMERA_USE_MODE", "from_login");
                    ActivityUtil.openWebView(context, web_url, bundle);
                } else {
                    if (!ConfigUtil.isAppInstalled(context, context.getString(R.string.wechat_package_name))) {
                        Toast.makeText(context, "" + context.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String support_sso_weixin = getString(R.string.support_sso_weixin);
                    thirdLoginHelper = new ThirdLoginHelper(Wechat.NAME, context, !(Boolean.valueOf(support_sso_weixin)), activity);
                    thirdLoginHelper.login();
                }
                break;
            // Opens the configured find-password page, passing its URL both as the url argument
            // and inside the bundle, together with type_find_password.
            case R.id.forget:
                Bundle bundle = new Bundle();
                bundle.putString("url", getResources().getString(R.string.find_password_url));
                bundle.putBoolean("type_find_password", true);
                ActivityUtil.openWebView(context, getResources().getString(R.string.find_password_url), bundle);
                break;
            // Toggles the saved-accounts popup below the user name row. It does nothing when no
            // records existed at init.
            case R.id.rl_drop:
                LogUtil.d("linear_dropdown", "linear_dropdown");
                if (dropDownWindow != null) {
                    if (!dropDownWindow.isShowing()) {
                        dropDownWindow.showAsDropDown(linear_name);
                        image_dropdown.setImageResource(R.mipmap.icon_topic_collapse);
                    } else {
                        dropDownWindow.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Sends the password login and hands any response to handleUser. A transport error unlocks the
     * form and blanks the stored password for this name, just as a failed ret does.
     */
    private void requestLogin(final String userName, final String password) {
        UserRequest<UsersEntity> userRequest = new UserRequest<>();
        userRequest.login(userName, password, new ResultCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity usersEntity) {
                handleUser(usersEntity);
            }

            @Override
            public void onError(v request, Exception e, int id) {
                setFormState(true);
                saveLoginRecord(userName, "");
                Log.d("QfResultCallback", "onerror");
            }

            @Override
            public void onBefore(v request) {
                super.onBefore(request);
                Log.d("QfResultCallback", "before");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                Log.d("QfResultCallback", "after");
            }

            // Waits 1000 ms before acting on the response, so the locked form and its progress
            // stay for at least a second. It then branches on ret: 0 means success and any other
            // value means failure.
            public void handleUser(final UsersEntity entity) {
                super.onSuccess(entity);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (entity.getRet() == 0) {

                                // The old session state (logout, cookies, parent forum list,
                                // cache) is cleared before the new user data is saved.
                                UserUtil.getInstance().logout();
                                SystemCookieUtil.removeCookie(context);
                                MyApplication.getInstance().getParentForumsList().clear();
                                CacheUtil.getInstance().clearCache();

                                UserDataEntity data = entity.getData();
                                DatabaseManager.getUserDataManager().saveUserData(data);


                                // Subscribers receive the has_received value of the newly
                                // logged-in user through UserInfoEvent.
                                UserInfoEvent userInfoEvent = new UserInfoEvent();
                                userInfoEvent.setHasReceived(entity.getData().getHas_received());
                                MyApplication.getBus().post(userInfoEvent);

                                // The real password is stored only after a successful login; then
                                // the host activity closes.
                                saveLoginRecord(userName, password);
                                activity.finish();
                            } else {
                                // The first failure shows a centred long snackbar with the server
                                // text. Later failures show a dialog whose confirm button posts
                                // SwitchSmsLoginEvent and whose cancel button only closes it.
                                // Example: two wrong passwords in a row give the snackbar, then
                                // the dialog.
                                if (snackbarShown) {
                                    tipDialog.showInfo("登录失败，尝试短信快捷登录\n" + entity.getText(), "确定", "取消");
                                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                        }
                                    });
                                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MyApplication.getBus().post(new SwitchSmsLoginEvent());
                                            tipDialog.dismiss();
                                        }
                                    });

                                } else {
                                    Snackbar snackbar = Snackbar.a(btnLogin, "" + entity.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.e();
                                    snackbarShown = true;
                                }
                                // Both failure variants unlock the form and blank any stored
                                // password for this name.
                                setFormState(true);

                                saveLoginRecord(userName, "");
                            }
                        } catch (Exception e) {
                            // Exceptions raised while handling the response are printed and
                            // otherwise ignored.
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Writes the login record on a new thread for each call, so the caller does not wait on the
     * database. With no record for the name, a non-empty password inserts a new entry stamped with
     * the current time, and then every record from index 5 on is deleted, keeping five. With an
     * existing record, its password (possibly empty) and time are updated. Example: a sixth new
     * account makes six records, and the one at index 5 is removed.
     */
    public void saveLoginRecord(final String userName, final String password) {
        new Thread() {
            @Override
            public void run() {
                // userLogin comes from the query builder filtered on the UserName property against
                // userName; a null result selects the insert branch.
                g<UserLoginEntity> eg = DatabaseManager.getUserLoginManager().getUserLoginQueryBuilder();
                UserLoginEntity userLogin = eg.a(UserLoginEntityDao.Properties.UserName.a(userName)).d();
                if (userLogin == null) {
                    if (!password.equals("")) {
                        UserLoginEntity userLoginEntity = new UserLoginEntity();
                        userLoginEntity.setUserName(userName);
                        userLoginEntity.setUserPassword(password);
                        userLoginEntity.setLoginTime(System.currentTimeMillis());
                        DatabaseManager.getUserLoginManager().insertUserLogin(userLoginEntity);
                        List<UserLoginEntity> records = LoginRecordUtil.getLoginRecords();
                        for (int i = 0; i < records.size(); i++) {
                            if (i >= 5) {
                                DatabaseManager.getUserLoginManager().deleteUserLogin(records.get(i));
                            }
                        }
                    }
                } else {
                    // insertUserLogin is also used to write back the changed existing record.
                    userLogin.setUserPassword(password);
                    userLogin.setLoginTime(System.currentTimeMillis());
                    DatabaseManager.getUserLoginManager().insertUserLogin(userLogin);
                }
            }
        }.start();

    }

    /**
     * 第三方登录webview事件监听
     */
    public void onEvent(ThirdLoginEvent event) {
        // Only results whose source is from_login are handled, the same value this fragment puts
        // under CAMERA_USE_MODE when it opens a web login. Results from anywhere else are ignored.
        if ("from_login".equals(event.getFrom())) {
            final String type = event.getType();
            final String openId = event.getOpenId();
            final String unionId = event.getUnionId();
            final String username = event.getUsername();

            LogUtil.d("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openId + "; unionId: " + unionId + "; username: " + username);
            // The toast stays up until the follow-up request's onAfter cancels it.
            loginToast.show();
            requestThirdLogin(type, openId, unionId, username);
        }
    }

    /**
     * 第三方登录回来之后向服务器请求后台数据
     */
    private void requestThirdLogin(final String type, final String openId, final String unionId, final String username) {
        // Uses the shared userRequest field. Locking the form and showing the progress dialog
        // happen in onBefore, and undoing both happens in onAfter, so onError only logs.
        userRequest.thirdLogin(openId, type, unionId, new ResultCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity usersEntity) {
                handleUser(usersEntity);
            }

            @Override
            public void onError(v request, Exception e, int id) {
                LogUtil.d("thirdLogin", "requestError");
            }

            @Override
            public void onBefore(v request) {
                super.onBefore(request);
                setFormState(false);
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LogUtil.d("requestThirdLogin", "onAfter");
                try {
                    setFormState(true);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    loginToast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On ret 0 the old session is cleared, without the cookie removal the password path
            // does, the new data is saved, and the activity is finished before UserInfoEvent is
            // posted. For 1008 the openId, type, username and unionId are forwarded as extras to
            // ThirdLoginBindPhoneActivity, with the server text shown as a toast. Any other code
            // does nothing beyond what onAfter does.
            public void handleUser(UsersEntity entity) {
                super.onSuccess(entity);
                try {
                    if (entity.getRet() == 0) {

                        UserUtil.getInstance().logout();
                        MyApplication.getInstance().getParentForumsList().clear();
                        CacheUtil.getInstance().clearCache();

                        UserDataEntity data = entity.getData();
                        DatabaseManager.getUserDataManager().saveUserData(data);
                        activity.finish();


                        UserInfoEvent userInfoEvent = new UserInfoEvent();
                        userInfoEvent.setHasReceived(data.getHas_received());
                        MyApplication.getBus().post(userInfoEvent);
                    } else if (entity.getRet() == 1008) { //第三方登录还没绑定手机号码的
                        Activity activity = (Activity) context;
                        Intent intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                        intent.putExtra("third_login_open_id", openId);
                        intent.putExtra("third_login_type", type);
                        intent.putExtra("third_login_username", username);
                        intent.putExtra("third_login_unionId", unionId);
                        Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the gravity of the TextView with id snackbar_text found under the snackbar;
     * Gravity.CENTER centres the failure message.
     */
    private void setSnackbarGravity(Snackbar snackbar, int gravity) {
        ((TextView) snackbar.d().findViewById(R.id.snackbar_text)).setGravity(gravity);
    }

    /**
     * Locks or unlocks the inputs and third-party buttons together. The login button is not
     * disabled here; it only switches progress between 1 while running and 0 when idle. Exceptions
     * are printed and swallowed.
     */
    private void setFormState(boolean enable) {
        try {
            if (enable) {
                btnLogin.setProgress(0);
                username.setEnabled(true);
                password.setEnabled(true);
                regist.setEnabled(true);
                forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                btnLogin.setProgress(1);
                username.setEnabled(false);
                password.setEnabled(false);
                regist.setEnabled(false);
                forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout resource holding all the views bound by the fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    /**
     * Clears the failure flag, stops receiving ThirdLoginEvent by unregistering from the bus, and
     * resets the native login helper if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        snackbarShown = false;
        MyApplication.getBus().unregister(this);
        if (thirdLoginHelper != null) {
            thirdLoginHelper.reset();
        }
    }

    /**
     * Resets any native login helper each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (thirdLoginHelper != null) {
            thirdLoginHelper.reset();
        }
    }

}
