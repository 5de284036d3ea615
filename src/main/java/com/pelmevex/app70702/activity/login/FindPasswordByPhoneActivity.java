/*
 * Runs the phone password reset in two stages on a single form. onClick checks the phone, then
 * sends the SMS code request, verifies the entered code, or sets the new password, depending on
 * which view was tapped and whether checkedCode is set. Once a code is verified, the form switches
 * in place: the SMS field becomes the password field and the phone is locked. A refused request
 * shows the backend's text through the shared Reply callback.
 */
package com.pelmevex.app70702.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.LoginService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.wedgit.WarningView;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * The find-password screen, opened by the login forms' "forgot password" link
 * (LoginModeUtil.openForgetPwd): an SMS code is sent to the phone (user/send-verify-code, with the
 * picture code when asked) and checked (user/check-verify-code); then the same form takes the new
 * password, which user/find-pwd sets, and PswUpdateSuccessActivity tells it is changed. The first
 * commit holds only its ButterKnife binding: the screen has the binding's fields.
 */
public class FindPasswordByPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled in by ButterKnife.bind in init and are null before that call.
     */
    RelativeLayout rlFinish;
    TextView tvCountry;
    TextView tvCountryName;
    RelativeLayout rlCountry;
    View dividerCountry;
    TextView tvPhone;
    EditText etPhone;
    LinearLayout linearName;
    TextView iconCheck;
    EditText etCheck;
    ImageView imvCheck;
    RelativeLayout rlCheck;
    TextView tvSmsCode;
    EditText etCheckSms;
    TextView tvGetMessage;
    VariableStateButton btnNextStep;
    View dividerPhone;
    View dividerPicCode;
    View dividerSmsCode;
    WarningView warningView;
    TextView tvTitle;
    TextView tvHint;

    /** The SMS code that was checked: the form now takes the new password. */
    public String checkedCode;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password_by_phone);
        // Binding must come before the listeners are set, because until then the fields are null.
        ButterKnife.bind(this);
        setSlideBack();
        rlFinish.setOnClickListener(this);
        tvGetMessage.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is handled before the phone check, so it still works with the phone field empty.
        if (id == R.id.rl_finish) {
            finish();
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("请输入手机号");
            return;
        }
        // Every request carries the trimmed phone; each branch adds its own keys to this map.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        if (id == R.id.tv_get_message) {
            // The code request sends whatever is in the picture code field, plus type 0.
            params.put("code", etCheck.getText().toString());
            params.put("type", 0);
            ApiClient.getInstance().create(LoginService.class).smscode(params).enqueue(new Reply() {
                @Override
                public void onSuc(BaseEntity<String> entity) {
                    warningView.showWarning("验证码已发送");
                }
            });
            return;
        }
        // The same field holds the SMS code at the first stage and the new password at the second.
        String input = etCheckSms.getText().toString().trim();
        if (StringUtils.isEmpty(input)) {
            warningView.showWarning(checkedCode == null ? "请输入验证码" : "请输入新密码");
            return;
        }
        if (checkedCode == null) {
            params.put("verifyCode", input);
            ApiClient.getInstance().create(LoginService.class).verifycode(params).enqueue(new Reply() {
                @Override
                public void onSuc(BaseEntity<String> entity) {
                    // The code is saved only after the server accepts it, and only then does the
                    // form switch to the password stage.
                    checkedCode = input;
                    tvTitle.setText("设置新密码");
                    tvSmsCode.setText("新密码");
                    etCheckSms.setText("");
                    etCheckSms.setHint("请输入新密码");
                    // The field is switched to password input, so the new password is masked.
                    etCheckSms.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tvGetMessage.setVisibility(View.GONE);
                    // The phone field is locked so that find-pwd is sent for the same phone whose
                    // code was checked.
                    etPhone.setEnabled(false);
                }
            });
        } else {
            // The verified code is sent again along with the new password.
            params.put("code", checkedCode);
            params.put("password", input);
            ApiClient.getInstance().create(LoginService.class).findpwd(params).enqueue(new Reply() {
                @Override
                public void onSuc(BaseEntity<String> entity) {
                    startActivity(new Intent(mContext, PswUpdateSuccessActivity.class));
                    finish();
                }
            });
        }
    }

    /** A refused request tells the backend's text. */
    private abstract class Reply extends QfCallback<BaseEntity<String>> {
        @Override
        public void onOtherRet(BaseEntity<String> entity, int ret) {
            warningView.showWarning(entity.getText());
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
        }

        @Override
        public void onAfter() {
        }
    }
}
