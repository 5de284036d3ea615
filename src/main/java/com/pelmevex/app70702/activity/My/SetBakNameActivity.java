/*
 * Reads the extras, fills the input box and saves on tap. A successful request posts the event and
 * closes the screen. A failed one shows a toast and keeps the screen open, so the user can tap
 * save again.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.event.person.BakNameEvent;

import api.ApiClient;
import retrofit2.Call;

/**
 * Setting the remark name of a user: the share panels put "user_name", "user_id" and "first_enter".
 * The first commit lacks it: a screen under the name its callers and the router start. The name
 * (on a first entry the user's own name, as the hint) is sent with user/change-show-name, an empty
 * one clearing it; once set, a {@link BakNameEvent} tells the person pages and the screen closes.
 */
public class SetBakNameActivity extends BaseActivity {
    public String userName;
    public int userId;
    /**
     * Stored as a plain Object because it is read with extras.get. Only a Boolean true counts as a
     * first entry; a string "true" does not.
     */
    public Object firstEnter;
    private EditText input;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        userName = getIntent().getStringExtra("user_name");
        // 0 when the caller put no "user_id".
        userId = getIntent().getIntExtra("user_id", 0);
        firstEnter = extras != null ? extras.get("first_enter") : null;
        setContentView(R.layout.activity_set_bak_name);
        input = findViewById(R.id.et_bak_name);
        // On a first entry the name is only a hint, so the box starts empty. Otherwise the box is
        // pre-filled for editing.
        if (Boolean.TRUE.equals(firstEnter)) {
            input.setHint(userName);
        } else {
            input.setText(userName);
        }
        // The text is trimmed before sending: "  Ann " is sent as "Ann", and a box of only spaces
        // is sent as "".
        findViewById(R.id.tv_save).setOnClickListener(v -> save(input.getText().toString().trim()));
    }

    private void save(String name) {
        ApiClient.getInstance().create(UserService.class).setBakName(userId, name).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The event carries the name exactly as it was sent.
                MyApplication.getBus().post(new BakNameEvent(name));
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                // The screen stays open after a failure, so the entered text is kept for another
                // try.
                Toast.makeText(SetBakNameActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
