/*
 * Decides on start whether to show the login forms at all, then hosts them in one container. init
 * reads the extras and closes at once when check_login holds and a user is signed in. Otherwise it
 * inflates activity_login and, on a fresh start only, adds the first form with a copy of the
 * extras as its arguments. The static helpers read the skin's login style and fetch the chat
 * account after a login. That account is stored only while the user who logged in is still the
 * current one.
 */
package com.pelmevex.app70702.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.GetEasemobService;
import com.pelmevex.app70702.base.BaseFragment;
import com.pelmevex.app70702.fragment.LoginFragment;
import com.pelmevex.app70702.fragment.LoginWxFragment;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.AppFeatureUtils;

import retrofit2.Call;
import user.UserManager;

/**
 * The login screen: every "log in first" path of the app opens it (LoginActivity.class, or
 * ActivityNavigator.startLoginActivity / openLoginPage). Callers put "check_login" (true, the
 * default: a user who is signed in already has nothing to do here and the screen closes; false:
 * show the forms anyway, e.g. the account manager's "add account"), "isPwd" (open on the
 * account-password form; the SMS login screen's "password login" link), "fill_account" (the
 * password form fills in the last remembered account) and "PERSON_HOME" (opened from a profile
 * page). The first commit lacks this screen; its forms are the first commit's login fragments:
 * LoginWxFragment (WeChat login) is the first form when the site has WeChat login (R.string.has_weixin)
 * and isPwd is not set, else LoginFragment (account and password). The launch extras are the
 * fragments' arguments, with BaseFragment's container id, so the forms open each other in this
 * screen (BaseFragment.startFragment: the WeChat form's "more" opens the password form, the password
 * form's phone-number link the one-click form; back returns to the form before). The forms close the
 * screen through finishActivity() once the user is signed in. The statics are what the login
 * fragments and the sign-up screens call.
 */
public class LoginActivity extends BaseActivity {
    /**
     * When the extras are missing these default to checkLogin true, isPwd false, fillAccount true
     * and personHome 0.
     */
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
        // Returning right after finish() skips setContentView, so nothing is inflated for a screen
        // that is closing.
        if (checkLogin && UserManager.getInstance().isLogin()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        // Skipped when the activity is recreated: the fragment manager restores the forms that
        // were shown, and adding one again would stack a second form over the restored one.
        if (savedInstanceState == null) {
            // Copies the extras so the puts below leave the Intent unchanged; with no extras, an
            // empty Bundle still receives the two keys.
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            // Put back explicitly so the form sees the defaulted true even when the caller did not
            // pass fill_account.
            args.putBoolean("fill_account", fillAccount);
            args.putInt("fragmentation_arg_container", R.id.fl_login_container);
            // With isPwd false and the has_weixin feature on, the WeChat form comes first. With
            // isPwd true the password form comes first even on a site with WeChat login.
            BaseFragment first = !isPwd && AppFeatureUtils.hasFeature(R.string.has_weixin)
                    ? LoginWxFragment.newInstance(args) : LoginFragment.newInstance(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_login_container, first, first.getClass().getName())
                    .commit();
        }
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
            // Any exception along this chain, e.g. a missing settings object, gives "" just like
            // an absent style.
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
                        // The uid check drops a reply that arrives after a logout or a switch to
                        // another account; an empty account is never stored.
                        if (user == null || user.getUser_id() != uid || TextUtils.isEmpty(entity.getData())) {
                            return;
                        }
                        user.setIm_account(entity.getData());
                        UserManager.getInstance().updateUserInfo(user);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        // Non-success replies and transport failures both end here; only showError
                        // decides whether the user is told.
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
        // Uses the application context, so no activity needs to be alive when the reply arrives;
        // nothing is shown if that context is not available.
        if (showError && ActivityUtil.getApplicationContext() != null) {
            Toast.makeText(ActivityUtil.getApplicationContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
