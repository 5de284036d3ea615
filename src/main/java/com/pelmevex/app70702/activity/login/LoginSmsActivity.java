/*
 * Runs the SMS-code login screen: a user enters a phone number, optionally solves an image
 * captcha, requests a one-time code, then signs in with it. init picks a layout from the
 * configured login style, binds the views and asks AppConfig for base settings;
 * onBaseSettingReceived then sets up the country row and fetches the captcha, which decides the
 * image-code mode and the session key. Tapping the code button checks the phone and any captcha,
 * may ask for privacy consent, and sends the smscode request, whose success starts a 90-second
 * countdown that locks the button. Login checks the inputs and posts smslogin; on success it waits
 * one second, saves the user, optionally finishes an IM login, notifies the bus and closes with
 * result 1001. The methods share b_type, mode, sessKey, countDownTimer and the privacy flags.
 */
package com.pelmevex.app70702.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.login.CountryDetailEntity;
import com.pelmevex.app70702.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app70702.util.AgreementTextUtils;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.BusRegistry;
import com.pelmevex.app70702.util.LoginBackgroundLoader;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.util.PhoneUtils;
import com.pelmevex.app70702.util.ThirdPartyLoginHelper;
import com.pelmevex.app70702.wedgit.WarningView;
import com.pelmevex.app70702.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.LoginModeUtil;
import com.cyrofen.base.util.OneClickLoginUtil;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.util.TextContentUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import api.ApiClient;

import config.AppConfig;

import stats.StatsReporter;

import user.UserManager;

import util.DialogFactory;

import com.pelmevex.app70702.apiservice.LoginService;

import retrofit2.Call;

