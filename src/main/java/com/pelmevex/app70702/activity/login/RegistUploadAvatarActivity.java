package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The last sign-up step: the new user's avatar, with the gender chosen before
 * ("regist_key_gender": 0, 1 or 2). The first commit lacks the step itself: a minimal screen
 * under the name its callers start.
 */
public class RegistUploadAvatarActivity extends BaseActivity {
    public int regist_key_gender;

    @Override
    protected void init(Bundle savedInstanceState) {
        regist_key_gender = getIntent().getIntExtra("regist_key_gender", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_regist_upload_avatar_activity);
        setContentView(title);
    }
}
