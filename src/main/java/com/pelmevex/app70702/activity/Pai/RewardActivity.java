/*
 * Lets the user send gold to a post's author. init builds the form in code. When the "data" extra
 * is a RewardDataEntity, it also asks for the receiver's user info to show their name. The same
 * entity later supplies the target fields of the reward request. On success the screen toasts,
 * posts a RewardSuccessEvent on the app bus and finishes.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.RewardApiService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.reward.RewardDataEntity;
import com.pelmevex.app70702.entity.reward.RewardInfoEntity;
import com.pelmevex.app70702.entity.reward.RewardResultEntity;
import com.pelmevex.app70702.event.pai.RewardSuccessEvent;

import api.ApiClient;
import retrofit2.Call;

/**
 * Rewarding a post's author: the video detail puts the reward data as "data". The first commit
 * lacks it: whom it goes to (reward/user-info), then the gold and a word, sent as reward/reward
 * takes them (paid in gold; too little gold is refused).
 */
public class RewardActivity extends BaseActivity {
    /** reward/reward's rewardtype of a reward in gold. */
    private static final int REWARD_GOLD = 2;
    /**
     * Held as Object because the extra may be of any type. Every use checks instanceof
     * RewardDataEntity first, so any other value leaves the receiver line blank and makes the
     * button do nothing.
     */
    public Object data;
    private TextView userText;
    private EditText goldEdit;
    private EditText descEdit;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        data = extras != null ? extras.get("data") : null;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_reward_activity);
        userText = new TextView(this);
        goldEdit = new EditText(this);
        goldEdit.setHint("打赏金币");
        // The number input type keeps the keyboard to digits, but reward still checks the text
        // before parsing it.
        goldEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        descEdit = new EditText(this);
        descEdit.setHint("说点什么");
        Button rewardButton = new Button(this);
        rewardButton.setText("确认打赏");
        rewardButton.setOnClickListener(v -> reward());
        layout.addView(title);
        layout.addView(userText);
        layout.addView(goldEdit);
        layout.addView(descEdit);
        layout.addView(rewardButton);
        setContentView(layout);
        // Without a RewardDataEntity the form still shows, but no user info is requested.
        if (data instanceof RewardDataEntity) {
            loadInfo(((RewardDataEntity) data).getToUid());
        }
    }

    private void loadInfo(int uid) {
        ApiClient.getInstance().create(RewardApiService.class).getRewardUserInfo(uid).enqueue(new QfCallback<BaseEntity<RewardInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<RewardInfoEntity> entity) {
                RewardInfoEntity.RewradUserInfoEntity user = entity.getData().getUser();
                // Only the username from the reply is used, in the line above the gold box.
                userText.setText("打赏给 " + user.getUsername());
            }

            @Override
            public void onOtherRet(BaseEntity<RewardInfoEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<RewardInfoEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void reward() {
        // Without the entity there is no target to send, so the tap does nothing.
        if (!(data instanceof RewardDataEntity)) {
            return;
        }
        RewardDataEntity reward = (RewardDataEntity) data;
        String gold = goldEdit.getText().toString().trim();
        // gold is parsed only when it is 1 to 9 digits, which always fits an int (at most
        // 999999999). For example, "50" sends 50, while "", "1e3" or the 10-digit "1234567890"
        // send 0. The word is trimmed before sending.
        ApiClient.getInstance().create(RewardApiService.class).doReward(REWARD_GOLD, reward.getTargetTid(), reward.getTargetType(),
                reward.getTargetLink(), reward.getTargetSource(), reward.getToUid(), gold.matches("\\d{1,9}") ? Integer.parseInt(gold) : 0,
                descEdit.getText().toString().trim()).enqueue(new QfCallback<BaseEntity<RewardResultEntity>>() {
            @Override
            public void onSuc(BaseEntity<RewardResultEntity> entity) {
                showToast("打赏成功");
                // Posted before finish, while the activity is still alive, to whatever subscribes
                // to the bus.
                MyApplication.getBus().post(new RewardSuccessEvent());
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<RewardResultEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<RewardResultEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