import config.BaseSettingListener;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 短信验证码登录
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * State numbers accepted by setGetMessageState: 1 shows the plain get-code text, 2 the
     * highlighted clickable text, 3 starts the locked countdown. The methods pass these as
     * literals rather than through the constants.
     */
    public static final int STATE_GET_CODE = 1;
    public static final int STATE_CAN_GET_CODE = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * Matches the literal 90 used by startCountdown and by the initial state-3 text.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    /**
     * Non-null only while a countdown runs. setGetMessageState ignores every request while it is
     * set, so the countdown text cannot be overwritten mid-count.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.warningview)
    WarningView warningView;
    public Activity activity;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    public Context context;
    /**
     * Set from the captcha response's open flag. At 1 the image code is required before sending an
     * SMS and before the login button becomes clickable.
     */
    public int mode = 0;//0图形验证码隐藏,1图形验证码显示
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    /**
     * Session key returned by the latest captcha request. It is sent with the next captcha refresh
     * and with the smscode request, and starts empty until the first captcha response arrives.
     */
    public String sessKey = "";
    public ThirdPartyLoginHelper thirdPartyLoginHelper;
    public ProgressDialog sendProgressDialog;
    public ProgressDialog loginProgressDialog;
    /**
     * Login style from the skin config. "1" selects the no-background layout with blue focus
     * dividers and untinted icons; any other value uses the default layout with white-tinted
     * icons.
     */
    public String b_type = "2";
    /**
     * Whether the privacy box is ticked. It is changed only through setPrivacyChecked, which also
     * swaps the icon.
     */
    public boolean mAgreePrivacy = false;//是否阅读并同意隐私政策
    /**
     * When true and the box is unticked, sending a code or logging in first shows
     * PrivacyConfirmDialog; confirming ticks the box and continues the action.
     */
    public boolean canStPrivacy = false;

    /**
     * Divider views that exist only in the style "1" layout. They stay null otherwise, which is
     * why setListener attaches the focus listeners that use them only for that style.
     */
    public View v1;
    public View v2;
    public View v3;

    /**
     * Builds the screen in a fixed order: the layout must be set before ButterKnife binds, and the
     * listeners and dialogs must exist before the base-setting request, whose callback touches the
     * country views and the loading view.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // Any failure in the config lookup chain lands in the catch below, which always falls
            // back to the default layout.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                b_type = login.getStyle();
                // Throws if getStyle() returns null; the surrounding catch then falls back to the
                // default layout and restores the default b_type. The later b_type.equals
                // calls rely on it being non-null.
                if (b_type.equals("1")) {
                    // The three divider lines are looked up by hand because they exist only in
                    // this layout.
                    setContentView(R.layout.activity_sms_login_nobg);
                    v1 = (View) findViewById(R.id.v_edit_num);
                    v2 = (View) findViewById(R.id.v_edit_codeIv);
                    v3 = (View) findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null style from the config reaches here through the equals call, so it is reset to
            // the default before later string comparisons.
            if (b_type == null) {
                b_type = "2";
            }
            setContentView(R.layout.activity_sms_login);
        }
        ButterKnife.bind(this);
        // Registers with the application bus here and with BusRegistry in onCreate; onDestroy
        // unregisters from both.
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = (LoginSmsActivity) this;
        context = this;
        // Keeps the keyboard closed on entry even though the phone field may receive focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //设置隐私弹窗icon
        if ("1".equals(b_type)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(
                    DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected),
                            ContextCompat.getColor(context, R.color.white)));
        }
        // A phone passed by the caller is prefilled. canStPrivacy defaults to true when the extra
        // is absent, but stays false if there is no intent at all.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", true);//默认可以调起
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        // Turns the privacy description and the two agreement labels into tappable links.
        AgreementTextUtils.Companion.applyLinks(tvDescPrivacy, tvService, tvPrivacy);
        setListener();
        initDialogsAndState();
        // The loading view stays up until the first captcha request completes, whose onAfter
        // dismisses it.
        mLoadingView.showLoading(false);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // Answered through onBaseSettingReceived; the country row and the captcha depend on that
        // callback.
        AppConfig.getInstance().requestBaseSetting(this);
    }


    /**
     * 根据登录验证状态更新登录按钮状态
     */
    private void updateLoginButtonState() {
        String phone = "" + et_phone.getText().toString();
        String code = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();
        // The login button is made clickable only when every required field is non-empty. In mode
        // 0 that means phone and SMS code; in mode 1 the image code is also required. Format
        // checks are left to doLogin.
        if (mode == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode) && !StringUtils.isEmpty(code)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }
    }

    /**
     * 初始化国家区号视图
     */
    private void setupCountryView() {
        // With international numbers on, the country row shows the default country and prefix, and
        // the phone length limit comes from PhoneUtils for that prefix. Otherwise the row is
        // hidden and the limit is a fixed 11 digits.
        if (AppConfig.getInstance().getOpenInternational() == 1) {// 获取国际化开关值
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getDefaultCountryName());
            tv_phone.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            rl_country.setOnClickListener(this);
            // Adds a 25dp top margin above the login button and a 35dp one above the title when
            // the extra country row is shown.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            lp.setMargins(0, DensityUtil.dipToPx(this, 25.0F), 0, 0);
            btn_login.setLayoutParams(lp);
            // Limits typing to the length PhoneUtils gives for the default prefix. onEvent
            // replaces this filter whenever another country is picked.
            InputFilter[] filterslength = new InputFilter[]{new InputFilter.LengthFilter(
                    PhoneUtils.getPhoneLength(AppConfig.getInstance().getDefaultMobilePrefix()))};
            et_phone.setFilters(filterslength);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            lp1.setMargins(0, DensityUtil.dipToPx(this, 35.0F), 0, 0);
            tvTitle.setLayoutParams(lp1);
        } else {
            rl_country.setVisibility(View.GONE);
            // In style "1" the prefix view becomes a fixed phone-number label; in other styles it
            // is hidden when no country prefix is used.
            if (b_type.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filterslength = new InputFilter[]{new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filterslength);
        }
    }

    /**
     * 启动验证码倒计时
     */
    private void startCountdown() {
        // Counts 90 seconds in one-second ticks.
        int time = 90;
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is shown as whole seconds by integer division, so 45,300 ms
                // displays as 45.
                tv_get_message.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Cleared before the state change, because setGetMessageState does nothing while a
                // timer is still set; this order re-enables the get-code button once the count
                // ends.
                countDownTimer = null;
                setGetMessageState(2);
            }
        }.start();
    }


    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        // Each phone edit warns when the text is not all digits, then resets the get-code button:
        // highlighted (state 2) when a number is present, plain (state 1) when empty. Both resets
        // are ignored during a countdown.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Runs on every change, so each non-digit edit shows a new toast.
                if (!TextContentUtil.isDigits(sequence.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    setGetMessageState(2);
                } else {
                    setGetMessageState(1);
                }
                // 账号密码修改时候刷新登录按钮的状态
                updateLoginButtonState();
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the image code re-evaluates the get-code state from the phone field, the
                // same way phone edits do.
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    setGetMessageState(2);
                } else {
                    setGetMessageState(1);
                }
                // 账号密码修改时候刷新登录按钮的状态
                updateLoginButtonState();
            }
        });

        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 账号密码修改时候刷新登录按钮的状态
                updateLoginButtonState();
            }
        });

        // Focus listeners recolor the matching divider blue on focus and grey on blur; they use v1
        // to v3, which exist only in the style "1" layout.
        if (b_type.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        v1.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        v1.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        v2.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        v2.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        v3.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        v3.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    private void initDialogsAndState() {
        // The login button starts unclickable; only the text watchers turn it on.
        btn_login.setClickable(false);
        sendProgressDialog = DialogFactory.createProgressDialog(this);
        sendProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendProgressDialog.setMessage(getString(R.string.sending));
        loginProgressDialog = DialogFactory.createProgressDialog(this);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("正在登录");
        // The get-code button starts in the plain state 1.
        setGetMessageState(1);
    }


    /**
     * Locks or unlocks the phone field, the image-code field and the register and forget links
     * while a login is in flight. The SMS-code field and the login button are not touched. Called
     * with false before the login request and with true when it fails.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取短信文字背景状态 1为获取验证码 2位可点击获取验证码 3不可点击
     */
    private void setGetMessageState(int state) {
        // All three states are skipped while countDownTimer is set. Unknown state values change
        // nothing.
        if (countDownTimer == null) {
            switch (state) {
                case 1:
                    tv_get_message.setClickable(true);
                    if (b_type.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case 2:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case 3:
                    tv_get_message.setClickable(false);
                    if (b_type.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // State 3 shows the full 90 seconds at once, then starts the timer, whose
                    // ticks replace this text.
                    int time = 90;
                    tv_get_message.setText(time + "秒后重获");
                    startCountdown();
                    break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Second bus registration, paired with the BusRegistry unregister in onDestroy.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void setAppTheme() {
        // Adjusts the status-bar icons only when the config asks for a white login status bar:
        // dark icons for login style "1", light ones otherwise.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            String loginStyle = LoginActivity.getLoginStyle(this);
            if ("1".equals(loginStyle)) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The annotation routes the two agreement links and the privacy checkbox here through
     * ButterKnife. The other ids arrive through the listeners set in setListener, and rl_country
     * through setupCountryView.
     */
    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens country selection; the chosen country comes back through onEvent.
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                ActivityNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.rl_finish://直接关掉
                finish();
                break;
            case R.id.tv_forget:
                LoginModeUtil.openForgetPwd(this);
                break;
            case R.id.tv_regist:
                navigateToRegist(false);
                break;
            case R.id.tv_regist_login:
                navigateToRegist(false);
                break;
            case R.id.tv_service:
                ActivityNavigator.openServiceProvision(mContext);
                break;
            // Toggles the privacy box.
            case R.id.iv_select_privacy_login:
                if (mAgreePrivacy) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_password_login:
                // Switches to password login, keeping the fill_account choice (true when absent)
                // and replacing this screen.
                Intent i = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    i.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                i.putExtra("check_login", false);
                i.putExtra("isPwd", true);
                startActivity(i);
                finish();
                break;
            case R.id.tv_get_message://获取验证码
                // Before sending a code, a phone number must be entered, an image code too in mode
                // 1, and privacy consent must be given when canStPrivacy is on. sendSmsCode then
                // repeats the format and captcha checks.
                String phone = et_phone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String check = et_check.getText().toString();
                if (mode == 1) {//开关打开的时候不能为空
                    if (StringUtils.isEmpty(check)) {
                        Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Confirming the dialog ticks the box and sends right away; dismissing it sends
                // nothing.
                if (canStPrivacy && !mAgreePrivacy) {//同意隐私
                    new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyChecked(true);
                            sendSmsCode();
                            return null;
                        }
                    });
                } else {
                    sendSmsCode();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 设置是否同意隐私协议的状态
     *
     * @param agree true表示选中 false未选中
     */
    public final void setPrivacyChecked(Boolean agree) {
        // The box is set from agree, then the icon follows b_type the same way as in init. Passing
        // null would throw when the Boolean is unboxed.
        mAgreePrivacy = agree;
        if (agree) {
            mAgreePrivacy = true;
            if ("1".equals(b_type)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                iv_privacy.setImageDrawable(
                        DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected),
                                ContextCompat.getColor(context, R.color.white)));
            }
        } else {
            if ("1".equals(b_type)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(
                        DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected),
                                ContextCompat.getColor(context, R.color.white)));
            }
        }
    }


    /**
     * 执行登录操作
     */
    public final void doLogin() {
        // Builds the login phone string, checks its format, the SMS code and the login limit, and
        // only then sends the request, possibly after privacy consent. Any failed check shows a
        // warning and returns before inputs are locked.
        String phone = "";
        String phone_code = "";
        // With international numbers on, the request phone is prefix, space, number; for prefix P
        // and number N it is "P N", and phone_code keeps P alone. Otherwise only the trimmed
        // number is sent and phone_code stays empty.
        if (AppConfig.getInstance().getOpenInternational() == 1) {// 获取国际化开关值
            phone_code = tv_phone.getText().toString().trim();
            phone = tv_phone.getText().toString().trim() + " "
                    + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
        }
        // The format check uses the shown prefix, or PhoneUtils.defaultCountryCode when
        // international numbers are off.
        if (AppConfig.getInstance().getOpenInternational() == 1) {// 获取国际化开关值
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(),
                    et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {//国际开关没打开
            if (!PhoneUtils.isValidPhone(PhoneUtils.defaultCountryCode,
                    et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        // The empty-phone check cannot fail for a number that passed the format check; the
        // SMS-code check is what can stop here.
        final String smsCode = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // When the limit check reports true, login stops silently; any notice comes from that
        // helper.
        if (LoginManager.checkLoginLimit(context, phone)) {
            return;
        }
        // Copied into finals so the dialog callback can use them later.
        final String finalPhoneNumberWithCode = phone_code;
        final String code_name = tv_country.getText().toString();
        // Both branches lock the inputs and show the progress dialog before the request. In the
        // dialog branch this waits for confirmation and reads the country name again at that
        // moment.
        if (canStPrivacy && !mAgreePrivacy) {//同意隐私
            final String finalPhone = phone;
            new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginProgressDialog.show();
                    String country = tv_country.getText().toString();//国家名称
                    loginWithSms(finalPhone, smsCode, finalPhoneNumberWithCode, country);
                    return null;
                }
            });
        } else {
            setInputsEnabled(false);
            loginProgressDialog.show();
            loginWithSms(phone, smsCode, phone_code, code_name);
        }
    }

    /**
     * 跳转到注册页面
     *
     * @param isPwd 是否填充手机号
     */
    public final void navigateToRegist(boolean isPwd) {
        // Register modes 1 and 2 go to phone-based registration, using one-click registration when
        // it is available on the device. Every other mode opens the user-info registration screen.
        if (AppConfig.getInstance().getRegisterMode() == 1 || AppConfig.getInstance().getRegisterMode() == 2) {
            Intent intent;
            if (OneClickLoginUtil.isAvailable(activity)) {//无感登录
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            // Despite its name, the flag only controls whether the typed phone number is passed
            // on. sendSmsLoginRequest sets it after ret 709.
            if (isPwd) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * Posts the phone and code to smslogin. Only a response with ret 0 logs the user in; both
     * failure callbacks unlock the inputs and close the progress dialog so the user can retry.
     */
    public final void loginWithSms(String phone, String smsCode, String finalPhoneNumberWithCode, String code_name) {
        Map<String, Object> mapLoginPwd = new HashMap<>();
        mapLoginPwd.put("phone", phone);
        mapLoginPwd.put("verifyCode", smsCode);
        ApiClient.getInstance().getService(LoginService.class).smslogin(mapLoginPwd).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                // A zero ret in onSuc is the only success path. A non-zero ret here leaves the
                // progress dialog showing.
                if (baseEntity.getRet() == 0) {
                    // The finishing steps run one second later on the login button's handler.
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UserDataEntity userDataEntity = baseEntity.getData();
                            // Country and prefix are stored only for international numbers;
                            // otherwise both are cleared to empty strings.
                            if (AppConfig.getInstance().getOpenInternational() == 1) {// 获取国际化开关值
                                userDataEntity.setCountry(code_name + "");
                                userDataEntity.setIntelcode("" + finalPhoneNumberWithCode);
                            } else {
                                userDataEntity.setCountry("");
                                userDataEntity.setIntelcode("");
                            }
                            // The user is saved and the stats user id is set before any IM login,
                            // so both hold even if that step fails.
                            UserDataSaver.saveUser(context, userDataEntity, "phone");
                            StatsReporter.getInstance().setUserId(userDataEntity.getUser_id() + "");

                            // When an IM login is needed, its success and its failure both run the
                            // same finishing steps. The login completes either way; only the wait
                            // differs.
                            if (UserManager.getInstance().isImLoginRequired()) {
                                LoginManager.loginWithListener(new LoginManager.LoginResultListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        LoginManager.recordLoginType("SMS", userDataEntity.getUser_id());
                                        LoginManager.saveUserInfo(userDataEntity, phone);
                                        LoginManager.cacheUser(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        BusRegistry.getInstance().notifyLoginSuccess();
                                        finishActivity();
                                        loginProgressDialog.dismiss();
                                    }

                                    // Failure continues exactly like success.
                                    @Override
                                    public void onFailure(String message) {
                                        LoginManager.saveUserInfo(userDataEntity, phone);
                                        LoginManager.recordLoginType("SMS", userDataEntity.getUser_id());
                                        LoginManager.cacheUser(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        BusRegistry.getInstance().notifyLoginSuccess();
                                        finishActivity();
                                        loginProgressDialog.dismiss();
                                    }
                                });
                            } else {
                                LoginManager.saveUserInfo(userDataEntity, phone);
                                LoginManager.recordLoginType("SMS", userDataEntity.getUser_id());
                                LoginManager.cacheUser(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                BusRegistry.getInstance().notifyLoginSuccess();
                                finishActivity();
                                loginProgressDialog.dismiss();
                            }
                        }
                    }, 1000);
                }
            }

            // On a network failure the inputs unlock and the dialog closes without a warning from
            // this class.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {
                setInputsEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
                loginProgressDialog.dismiss();
                setInputsEnabled(true);
            }

            @Override
            public void onAfter() {
            }

        });
    }

    /**
     * Opens the main tab screen when ActivityUtil.hasMainTab() reports true, then closes this
     * screen with result 1001 for the caller.
     */
    private void finishActivity() {
        if (ActivityUtil.hasMainTab()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Builds the phone string exactly as doLogin does ("P N" with international numbers, else
        // the bare number) and checks it the same way before any request.
        String phone = "";
        if (AppConfig.getInstance().getOpenInternational() == 1) {// 获取国际化开关值
            phone = tv_phone.getText().toString().trim()
                    + " " + et_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(),
                    et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.defaultCountryCode,
                    et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String check = null;
        // In mode 1 the typed image code is sent; in mode 0 the code is null.
        if (mode == 1) {//开关打开的时候不能为空
            check = et_check.getText().toString();
            if (StringUtils.isEmpty(check)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        } else {
            check = null;
        }
        sendProgressDialog.show();
        // Clears any old SMS code; the SMS watcher then makes the login button unclickable until a
        // new code is entered.
        et_check_sms.setText("");
        sendSmsLoginRequest(phone, check);
    }

    /**
     * 设置登录页面的图形
     */
    public void isAllowOpenImageVerify_v5(final String sessKey) {
        // Fetches the image captcha for the given session key; an empty key is used on first load.
        // The response sets mode, stores the new session key and shows or hides the captcha row.
        Map<String, Object> mapGetImgCode = new HashMap<>();
        mapGetImgCode.put("sessKey", sessKey);
        ApiClient.getInstance().getService(LoginService.class).imgcode(mapGetImgCode).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // Stored before use, because the smscode request and later refreshes must
                    // carry the key from this response.
                    LoginSmsActivity.this.sessKey = baseEntity.getData().getSessKey();
                    // Any exception in this block, such as a missing data object, is caught and
                    // printed and leaves the remaining steps undone.
                    mode = baseEntity.getData().getOpen();
                    if (mode == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a data URI. The JPEG prefix is stripped, then the
                        // Base64 body is decoded into a bitmap.
                        byte[] decodedString = Base64.decode(baseEntity.getData().getCaptcha()
                                .replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imv_check.setImageBitmap(decodedByte);

                        // Tapping the image fetches a fresh captcha with the stored key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int ret) {

            }

            @Override
            public void onAfter() {
                // Ends the loading state started in init, whatever the outcome of the request.
                mLoadingView.dismissLoadingView();
            }

        });
    }

    /**
     * Posts the phone, the image code (null in mode 0), type 2 and the current session key to
     * smscode. Success starts the countdown; other results reset the captcha.
     */
    private void sendSmsLoginRequest(String phone, String check) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", check);
        map.put("type", 2);
        map.put("sessKey", sessKey);
        ApiClient.getInstance().getService(LoginService.class).smscode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 moves the button into the locked 90-second countdown.
                    if (baseEntity.getRet() == 0) {
                        setGetMessageState(3);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
                // ret 709 sends the user to registration with the typed phone passed on.
                if (ret == 709) {
                    navigateToRegist(true);
                } else {
                    // Other results refresh the captcha in mode 1 and clear the typed image code
                    // in every case.
                    if (mode == 1) {//刷新验证码
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }

            @Override
            public void onAfter() {
                // The sending dialog is closed here on every path.
                if (sendProgressDialog != null) {
                    if (sendProgressDialog.isShowing()) {
                        sendProgressDialog.dismiss();
                    }
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the third-party login progress when the helper is set.
        if (thirdPartyLoginHelper != null) {
            thirdPartyLoginHelper.dismissProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both bus registrations made in init and onCreate.
        MyApplication.getBus().unregister(this);
        if (null != thirdPartyLoginHelper) {
            thirdPartyLoginHelper.dismissProgress();
        }
        BusRegistry.getInstance().unregister(this);
    }

    /**
     * Applies a chosen country: shows its name and prefix, and resets the phone length limit for
     * that prefix. A null entity is ignored.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String mobile_prefix = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(mobile_prefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(mobile_prefix))});
        }
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // On success the country row is set up first, then the captcha is fetched with an empty
        // session key. On failure the loading view shows an error, and tapping it repeats the
        // base-setting request, which calls back here again.
        if (isSuccess) {
            setupCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }

}
