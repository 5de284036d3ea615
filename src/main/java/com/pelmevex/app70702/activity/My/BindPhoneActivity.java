/*
 * Binds a phone number to the signed-in account through one click handler. onClick checks the
 * phone field, then either asks LoginService.smscode for an SMS code or sends the phone and typed
 * code to LoginService.changePhone. Both replies go through Reply, which toasts its message; only
 * the bind reply also writes the phone into UserManager's user and ends the screen with RESULT_OK.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.LoginService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import butterknife.ButterKnife;
import retrofit2.Call;
import user.UserManager;

/**
 * Binding a phone number to the account (started for a result): an SMS code is sent to the phone
 * (with the picture code when the site asks for one), then the phone and code bind it
 * (user/change-mobile). The first commit keeps only its ButterKnife binding: the screen has the
 * binding's fields and handlers.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * View fields the click handler reads; nothing in this class assigns them, so they hold
     * whatever ButterKnife.bind in init sets.
     */
    Toolbar toolbar;
    LinearLayout ll_pic_code;
    EditText edit_check;
    ImageView img_check;
    Button btn_send_sms;
    Button btn_bind;
    EditText edit_phone;
    TextView edit_sms_code;
    LinearLayout ll_change_pic;
    LinearLayout ll_manager;
    LinearLayout ll_national;
    TextView tv_national;
    TextView tv_phone_title;
    View line;
    View divider_national;
    View divider_phone;
    View divider_pic_code;
    View divider_sms_code;
    TextView tvTitle;
    TextView tvVerifyCode;
    TextView tvManager;
    TextView tv_tip;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        // Must follow setContentView, because the binding looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }

    public void onClick(View view) {
        // Every id but btn_finish goes through the phone check first, so an id other than the two
        // buttons below still toasts on an empty phone and otherwise sends nothing.
        int id = view.getId();
        if (id == R.id.btn_finish) {
            finish();
            return;
        }
        String phone = edit_phone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // One map serves both requests; "code" carries the picture code for the SMS request and
        // the SMS code for binding.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        if (id == R.id.btn_send_sms) {
            // The picture code goes untrimmed and may be empty; the request is sent either way.
            params.put("code", edit_check.getText().toString());
            params.put("type", 0);
            ApiClient.getInstance().create(LoginService.class).smscode(params).enqueue(new Reply("验证码已发送", false));
        } else if (id == R.id.btn_bind) {
            String code = edit_sms_code.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("code", code);
            ApiClient.getInstance().create(LoginService.class).changePhone(params).enqueue(new Reply("绑定成功", true));
        }
    }

    /** Tells the outcome; a bound phone ends the screen with RESULT_OK. */
    private class Reply extends QfCallback<BaseEntity<String>> {
        private final String done;
        /**
         * Marks the bind reply: true makes onSuc update the stored user and close the screen,
         * false (the SMS reply) keeps the screen open.
         */
        private final boolean finishes;

        Reply(String done, boolean finishes) {
            this.done = done;
            this.finishes = finishes;
        }

        @Override
        public void onSuc(BaseEntity<String> entity) {
            Toast.makeText(mContext, done, Toast.LENGTH_SHORT).show();
            if (finishes) {
                // the bound phone is the signed-in user's from now on (the publish check reads it)
                UserDataEntity user = UserManager.getInstance().getUserDataEntity();
                // The phone is read from the field again when the reply arrives, not taken from
                // the request's map.
                user.setPhone(edit_phone.getText().toString().trim());
                UserManager.getInstance().updateUserInfo(user);
                // RESULT_OK tells the starting screen the binding went through; finish right after
                // delivers it.
                setResult(RESULT_OK);
                finish();
            }
        }

        /**
         * A non-success ret, a network failure or completion does nothing here: no toast, and the
         * screen stays open for another try.
         */
        @Override
        public void onOtherRet(BaseEntity<String> entity, int ret) {
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
        }

        @Override
        public void onAfter() {
        }
    }
}
