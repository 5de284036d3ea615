/*
 * Builds a title, a text box and a save label in code. Tapping save sends the box's text to
 * UserService.settingRewardTitle. Success shows a toast and closes the screen. Failure shows a
 * toast and keeps the screen open, so the text can be edited and sent again. Other return codes
 * change nothing on screen.
 */
package com.pelmevex.app70702.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import api.ApiClient;
import retrofit2.Call;

/**
 * The text that asks readers for a reward (求打赏文案), opened from the block editor's reward tip:
 * 保存 sends the written text (user/set-reward-text) and closes once it is kept.
 */
public class SettingRewardActivity extends BaseActivity {
    public static void navToActivity(Context context) {
        context.startActivity(new Intent(context, SettingRewardActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_setting_reward_activity);
        root.addView(title);
        EditText text = new EditText(this);
        root.addView(text);
        TextView save = new TextView(this);
        save.setText("保存");
        // Each tap enqueues its own request with the text as it is at that moment, untrimmed; an
        // empty box sends an empty string.
        save.setOnClickListener(v -> ApiClient.getInstance().create(UserService.class).settingRewardTitle(text.getText().toString())
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                        // The toast is shown before finish, and a toast stays visible after its
                        // activity closes.
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                }));
        root.addView(save);
        setContentView(root);
    }
}
