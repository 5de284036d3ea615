/*
 * Runs a viewer's live room screen, built entirely in code around the inflated top bar. init reads
 * the intent extras, lays out the views and calls enter. enter parses the room and live ids and
 * asks the server to enter. If the live is running, show fills the screen and loads its goods; if
 * not, the screen hands off to the ended page and closes. Follow, comment, like and exit each send
 * one request using the room and live ids that enter and show have stored, and update the matching
 * view when the request succeeds.
 */
package com.pelmevex.app70702.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.LiveService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.base.retrofit.SimpleQfCallback;
import com.pelmevex.app70702.entity.live.LiveEntity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.databinding.LayoutTopLookliveBinding;
import com.pelmevex.app70702.entity.live.LiveGoodsEntity;
import com.pelmevex.app70702.util.QfImageHelper;
import com.pelmevex.app70702.util.Utils;

import java.util.List;

import api.ApiClient;
import config.ApiConfig;
import retrofit2.Call;
import user.UserManager;

/**
 * Watching a live room: {@code roomId}, {@code liveId} ("-1" when the link has none), and
 * {@code isFromLiveList} when opened from the web live list (link host {@code live}). It enters the
 * room (live/enter); a live that has ended hands on to the viewer's ended page,
 * LiveLookFinishActivity. A running live shows its room: LayoutTopLookliveBinding at the top (the
 * host's avatar and name, the watch count, the add icon following the host, the finish icon leaving
 * through live/exit), the hot figure, the live's goods (live/goods, a row opening its url), the
 * comments sent (live/comment) and the like (live/like). The first commit lacks it: a screen under the
 * name its callers start; its barrage and gift helpers stay out.
 */
public class LookLiveActivity extends BaseActivity {
    /**
     * Intent extras are kept as raw strings; enter parses them into room and live.
     */
    public String roomId;
    public String liveId;
    public boolean isFromLiveList;
    public TextView title;
    public LayoutTopLookliveBinding top;
    /**
     * room is set by enter before its request goes out. live stays 0 until show stores the
     * server's id, so a comment or like sent earlier carries live 0.
     */
    private int room;
    private int live;
    /**
     * Stays null until show runs; follow checks it, so tapping the add icon before entering
     * succeeds does nothing.
     */
    private LiveEntity entered;
    private TextView hot;
    private LinearLayout goods;
    private LinearLayout comments;
    private EditText input;

