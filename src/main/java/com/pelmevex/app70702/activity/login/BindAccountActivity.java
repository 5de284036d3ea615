/*
 * Lets a user who signed in through a third party link that identity to an existing username and
 * password account, then log in with it. init waits for base settings if needed, then reinitViews
 * reads the third-party identity from the launching Intent and wires the form, whose login button
 * is enabled only while both fields hold text. A click runs attemptBind, which checks the input
 * and calls bindAccountWithCredentials. When that request returns ret 0, requestThirdPartyLogin
 * sends the identity, stores the returned user and closes the screen. The identity fields,
 * progress dialog and reused toast are shared across these steps, and setFormEnabled locks the
 * form while a request is in flight.
 */
package com.pelmevex.app70702.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.LoginModeUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import com.pelmevex.app70702.apiservice.LoginService;

import config.AppConfig;
import config.BaseSettingListener;

import api.ApiClient;
import com.cyrofen.base.entity.event.LoginEvent;
import retrofit2.Call;
import util.DialogFactory;
import user.UserManager;
import com.pelmevex.app70702.util.LoginManager;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.v_edit_username)
    View v_edit_username;
    @BindView(R.id.v_edit_password)
    View v_edit_password;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public boolean bindAllowed = true;

    /**
     * These hold the third-party identity and are filled from Intent extras in initView. The ""
     * starting values are replaced there, and getStringExtra yields null for any extra that is
     * missing.
     */
    public String openId = "";
    public String thirdPartyType = "";
    public String unionId = "";
    public String thirdPartyUsername = "";
    public String nickname = "";

    public ProgressDialog progressDialog;
    /**
     * Created once in init with the bind-success text, so requestThirdPartyLogin can show it and
     * the login callback's onAfter can cancel the same instance.
     */
    public Toast toast;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        // A slide-back gesture only dismisses the progress dialog while it is showing. The
        // activity finishes on a slide only when no dialog is up.
        setSlideBack(new SwipePanel.SlideListener() {
            @Override
            public void onSlide(SwipePanel swipePanel, int state) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                } else {
                    BindAccountActivity.this.finish();
                }
            }
        });
        // Must follow setContentView and precede any use of the injected views, such as toolbar
        // just below.
        ButterKnife.bind(this);

        toolbar.setContentInsetsAbsolute(0, 0);
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        toast = Toast.makeText(BindAccountActivity.this, "绑定成功", Toast.LENGTH_SHORT);

        // Views that depend on base settings, such as forget-password visibility and username
        // field mode, are set up only once those settings exist. Until the request answers, a
        // loading view covers the screen.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            reinitViews();
        } else {
            mLoadingView.setLoading(true);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    // reinitViews runs whether isSuccess is true or false, so the form is wired
                    // once the request answers either way.
                    mLoadingView.hide();
                    reinitViews();
                }
            });
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        // Back finishes at once, without the dialog check that the slide gesture makes.
        finish();
    }

    @Override
    public void onClick(View view) {
        // tv_forget arrives here only if initView registered it, which it does only when
        // forgotten-password recovery is enabled.
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.tv_forget:
                LoginModeUtil.openForgetPwd(mContext);
                break;
            case R.id.btn_login:
                attemptBind();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void reinitViews() {
        // updateUsernameHint runs second, so its hint replaces the one initView sets when the
        // username field mode is above zero.
        initView();
        updateUsernameHint();
    }

    private void initView() {
        if (LoginModeUtil.isForgetPwdEnabled(mContext)) {
            tv_forget.setVisibility(View.VISIBLE);
            tv_forget.setOnClickListener(this);
        } else {
            tv_forget.setVisibility(View.GONE);
        }
        // 获取第三方绑定类型
        openId = getIntent().getStringExtra("third_login_open_id");
        thirdPartyType = getIntent().getStringExtra("third_login_type");
        unionId = getIntent().getStringExtra("third_login_unionId");
        thirdPartyUsername = getIntent().getStringExtra("third_login_username");
        nickname = getIntent().getStringExtra("third_login_nickname");

        if (AppConfig.getInstance().getUsernameFieldMode() > 0) {
            edit_username.setHint("请输用户名");
        }

        Logger.e("BindAccountActivity", "initView===>>>mUnionId: " + unionId + "\nthirdLoginNickname===>" + nickname);

        initListener();
    }

    private void initListener() {
        btn_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // Sets the starting state before any text is typed; with both fields empty the button
        // starts disabled.
        updateLoginButtonState();
        // Focus only recolors the divider view under the field, between the selected and
        // unselected colors.
        edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked after every edit, so the button follows the current contents of both
                // fields.
                updateLoginButtonState();
            }
        });
        edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
    }

    private void updateLoginButtonState() {
        // Example: username "tom" with an empty password disables the button. A single space as
        // the password enables it, because the text is not trimmed here; attemptBind trims it and
        // then rejects it.
        if (TextUtils.isEmpty(edit_username.getText()) || TextUtils.isEmpty(edit_password.getText())) {
            btn_login.setEnabled(false);
            btn_login.setClickable(false);
        } else {
            btn_login.setEnabled(true);
            btn_login.setClickable(true);
        }
    }

    /**
     * 绑定账号
     */
    public final void attemptBind() {
        // Store values at the time of the login attempt.
        String userName = edit_username.getText().toString().trim();
        // Both values are trimmed, so input made only of spaces fails the empty checks below.
        String password = edit_password.getText().toString().trim();

        // 用户名不能为空
        if (StringUtils.isEmpty(userName)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // 密码不能为空
        if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty unionId is overwritten with null in the field itself, so this request and the
        // later requestThirdPartyLogin both send null instead of an empty string.
        if (StringUtils.isEmpty(unionId)) {
            unionId = null;
        }

        bindAccountWithCredentials(thirdPartyType, openId, unionId, nickname, "" + userName, "" + password);
    }

    /**
     * 执行绑定账号操作
     */
    public final void bindAccountWithCredentials(String thirdPartyType, String openId, String unionId, String nickname, String userName, String password) {
        // The form stays disabled and the dialog stays visible until this request's onAfter
        // re-enables and dismisses them.
        setFormEnabled(false);
        progressDialog.setMessage("正在绑定账号");
        progressDialog.show();

        // HashMap accepts null values, so a missing extra or the nulled unionId is stored as a
        // null entry.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickname);
        params.put("username", userName);
        params.put("password", password);
        ApiClient.getInstance().create(LoginService.class)
                .bindaccount(params)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        setFormEnabled(true);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<String> r) {
                        // Only ret 0 moves on to the login step.
                        if (r.getRet() == 0) {
                            // 绑定成功
                            requestThirdPartyLogin();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> r, int i) {

                    }
                });
    }

    /**
     * 绑定第三方登录
     */
    public final void requestThirdPartyLogin() {
        // The dialog is reused only if it is still showing, with its message swapped to the
        // logging-in text. A dismissed dialog is not reopened.
        setFormEnabled(false);
        toast.show();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage("绑定账号成功，正在登录");
            progressDialog.show();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        // The nickname parameter here takes thirdPartyUsername, while the bind request sent the
        // nickname extra.
        params.put("nickname", thirdPartyUsername);
        ApiClient.getInstance().create(LoginService.class)
                .thirdlogin(params)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onAfter() {
                        setFormEnabled(true);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Cancels the bind-success toast once the login request finishes.
                        if (toast != null) {
                            toast.cancel();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> r) {
                        if (r.getRet() == 0) {
                            UserDataEntity userDataEntity = r.getData();
                            // Both listener outcomes below run the same steps, so the user is
                            // logged in whether the remote check succeeds or fails.
                            if (UserManager.getInstance().needRemoteCheck()) {
                                LoginManager.checkRemoteLogin(new LoginManager.LoginResultListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        // Order: link the identity, record the third-party login,
                                        // save the user, fetch the IM account, dismiss the dialog,
                                        // post LoginEvent on the app bus, and close last.
                                        LoginManager.bindThirdParty(userDataEntity, thirdPartyType, openId, unionId);
                                        LoginManager.saveThirdPartyLoginInfo(thirdPartyType, userDataEntity.getUser_id());
                                        LoginManager.saveUserInfo(userDataEntity);

                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());

                                        progressDialog.dismiss();
                                        MyApplication.getBus().post(new LoginEvent());
                                        finishActivity();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LoginManager.bindThirdParty(userDataEntity, thirdPartyType, openId, unionId);
                                        LoginManager.saveThirdPartyLoginInfo(thirdPartyType, userDataEntity.getUser_id());
                                        LoginManager.saveUserInfo(userDataEntity);

                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());

                                        progressDialog.dismiss();
                                        MyApplication.getBus().post(new LoginEvent());
                                        finishActivity();
                                    }
                                });
                            } else {
                                LoginManager.bindThirdParty(userDataEntity, thirdPartyType, openId, unionId);
                                LoginManager.saveThirdPartyLoginInfo(thirdPartyType, userDataEntity.getUser_id());
                                LoginManager.saveUserInfo(userDataEntity);

                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());

                                progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginEvent());
                                finishActivity();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                        // Any request failure shows the generic request-failed string as a toast;
                        // onAfter re-enables the form.
                        String def = mContext.getString(R.string.http_request_failed);
                        Toast.makeText(BindAccountActivity.this, "" + def, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> r, int ret) {

                    }
                });
    }

    private void finishActivity() {

        // Starting the main tab screen first keeps a screen open when ActivityUtil reports this as
        // the last activity.
        if (ActivityUtil.isLastActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    /**
     * 设置表单可用状态
     */
    public final void setFormEnabled(boolean enabled) {
        // Locks or unlocks all four inputs together around each request.
        edit_username.setEnabled(enabled);
        edit_password.setEnabled(enabled);
        btn_login.setEnabled(enabled);
        tv_forget.setEnabled(enabled);
    }

    public final void updateUsernameHint() {
        // Builds the hint from a fixed prefix plus the verify_phone string resource.
        edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }

}
