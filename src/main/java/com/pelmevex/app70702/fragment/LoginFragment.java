/*
 * Runs the account-and-password login screen and hands third-party authorisation results to the
 * server, inside a host activity that is usually LoginActivity. init waits for AppConfig's base
 * setting, then initViews reads the arguments, builds the progress dialogs, shows only the enabled
 * third-party buttons and pre-fills the newest saved account, while text watchers keep the login
 * button clickable only when both fields hold text. attemptLogin validates the fields, detours
 * through a privacy confirmation when required, disables the inputs and calls requestLogin, whose
 * callbacks save the user and leave through jumpAfterLogin or re-enable the inputs. Third-party
 * results arrive as Webview_ThirdWebLoginEvent on the application bus, which initViews registers
 * for and onDestroy unregisters, and go on to requestThirdPartyLogin.
 */
package com.pelmevex.app70702.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app70702.activity.login.LoginSmsActivity;
import com.pelmevex.app70702.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app70702.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app70702.js.system.SystemCookieUtil;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.AgreementTextUtils;
import com.pelmevex.app70702.util.LoginBackgroundLoader;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.util.ThirdPartyLoginUtil;
import com.pelmevex.app70702.wedgit.ClearableEditText;
import com.pelmevex.app70702.wedgit.TextConfirmDialog;
import com.pelmevex.app70702.wedgit.WarningView;
import com.pelmevex.app70702.wedgit.dialog.CommonDialog;
import com.pelmevex.app70702.wedgit.dialog.PrivacyConfirmDialog;
import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.app70702.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.pelmevex.app70702.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.LoginModeUtil;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.AppFeatureUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import api.ApiClient;
import config.AppConfig;
import config.BaseSettingCallback;
import device.BlackBoxHelper;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import notify.UserDeleteEvent;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app70702.apiservice.LoginService;
import retrofit2.Call;
import stats.StatsReporter;
import user.UserManager;
import util.DialogFactory;
import util.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound to R.id.con; it is shown or hidden together with llThird, depending on whether any
     * third-party login feature is enabled.
     */
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    /**
     * Stays null until showAccountDropDown runs, which happens only when saved accounts exist; the
     * rl_drop click branch checks for null, so the arrow does nothing without saved accounts.
     */
    public PopupWindow dropDownWindow;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    /**
     * Created on the first call to showLoginFailDialog and reused later, with its button listeners
     * set again on every call.
     */
    public TextConfirmDialog tipDialog;
    /**
     * Built in setupLoginViews and shown only by requestThirdPartyLogin, which checks for null
     * first.
     */
    public ProgressDialog authProgressDialog;
    /**
     * Assigned in setupLoginViews, which initViews reaches only when the fragment has arguments;
     * doLogin shows it and every requestLogin outcome dismisses it.
     */
    public ProgressDialog loginProgressDialog;
    /**
     * Created on the first handled Webview_ThirdWebLoginEvent and reused; the third-party
     * request's onAfter cancels it once the server call finishes.
     */
    public Toast toast;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    /**
     * Looked up only for login style "1", and the focus listeners that recolour it are installed
     * only for that same style.
     */
    public View userNameLine;
    public View passwordLine;
    /**
     * Set as a side effect of getLayoutID, before the view exists; onClick and the drop-down
     * dismiss listener read it to pick icons, while initViews uses its own local copy.
     */
    public String loginStyle;

    public MessageDialog dialogHelper;

    /**
     * Makes the first unhandled password-login failure show a snackbar and every later one show
     * the dialog that offers SMS login.
     */
    public boolean errorShown = false;
    /**
     * Read from the "fill_account" argument (default true); when false, setupLoginViews still
     * builds the account drop-down but leaves both fields empty.
     */
    public boolean fillAccount = true;
    /**
     * Read from the "canStPrivacy" argument (default true there), but stays false when no
     * arguments were given; when true, logins are routed through loginByPlatform until the
     * checkbox is ticked.
     */
    public boolean privacyRequired = false;
    /**
     * Flipped only by the privacy checkbox click; initViews always starts the icon in the
     * unchecked state to match this false default.
     */
    public boolean privacyChecked = false;

    /**
     * Looks at the raw, untrimmed field text; attemptLogin checks the trimmed text again, so the
     * button being clickable does not mean validation will pass.
     */
    private void refreshLoginButtonState() {
        String name = etUserName.getText().toString();
        String pwd = etPassword.getText().toString();
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * Picks the layout from the host's login style, "1" selecting the layout without background,
     * and stores the style in loginStyle for the click and dismiss handlers that run later.
     */
    @Override
    public int getLayoutID() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        }
        return R.layout.fragment_login;
    }

    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each third-party branch calls ThirdPartyLoginUtil
        // directly unless the privacy box is required and unticked, in which case it passes its
        // platform key to loginByPlatform.
        int id = v.getId();
        if (id == R.id.btn_login) {
            attemptLogin();
        } else if (id == R.id.rl_drop) {
            Logger.debug("linear_dropdown", "linear_dropdown");
            if (dropDownWindow != null) {
                if (!dropDownWindow.isShowing()) {
                    // Opens the saved-account list under the username field, 15dp lower, and flips
                    // the arrow icon to "up"; the popup's dismiss listener flips it back, so the
                    // arrow follows both this toggle and outside-touch dismissal.
                    dropDownWindow.showAsDropDown(etUserName, 0, DensityUtil.dipToPx(mContext, 15.0f));
                    if ("1".equals(loginStyle)) {
                        imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                    } else {
                        imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                    }
                } else {
                    dropDownWindow.dismiss();
                }
            }
        } else if (id == R.id.rl_finish) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.regist) {
            // Registration opens only when LoginManager.isPrivacyAccepted returns true; otherwise
            // the click has no effect here.
            if (LoginManager.isPrivacyAccepted(mContext)) {
                ActivityNavigator.openRegistration(mContext);
            }
        } else if (id == R.id.forget) {
            LoginModeUtil.openForgetPwd(mContext);
        } else if (id == R.id.btn_qq) {
            if (privacyRequired && !privacyChecked) {
                loginByPlatform("qq");
            } else {
                ThirdPartyLoginUtil.loginQq(mContext, getActivity(), true);
            }
        } else if (id == R.id.btn_weibo) {
            if (privacyRequired && !privacyChecked) {
                loginByPlatform("weibo");
            } else {
                ThirdPartyLoginUtil.loginWeibo(mContext, getActivity(), true);
            }
        } else if (id == R.id.btn_weixin) {
            if (privacyRequired && !privacyChecked) {
                loginByPlatform("wechat");
            } else {
                ThirdPartyLoginUtil.loginWeixin(mContext, getActivity(), true);
            }
        } else if (id == R.id.tv_privacy) {
            ActivityNavigator.openPrivacyPolicy(mContext);

        } else if (id == R.id.tv_service) {
            ActivityNavigator.openServiceProvision(mContext);

        } else if (id == R.id.tv_sms_login) {
            // In phone-login mode this writes comeType "pwd" into this fragment's own argument
            // bundle and passes that same bundle to OneClickLoginFragment; otherwise it opens
            // LoginSmsActivity and closes the host, through LoginActivity.finishActivity when the
            // host is a LoginActivity.
            if (LoginModeUtil.isPhoneLoginMode(mContext)) {
                getArguments().putString("comeType", "pwd");
                OneClickLoginFragment oneClickLoginFragment = OneClickLoginFragment.newInstance(getArguments());
                startFragment(oneClickLoginFragment);
            } else {
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity)getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } else if (id == R.id.iv_select_privacy_login) {
            // Toggles the privacy flag and swaps the icon to match; for styles other than "1" the
            // icon is tinted white, the same way initViews draws the starting icon.
            if (privacyChecked) {
                privacyChecked = false;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                }
            } else {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                }
            }
        }
    }

    /**
     * Builds the views at once when the base setting is already loaded; otherwise shows the
     * loading view, requests the setting and builds the views in the callback whether or not the
     * request succeeded.
     */
    @Override
    public void init() {
        if (AppConfig.getInstance().isBaseSettingReady()) {
            initViews();
        } else {
            // Tapping the failed view leaves the screen through jumpAfterLogin instead of retrying
            // the request.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpAfterLogin();
                }
            });
            mLoadingView.showLoading(false);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSucceeded) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.dismissFailedView();
                    initViews();
                }
            });
        }
    }

    /**
     * Must run exactly once per fragment instance, because it registers on the bus and onDestroy
     * unregisters only once; every field-dependent step after that sits under the arguments check.
     */
    private void initViews() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            userNameLine = (View) viewRoot.findViewById(R.id.v_edit_username);
            passwordLine = (View) viewRoot.findViewById(R.id.v_edit_pwd);
        }
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // setupLoginViews runs before the "username" argument is applied, so a non-empty argument
        // replaces the pre-filled saved account and clears its password; for example, saved
        // "alice" plus argument "bob" leaves "bob" with an empty password.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            privacyRequired = getArguments().getBoolean("canStPrivacy", true);
            if (LoginModeUtil.isPhoneLoginMode(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            setupLoginViews();
            LoginBackgroundLoader.loadLoginBackground(givBg);
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            updateHintAndSmsVisibility();
            // When the privacy box is not required it is hidden, and privacyRequired being false
            // already lets every login skip the confirmation.
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            AgreementTextUtils.textHelper.bind(tvDescPrivacy, tvPrivacy, tvService);
        }
    }

    /**
     * Brings up MainTabActivity only when ActivityUtil reports it alive, then finishes the host
     * only while this fragment is still added; any exception is printed and swallowed, so a
     * failure here leaves the user on the login screen.
     */
    private void jumpAfterLogin() {
        try {
            if (ActivityUtil.isMainTabAlive()) {
                Intent intentMain = new Intent(mContext, MainTabActivity.class);
                startActivity(intentMain);
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the value from BlackBoxHelper for the request's "black_box" field and shows the
     * login spinner before the call; the spinner is dismissed inside requestLogin's callbacks.
     */
    private void doLogin(String username, String password) {
        String bb = BlackBoxHelper.getBlackBox(getContext());
        Logger.debug("LoginFragment", bb);
        loginProgressDialog.show();
        requestLogin(username, password, bb);
    }

    /**
     * Creates the two spinners (authProgressDialog for the third-party flow, loginProgressDialog
     * for password login), keeps the soft keyboard hidden, and shows the forgot-password link only
     * when LoginModeUtil allows it.
     */
    private void setupLoginViews() {
        authProgressDialog = DialogFactory.createProgressDialog(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");
        loginProgressDialog = DialogFactory.createProgressDialog(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (LoginModeUtil.isForgetPwdEnabled(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // Each third-party button follows its own feature flag, and the whole row plus its tip is
        // hidden only when all three flags are off.
        boolean hasQq = AppFeatureUtils.hasFeature(R.string.has_qq);
        boolean hasWeixin = AppFeatureUtils.hasFeature(R.string.has_weixin);
        boolean hasWeibo = AppFeatureUtils.hasFeature(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));
        bindListeners();
        // Runs after bindListeners and before the fields are filled; filling then fires the text
        // watchers, which call the same refresh again.
        refreshLoginButtonState();
        List<UserLoginEntity> loginList = LoginManager.getLoginList();
        // While someone is logged in, the current uid is removed from the saved list so the
        // drop-down shows only other accounts; the loop keeps the last matching index, so at most
        // one entry is removed, e.g. uids [7, 3] with current uid 3 become [7].
        if (UserManager.getInstance().isLogin()) {
            int position = -1;
            for (int i = 0; i < loginList.size(); i++) {
                if (loginList.get(i).getUid() == UserManager.getInstance().getUid()) {
                    position = i;
                }
            }
            if (position >= 0) {
                loginList.remove(position);
            }
        }
        if (loginList != null && loginList.size() > 0) {
            // Index 0 of the saved list is taken as the account to pre-fill; an account flagged by
            // LoginManager.isAccountInvalid gets its name filled but an empty password.
            if (fillAccount) {
                UserLoginEntity recordEntity = loginList.get(0);
                etUserName.setText(recordEntity.getUserName());
                etUserName.setSelection(recordEntity.getUserName().length());
                if (LoginManager.isAccountInvalid(recordEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(recordEntity.getDecodeUserPassword());
                    if (recordEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(recordEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // The same list object goes to the drop-down, so deletions made in the popup change
            // this list directly.
            showAccountDropDown(loginList);
        } else {
            rlDrop.setVisibility(View.GONE);

        }
    }

    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Runs attemptLogin for any editor action id and returns false, so the default handling of
        // that action still runs afterwards.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                attemptLogin();
                return false;
            }
        });
        // Clearing the username also clears the password, so a saved password never stays paired
        // with a different or blank name.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same pairing rule holds when the username is emptied by typing, and the
                // button state is then recomputed from both fields.
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                refreshLoginButtonState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButtonState();
            }
        });
        // The underline recolouring exists only in style "1", the only style for which initViews
        // looked up userNameLine and passwordLine.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        userNameLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        userNameLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * The bundle becomes the fragment's arguments; initViews reads "fill_account", "username" and
     * "canStPrivacy" from it, and the SMS-login branch writes "comeType" into it.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Locks or unlocks the fields, the register and forgot links and the three third-party buttons
     * as one group while a request is running; the login button and the SMS link are not part of
     * this group, and exceptions are only printed.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHintAndSmsVisibility() {
        // Account type 0 gets the standard account hint and any other value gets the hint without
        // phone; the SMS link is made visible in both cases.
        if (AppConfig.getInstance().getAccountType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in a fixed order and stop at the first that fails: empty trimmed username, empty
     * trimmed password, unticked required privacy box (which hands over to loginByPlatform with
     * "account"), then LoginManager.shouldBlockLogin; only after all of them are the inputs locked
     * and the request sent.
     */
    public final void attemptLogin() {

        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (privacyRequired && !privacyChecked) {
            loginByPlatform("account");
        } else if (!LoginManager.shouldBlockLogin(mContext, username)) {
            setInputsEnabled(false);
            // Sends the untrimmed field text, while the checks above used the trimmed text.
            doLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * Builds the saved-account popup over userList itself, so a delete in the adapter and the
     * persisted record stay in step with this list and with setupLoginViews' copy.
     */
    public final void showAccountDropDown(final List<UserLoginEntity> userList) {
        LoginDropDownAdapter dropDownAdapter = new LoginDropDownAdapter(mContext, userList);
        View loginListView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = (ListView) loginListView.findViewById(R.id.id_list_dir);
        listView.setAdapter(dropDownAdapter);
        dropDownAdapter.setItemClickListener(new LoginDropDownAdapter.LoginItemClickListener() {
            @Override
            public void onLoginItemClick(int position) {
                // Picking an entry fills the name and moves the cursor to its end; a password is
                // filled only when LoginManager does not mark the uid invalid, and otherwise a
                // dialog explains why it is empty.
                UserLoginEntity recordEntity = userList.get(position);
                etUserName.setText(recordEntity.getUserName());
                etUserName.setSelection(recordEntity.getUserName().length());
                if (LoginManager.isAccountInvalid(recordEntity.getUid())) {
                    etPassword.setText("");
                    // show tips
                    CommonDialog dialog = CommonDialog.create(mContext);
                    dialog.setTitle("安全提示")
                            .setContent("账号信息已失效，请重新登录")
                            .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content))
                            .setConfirmText("确定")
                            .setConfirmColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(recordEntity.getDecodeUserPassword());
                    if (recordEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(recordEntity.getDecodeUserPassword().length());
                    }
                }
                dropDownWindow.dismiss();
            }
        });
        dropDownAdapter.setDeleteListener(new LoginDropDownAdapter.LoginDeleteListener() {
            @Override
            public void onDeleteClick(final int position) {
                // The name is captured when delete is tapped; at confirm time the fields are
                // cleared only if they still show that name, so another typed account is left
                // alone.
                final String userName = userList.get(position).getUserName();
                final Custom2btnDialog confirmDialog = new Custom2btnDialog(mContext);
                confirmDialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                confirmDialog.getContentView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                confirmDialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // The uid is read from userList before remove(position) runs, because
                        // after removal that index points at the next entry; the event, the
                        // persistent removal and the list update must stay in this order.
                        UserDeleteEvent event = new UserDeleteEvent();
                        event.setUid(userList.get(position).getUid());
                        MyApplication.getBus().post(event);
                        LoginManager.removeLoginRecord(userList.get(position).getUid());
                        userList.remove(position);
                        dropDownAdapter.notifyDataSetChanged();
                        dropDownWindow.dismiss();
                        // With the last saved account gone, the drop-down arrow is hidden, which
                        // matches setupLoginViews hiding it when there is no saved account.
                        if (userList.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        confirmDialog.dismiss();
                    }
                });
            }
        });
        // More than four entries get a fixed 200dp height so the list scrolls inside it, e.g. five
        // accounts give 200dp, while four or fewer wrap their content.
        if (userList.size() > 4) {
            dropDownWindow = new PopupWindow(loginListView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(mContext, 200.0f), true);
        } else {
            dropDownWindow = new PopupWindow(loginListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        dropDownWindow.setTouchable(true);
        dropDownWindow.setOutsideTouchable(true);
        dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
        int color = 0xC6C2C2;
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // This ColorDrawable replaces the BitmapDrawable set just before as the popup's
        // background.
        dropDownWindow.setBackgroundDrawable(colorDrawable);
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }

            }
        });
    }

    /**
     * Posts the password login; the password is sent as Base64 of its default-charset bytes with
     * "encode" set to 1, e.g. "ab" becomes "YWI=", and every outcome either leaves the screen or
     * dismisses the spinner and unlocks the inputs.
     */
    public final void requestLogin(final String username, final String password, String bb) {
        Map<String, Object> param = new HashMap<>();
        param.put("username", username);
        param.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        param.put("black_box", bb);
        param.put("encode", 1);

        ApiClient.getClient().create(LoginService.class).pwdlogin(param).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // The "is_logined" preference is set right away, before the user is saved;
                // everything else waits one second on btnLogin's handler.
                SpUtils.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity data = entity.getData();
                            UserDataSaver.saveUser(mContext, data, "password");
                            StatsReporter.getInstance().reportUserId(data.getUser_id() + "");
                            AppConfig.getInstance().clearUserCache();
                            SystemCookieUtil.removeCookie();
                            // UserManager is checked after saveUser; in all three branches the
                            // same login info, login type, user entity and IM account are stored
                            // before leaving, so a failed IM sync does not block the login.
                            if (UserManager.getInstance().isLogin()) {
                                LoginManager.syncImLogin(new LoginManager.LoginResultListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        LoginManager.saveLoginType(null, data.getUser_id());
                                        // The stored password is the untrimmed value the request
                                        // was made with, not the Base64 form.
                                        LoginManager.saveLoginInfo(data, password);
                                        LoginManager.saveUserEntity(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        jumpAfterLogin();
                                    }

                                    @Override
                                    public void onFailure(String reason) {
                                        LoginManager.saveLoginInfo(data, password);
                                        LoginManager.saveLoginType(null, data.getUser_id());
                                        LoginManager.saveUserEntity(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        jumpAfterLogin();
                                    }
                                });

                            } else {
                                LoginManager.saveLoginInfo(data, password);
                                LoginManager.saveLoginType(null, data.getUser_id());
                                LoginManager.saveUserEntity(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                loginProgressDialog.dismiss();
                                jumpAfterLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int ret) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Return codes 4 and 5 only unlock the inputs and dismiss the spinner,
                            // without showing the server's text.
                            if (entity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else {
                                // Other codes show the server's text: the first failure as a
                                // centred snackbar, e.g. a first wrong password, and every later
                                // one through showLoginFailDialog, since errorShown is never
                                // reset.
                                if (errorShown) {
                                    showLoginFailDialog(entity.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, entity.getText() + "", Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    errorShown = true;
                                }
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int rawResponseCode) {
                // A transport failure unlocks the inputs and dismisses the spinner at once, with
                // no delay and no message.
                setInputsEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Forwards unchanged to requestThirdPartyLogin, so the third argument is sent as the union id
     * and the fourth as the nickname.
     */
    public final void startThirdPartyLogin(final String loginType, final String openid,
                                      final String uId, final String etUserName) {
        requestThirdPartyLogin(loginType, openid, uId, etUserName);
    }

    /**
     * Applies the gravity to the snackbar's message TextView, found by R.id.snackbar_text inside
     * the snackbar's view.
     */
    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        View snackView = snackbar.getView();
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    /**
     * Shows the server message under a fixed prompt to try SMS login; confirming opens
     * LoginSmsActivity but, unlike the SMS link, leaves the host activity open.
     */
    public final void showLoginFailDialog(String message) {
        if (tipDialog == null) {
            tipDialog = new TextConfirmDialog(mContext);
        }
        tipDialog.showWithTwoButtons("登录失败，尝试短信快捷登录\n" + message, "确定", "取消");
        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Builds a PrivacyConfirmDialog whose confirm action continues the requested login: the three
     * platform keys call ThirdPartyLoginUtil, and any other key, such as "account", re-checks
     * shouldBlockLogin and sends the current field text just as attemptLogin does.
     */
    public final void loginByPlatform(final String loginType) {
        PrivacyConfirmDialog confirmDialog = new PrivacyConfirmDialog(mContext);
        confirmDialog.setOnConfirmListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (loginType.equals("qq")) {
                    ThirdPartyLoginUtil.loginQq(mContext, getActivity(), true);
                } else if (loginType.equals("weibo")) {
                    ThirdPartyLoginUtil.loginWeibo(mContext, getActivity(), true);
                } else if (loginType.equals("wechat")) {
                    ThirdPartyLoginUtil.loginWeixin(mContext, getActivity(), true);
                } else {
                    if (!LoginManager.shouldBlockLogin(mContext, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        doLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                // Returns null in place of Unit to satisfy the Kotlin Function0 signature.
                return null;
            }
        });
    }

    /**
     * Locks the inputs and shows the authorisation spinner unless it is already showing, then
     * posts the platform, open id, union id and nickname to thirdlogin; unlocking the inputs,
     * dismissing the spinner and cancelling the toast happen in onAfter.
     */
    public final void requestThirdPartyLogin(
            final String platform,
            final String openid,
            final String unionId,
            final String username) {
        setInputsEnabled(false);
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", platform);
        params.put("openId", openid);
        params.put("unionId", unionId);
        params.put("nickname", username);

        ApiClient.getClient().create(LoginService.class).thirdlogin(params).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                try {
                    // Only return code 0 is treated as a login: caches, cookies and the parent
                    // forum list are cleared and the previous user is logged out before the new
                    // user is stored.
                    if (entity.getRet() == 0) {
                        AppConfig.getInstance().clearUserCache();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().logout();
                        UserDataEntity userData = entity.getData();
                        LoginManager.saveLoginType(platform, userData.getUser_id());
                        UserManager.getInstance().updateUserInfo(userData);
                        // jumpAfterLogin runs before the LoginEvent is posted, so the host may
                        // already be finishing when subscribers receive the event.
                        jumpAfterLogin();

                        LoginEvent event = new LoginEvent();
                        MyApplication.getBus().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // Return code 1008 reads the username from the response data and opens a
                // completion screen: the phone-binding activity when bind-phone mode is 1,
                // otherwise the user-info form with comeType "phone"; any other non-zero code is
                // ignored here.
                if (entity.getRet() == 1008) {
                    String userName = entity.getData().getUsername();
                    Intent intent;
                    if (AppConfig.getInstance().getBindPhoneMode() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    //保存openid
                    intent.putExtra("third_login_open_id", openid);
                    intent.putExtra("third_login_type", platform);
                    intent.putExtra("third_login_username", userName);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, entity.getText() + "", Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int rawResponseCode) {
            }

            @Override
            public void onAfter() {
                // Cancels the toast created in onEvent; when no event created it, the call throws
                // and the catch prints the exception after the inputs and spinner are already
                // restored.
                try {
                    setInputsEnabled(true);
                    if (authProgressDialog != null && authProgressDialog.isShowing()) {
                        authProgressDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Ends the bus registration made in initViews, so no more Webview_ThirdWebLoginEvent calls
     * reach this fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bus subscriber for third-party authorisation results; only events whose fromType is
     * "from_login" are handled, and any other source is ignored.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openid = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();
            Logger.debug("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + unionId + "; etUserName: " + etUserName);
            // The toast is created once and reused for later events, and onAfter of the
            // third-party request cancels it.
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            // The union id goes in the third position, which startThirdPartyLogin forwards as the
            // union id.
            startThirdPartyLogin(type, openid, unionId, etUserName);
        }
    }
}
