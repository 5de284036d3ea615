package com.pelmevex.app70702.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.LiveService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.live.LiveEntity;

import api.ApiClient;
import config.ApiConfig;
import retrofit2.Call;

/**
 * Watching a live room: {@code roomId}, {@code liveId} ("-1" when the link has none), and
 * {@code isFromLiveList} when opened from the web live list (link host {@code live}). It enters the
 * room (live/enter); a live that has ended hands on to the viewer's ended page,
 * LiveLookFinishActivity. The first commit lacks it: a minimal screen under the name its callers start.
 */
public class LookLiveActivity extends BaseActivity {
    public String roomId;
    public String liveId;
    public boolean isFromLiveList;
    public TextView title;

    @Override
    protected void init(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        liveId = getIntent().getStringExtra("liveId");
        isFromLiveList = getIntent().getBooleanExtra("isFromLiveList", false);
        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_look_live_activity);
        setContentView(title);
        enter();
    }

    private void enter() {
        int room = 0;
        int live = -1;
        try {
            room = Integer.parseInt(roomId);
            live = Integer.parseInt(liveId);
        } catch (NumberFormatException e) {
            // an unknown room: the server refuses it
        }
        ApiClient.getInstance().create(LiveService.class)
                .enterlive(ApiConfig.getBaseUrl() + "live/enter", "", room, live)
                .enqueue(new QfCallback<BaseEntity<LiveEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<LiveEntity> entity) {
                        LiveEntity live = entity.getData();
                        if (live.status == 1) {
                            title.setText(live.title);
                            return;
                        }
                        Intent intent = new Intent(LookLiveActivity.this, LiveLookFinishActivity.class);
                        intent.putExtra("username", live.user.username);
                        intent.putExtra("avatar", live.user.avatar);
                        intent.putExtra("looknum", live.watch_num);
                        intent.putExtra("isfollow", live.is_follow);
                        intent.putExtra("uid", live.user.uid);
                        intent.putExtra("isFromLiveList", isFromLiveList);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<LiveEntity> entity, int ret) {
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
