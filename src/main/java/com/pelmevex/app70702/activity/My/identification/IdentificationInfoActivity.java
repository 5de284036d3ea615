/*
 * The form is built in code, and the two server calls are chained through callbacks. A successful
 * faceLinkedPhone reply opens the system video recorder. Its result then comes back through
 * onActivityResult, which sends the clip with the same field values to faceAuth. Both calls read
 * the name and number again from the EditTexts, so the fields must keep their text between the
 * steps. The activity is on the application bus from init until onDestroy, and onEvent relies on
 * that.
 */
package com.pelmevex.app70702.activity.My.identification;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.my.LinkedPhoneEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import api.ApiClient;
import event.IdentificationEvent;
import retrofit2.Call;

/**
 * The real-name verification of a user who has not verified yet: the name and ID number go to
 * user/face-auth-phone; once the server takes them, the device's camera records the face video,
 * which goes with them to user/face-auth. IdentificationFinishActivity then says it is done, and when
 * it closes (IdentificationEvent) the result page tells the state the server holds.
 */
public class IdentificationInfoActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks, so results of other requests are ignored.
     */
    private static final int CAPTURE_VIDEO = 1;
    private EditText name;
    private EditText number;

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.getBus().register(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 14dp in pixels; for example, a density of 2.0 gives 28 px of padding on each side.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        text.setText("实名认证\n\n未完成实名认证的账号，发布内容将受限制。");
        layout.addView(text);
        name = new EditText(this);
        name.setHint("姓名");
        layout.addView(name);
        number = new EditText(this);
        number.setHint("身份证号");
        layout.addView(number);
        Button next = new Button(this);
        next.setText("下一步");
        next.setOnClickListener(v -> sendIdentity());
        layout.addView(next);
        setContentView(layout);
    }

    private void sendIdentity() {
        // Both checks use trimmed text, so a field holding only spaces counts as empty and nothing
        // is sent; the trimmed values are what the server gets.
        if (name.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (number.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().create(UserService.class).faceLinkedPhone(name.getText().toString().trim(), number.getText().toString().trim())
                .enqueue(new Answer() {
                    @Override
                    public void onSuc(BaseEntity<LinkedPhoneEntity> entity) {
                        // The recorder opens only after the server accepts the name and number;
                        // any other reply goes to Answer and stays on the form.
                        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAPTURE_VIDEO);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, a result for another request code, or an intent without a content
        // Uri ends here, and nothing is sent.
        if (requestCode != CAPTURE_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        ByteArrayOutputStream video = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            byte[] buffer = new byte[8192];
            // Copies the clip in 8 KB chunks until read returns a count of zero or less, so the
            // whole video is in memory before it is encoded.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                video.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any exception while opening or reading the Uri ends with this toast, and faceAuth is
            // not called.
            Toast.makeText(this, "视频读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // NO_WRAP keeps the Base64 text on a single line; the 1 is passed to faceAuth as it
        // stands.
        ApiClient.getInstance().create(UserService.class).faceAuth(name.getText().toString().trim(), number.getText().toString().trim(),
                1, Base64.encodeToString(video.toByteArray(), Base64.NO_WRAP)).enqueue(new Answer() {
            @Override
            public void onSuc(BaseEntity<LinkedPhoneEntity> entity) {
                // The finish page opens on top of this form, which stays until IdentificationEvent
                // arrives.
                startActivity(new Intent(mContext, IdentificationFinishActivity.class));
            }
        });
    }

    /**
     * Delivered through the bus registration made in init; it opens the result page and takes this
     * form off the back stack.
     */
    public void onEvent(IdentificationEvent event) {
        startActivity(new Intent(this, VerifiedResultActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** The two steps' answers: a refusal's text is shown by NetErrorHandler. */
    private abstract class Answer extends QfCallback<BaseEntity<LinkedPhoneEntity>> {
        @Override
        public void onOtherRet(BaseEntity<LinkedPhoneEntity> entity, int ret) {
        }

        @Override
        public void onFail(Call<BaseEntity<LinkedPhoneEntity>> call, Throwable t, int code) {
            // Both steps show the same toast, so the user is not told which step failed.
            Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAfter() {
        }
    }
}
