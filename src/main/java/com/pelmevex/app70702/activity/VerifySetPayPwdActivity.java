package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import retrofit2.Call;
import user.UserManager;

/**
 * Verifying the phone number before the withdrawal password is set (started for a result). The
 * first commit lacks it: a code sent to the user's phone (user/send-my-verify-code), checked
 * (user/verify-my-phone-code), then the six-digit password (wallet/set-payment-key); set, the
 * screen closes with RESULT_OK.
 */
public class VerifySetPayPwdActivity extends BaseActivity {
    private EditText codeEdit;
    private EditText keyEdit;

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_verify_set_pay_pwd_activity);
        TextView phoneText = new TextView(this);
        phoneText.setText(UserManager.getInstance().getPhone());
        Button sendButton = new Button(this);
        sendButton.setText("获取验证码");
        sendButton.setOnClickListener(v -> ApiClient.getInstance().create(WalletService.class).verifyCode("", "", 1).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                showToast("验证码已发送");
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        }));
        codeEdit = new EditText(this);
        codeEdit.setHint("验证码");
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        keyEdit = new EditText(this);
        keyEdit.setHint("6位提现密码");
        keyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button confirmButton = new Button(this);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(v -> verify());
        layout.addView(title);
        layout.addView(phoneText);
        layout.addView(sendButton);
        layout.addView(codeEdit);
        layout.addView(keyEdit);
        layout.addView(confirmButton);
        setContentView(layout);
    }

    private void verify() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", codeEdit.getText().toString().trim());
        ApiClient.getInstance().create(WalletService.class).verifyMobileCode(params).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                setPaymentKey();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void setPaymentKey() {
        ApiClient.getInstance().create(WalletService.class).setPayPassword(keyEdit.getText().toString()).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                showToast("提现密码设置成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
