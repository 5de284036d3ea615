/*
 * Shows a login screen that offers WeChat sign-in when the WeChat app is installed and falls back
 * to account/password login otherwise. The layout and the privacy icon style depend on loginStyle,
 * which getLayoutID reads from LoginActivity and the later click and init code reuses. init sets
 * the button text, and onClick later branches on that text, so the text doubles as the mode
 * switch. WeChat authorization needs privacyAgreed, set by the checkbox toggle; without it a
 * confirmation dialog starts the same authorization.
 */
package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.AgreementTextUtils;
import com.pelmevex.app70702.util.LoginBackgroundLoader;
import com.pelmevex.app70702.util.ThirdPartyLoginHelper;
import com.pelmevex.app70702.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app70702.base.BaseFragment;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 登录界面-->weixin
 */
public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;

    /**
     * Holds the most recent helper so onDestroy can dismiss its progress indicator; each login
     * click replaces it.
     */
    public ThirdPartyLoginHelper wxLogin;

    /**
     * Starts false, and init always shows the unselected icon to match; only the checkbox toggle
     * changes it.
     */
    public boolean privacyAgreed = false;

    /**
     * Defaults to "1" until getLayoutID overwrites it; init and the privacy toggle read it, so
     * they see the stored style only after that call.
     */
    public String loginStyle = "1";

    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        // Refreshes loginStyle as a side effect of layout selection; "1" picks the layout without
        // background, any other value the one with it.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if("1".equals(loginStyle)){
            return R.layout.fragment_login_wx_nobg;
        }else {
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // init puts the password-login text on the button when WeChat is missing, so this
                // comparison routes those clicks to password login instead of WeChat.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))){
                    openPasswordLogin();
                }else {
                    if (privacyAgreed) {
                        String weixin = getString(R.string.support_sso_weixin);
                        // Boolean.valueOf(String) is true only for "true" in any case, so the flag
                        // passed is true for every other resource value.
                        wxLogin = new ThirdPartyLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(weixin), getActivity());
                        wxLogin.authorize();
                    } else {
                        PrivacyConfirmDialog privacyConfirmDialog = new PrivacyConfirmDialog(mContext);
                        // Confirming the dialog starts authorization directly but leaves
                        // privacyAgreed and the checkbox icon as they were, so the next click asks
                        // again.
                        privacyConfirmDialog.showWithCallback(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String weixin = getString(R.string.support_sso_weixin);
                                wxLogin = new ThirdPartyLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(weixin), getActivity());
                                wxLogin.authorize();
                                return null;
                            }
                        });
                    }
                }
                break;
            case R.id.iv_select_privacy_loginwx:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    // Style "1" shows the icon as is; other styles tint it white, presumably to
                    // stand out on the background image.
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else{
                        iv_privacy.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else{
                        iv_privacy.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_login_more:
                openPasswordLogin();
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_service:
                ActivityNavigator.openServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                ActivityNavigator.openPrivacyPolicy(mContext);
                break;
            default:
                break;
        }
    }

    public final void openPasswordLogin() {
        // Passes this fragment's own arguments Bundle on unchanged, so the password screen
        // receives the same extras.
        LoginFragment loginFragment = LoginFragment.newInstance(getArguments());
        startFragment(loginFragment);
    }

    @Override
    public void onDestroy() {
        // wxLogin stays null until a WeChat authorization has been started, hence the check.
        if (wxLogin != null) {
            wxLogin.dismissProgress();
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        // With WeChat absent the button switches to password login, and the "more" link and
        // privacy checkbox are hidden, since both only serve the WeChat path.
        if (!AppInstallUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        }else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if("1".equals(loginStyle)){
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            }else{
                // Same tinting rule as the toggle in onClick, so the initial icon matches later
                // states.
                iv_privacy.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }
        }
        AgreementTextUtils.INSTANCE.setupAgreementText(tvRead, tvPrivacy, tvService);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }
}
