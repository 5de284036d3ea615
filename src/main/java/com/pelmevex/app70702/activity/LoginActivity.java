package com.pelmevex.app70702.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.GetEasemobService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.ActivityUtil;

import retrofit2.Call;
import user.UserManager;

/**
 * The login screen: every "log in first" path of the app opens it (LoginActivity.class, or
 * ActivityNavigator.startLoginActivity / openLoginPage). Callers put "check_login" (false: the
 * caller already knows the user is signed out), "isPwd" (open on the password form),
 * "fill_account" and "PERSON_HOME" (opened from a profile page). Its forms are the login
 * fragments of the first commit (fragment/LoginFragment, LoginWxFragment,
 * login/PasswordLoginFragment), which wait for other screens and are not hosted yet: the first
 * commit lacks this screen, so for now it is a minimal screen under the name its callers start.
 * The statics are what the login fragments and the sign-up screens call.
 */
public class LoginActivity extends BaseActivity {
    public boolean checkLogin;
    public boolean isPwd;
    public boolean fillAccount;
    public int personHome;

    @Override
    protected void init(Bundle savedInstanceState) {
        checkLogin = getIntent().getBooleanExtra("check_login", true);
        isPwd = getIntent().getBooleanExtra("isPwd", false);
        fillAccount = getIntent().getBooleanExtra("fill_account", true);
        personHome = getIntent().getIntExtra("PERSON_HOME", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_login_activity);
        setContentView(title);
    }

    /** Closes the login screen once a login fragment has signed the user in. */
    public void finishActivity() {
        finish();
    }

    /**
     * The login screens' style from the site's skin settings: "1" is the layout without background
     * art (dark status bar icons); "" when the settings name none.
     */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            return login == null || login.getStyle() == null ? "" : login.getStyle();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * After a login: asks the server for the chat (IM) account of the user and keeps it with the
     * signed-in user (uid), unless another user has signed in meanwhile. showError: tell the user
     * when the account could not be had.
     */
    public static void getImAccount(final boolean showError, final int uid) {
        RetrofitUtils.getInstance().creatBaseApi(GetEasemobService.class).getEasemob()
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
                        if (user == null || user.getUser_id() != uid || TextUtils.isEmpty(entity.getData())) {
                            return;
                        }
                        user.setIm_account(entity.getData());
                        UserManager.getInstance().updateUserInfo(user);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        tell(showError);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        tell(showError);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private static void tell(boolean showError) {
        if (showError && ActivityUtil.getApplicationContext() != null) {
            Toast.makeText(ActivityUtil.getApplicationContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