    @Override
    protected void init(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        liveId = getIntent().getStringExtra("liveId");
        isFromLiveList = getIntent().getBooleanExtra("isFromLiveList", false);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // The top bar is inflated straight into content and attached, so it is the first child and
        // sits above the title.
        top = LayoutTopLookliveBinding.inflate(getLayoutInflater(), content, true);
        hot = new TextView(this);
        // The hot figure is a plain TextView placed inside the top bar's hotLayout; show and like
        // write to it.
        top.hotLayout.addView(hot);
        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_look_live_activity);
        content.addView(title);
        // the stream plays in the live player SDK's view, which can't be had here: a plain stand-in says so
        TextView stream = new TextView(this);
        stream.setGravity(Gravity.CENTER);
        stream.setText(R.string.look_live_stream);
        content.addView(stream);
        goods = new LinearLayout(this);
        goods.setOrientation(LinearLayout.VERTICAL);
        content.addView(goods);
        comments = new LinearLayout(this);
        comments.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(comments);
        // With a height of 0 and a weight of 1, the comment list fills all vertical space left
        // over after the other children.
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        input.setHint(R.string.look_live_comment_hint);
        // The input takes the bar's spare width, leaving send and like at their natural size.
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(this);
        send.setText(R.string.look_live_send);
        send.setOnClickListener(v -> comment());
        bar.addView(send);
        TextView like = new TextView(this);
        like.setText(R.string.look_live_like);
        like.setOnClickListener(v -> like());
        bar.addView(like);
        content.addView(bar);
        setContentView(content);
        top.addIcon.setOnClickListener(v -> follow());
        top.finishIcon.setOnClickListener(v -> exit());
        // enter runs last because its callbacks write into title, top, hot and goods, which must
        // already exist.
        enter();
    }

    /**
     * Builds a new LiveService proxy from the shared ApiClient on every call.
     */
    private LiveService service() {
        return ApiClient.getInstance().create(LiveService.class);
    }

    /**
     * Parses the ids and then enters the room. If both parses succeed, "12" and "34" give room 12
     * and live 34. A null or non-numeric liveId makes its parse throw after room is set, so "12"
     * and null give room 12 and live -1. A bad roomId stops before live is parsed, giving room 0
     * and live -1.
     */
    private void enter() {
        int room = 0;
        int live = -1;
        try {
            room = Integer.parseInt(roomId);
            live = Integer.parseInt(liveId);
        } catch (NumberFormatException e) {
            // an unknown room: the server refuses it
        }
        // room is stored before the request so that comment, like and exit use the same value; the
        // local live is only sent to live/enter.
        this.room = room;
        ApiClient.getInstance().create(LiveService.class)
                .enterlive(ApiConfig.getBaseUrl() + "live/enter", "", room, live)
                .enqueue(new QfCallback<BaseEntity<LiveEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<LiveEntity> entity) {
                        LiveEntity live = entity.getData();
                        // A status of 1 means the live is running and the room is shown; any other
                        // status goes to the ended page with the host's name, avatar, uid, the
                        // watch count and the follow flag.
                        if (live.status == 1) {
                            show(live);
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
                        // finish is called after starting the ended page, so going back does not
                        // return to a room that has ended.
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<LiveEntity> entity, int ret) {
                        // When the server refuses the entry the screen closes. A network failure
                        // leaves it open with nothing filled in.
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

    /** The running live's room: its host, figures and goods. */
    private void show(LiveEntity live) {
        // entered is stored first so that follow has the host's uid.
        entered = live;
        // The server's live id replaces the parsed one; from here on, comments, likes and exit
        // send it.
        this.live = live.id;
        title.setText(live.title);
        QfImageHelper.INSTANCE.loadAvatar(top.avatarIcon, live.user.avatar);
        top.nameText.setText(live.user.username);
        top.lookerCountText.setText(live.watch_num);
        hot.setText(live.hot);
        // The add icon is hidden when the viewer already follows the host, which the server
        // reports as is_follow 1.
        top.addIcon.setVisibility(live.is_follow == 1 ? View.GONE : View.VISIBLE);
        service().livegoods(ApiConfig.getBaseUrl() + "live/goods", live.id).enqueue(new SimpleQfCallback<BaseEntity<List<LiveGoodsEntity>>>() {
            @Override
            public void onSuccess(BaseEntity<List<LiveGoodsEntity>> entity) {
                // Each goods entry becomes one row showing its title and formatted price, and a
                // tap opens the entry's url through Utils.jumpIntent. Rows are appended to the
                // goods list without clearing it first.
                for (LiveGoodsEntity item : entity.getData()) {
                    TextView row = new TextView(LookLiveActivity.this);
                    row.setText(item.getData().getTitle() + " " + item.getData().getPrice_format());
                    row.setOnClickListener(v -> Utils.jumpIntent(LookLiveActivity.this, item.getData().getUrl(), false));
                    goods.addView(row);
                }
            }
        });
    }

    private void follow() {
        if (entered == null) {
            return;
        }
        // Follows the host's uid as a string with the value 1. On success the add icon is hidden
        // so the viewer cannot follow twice.
        ApiClient.getInstance().create(UserService.class).followUser("" + entered.user.uid, 1).enqueue(new SimpleQfCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> entity) {
                top.addIcon.setVisibility(View.GONE);
            }
        });
    }

    private void comment() {
        // The text is captured before the request goes out, so the echoed line matches what was
        // sent even if the field changes meanwhile.
        String text = input.getText().toString();
        service().comment(ApiConfig.getBaseUrl() + "live/comment", room, text, live).enqueue(new SimpleQfCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> entity) {
                TextView row = new TextView(LookLiveActivity.this);
                // The comment is only echoed locally after the server accepts it, shown under the
                // current user's name, and then the input is cleared.
                row.setText(UserManager.getInstance().getUsername() + "：" + text);
                comments.addView(row);
                input.setText("");
            }
        });
    }

    private void like() {
        // Sends one like for this room and live; the hot figure is then taken from the LiveEntity
        // the server returns.
        service().like(ApiConfig.getBaseUrl() + "live/like", room, 1, live).enqueue(new SimpleQfCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuccess(BaseEntity<LiveEntity> entity) {
                hot.setText(entity.getData().hot);
            }
        });
    }

    /** Leaves the room (live/exit), then the screen. */
    private void exit() {
        // The exit request goes out first. The screen closes from onAfter rather than onSuccess,
        // so closing does not depend on the answer being a success.
        service().exitlive(ApiConfig.getBaseUrl() + "live/exit", "", room, live).enqueue(new SimpleQfCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> entity) {
            }

            @Override
            public void onAfter() {
                finish();
            }
        });
    }

}
