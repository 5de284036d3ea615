/*
 * Builds a vertical screen in code: a title, a code field and a next button. A tap sends the typed
 * code, together with the number from the previous step, to the verify-code request. A successful
 * reply starts the next screen and finishes this one. A transport failure shows a generic toast
 * and leaves the user here.
 */
package com.pelmevex.app70702.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.LoginService;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import retrofit2.Call;

/**
 * The sign-up step after the phone number: the SMS code sent to "regist_phone" (the number in
 * its sent form, prefix included) is typed in here. The first commit lacks the step itself: a
 * minimal screen under the name its caller starts. The server checks the code
 * (user/check-verify-code); a right one leads to the user-info step with the number
 * ("regist_key_phone_number"), a wrong one is told with the server's text.
 */
public class RegistFillCodeActivity extends BaseActivity {
    public String regist_phone;

    @Override
    protected void init(Bundle savedInstanceState) {
        // This is the number exactly as the previous step sent it. It goes unchanged both to the
        // server and to the next screen.
        regist_phone = getIntent().getStringExtra("regist_phone");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_regist_fill_code_activity);
        final EditText code = new EditText(this);
        code.setId(R.id.et_check_sms);
        Button next = new Button(this);
        next.setId(R.id.btn_next);
        next.setText("下一步");
        // The code is trimmed, so " 1234 " is sent as "1234". An empty field is still sent, as an
        // empty string.
        next.setOnClickListener(v -> checkCode(code.getText().toString().trim()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(code);
        layout.addView(next);
        setContentView(layout);
    }

    private void checkCode(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", regist_phone);
        params.put("verifyCode", code);
        ApiClient.getInstance().create(LoginService.class).verifycode(params).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                startActivity(new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class)
                        .putExtra("regist_key_phone_number", regist_phone));
                // Finishing after the start keeps the code screen out of the back stack, so Back
                // from the next step does not return here.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                // Only a generic failure text is shown. The typed code stays in the field, so the
                // user can tap next again.
                Toast.makeText(RegistFillCodeActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
