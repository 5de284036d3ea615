/*
 * Builds its view in code: a centred title above a vertical list inside a ScrollView. On start it
 * requests all forums with both arguments 0, then adds one row per sub-board, walking each group's
 * subforum list in the order received. Tapping a row posts a ForumSelectedEvent on the app bus and
 * closes the screen, so the editor gets the choice through the bus rather than as an activity
 * result.
 */
package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.forum.ResultAllForumEntity;
import com.wangjing.utilslibrary.DensityUtil;

import api.ApiClient;
import event.ForumSelectedEvent;
import retrofit2.Call;

/**
 * The board to post in, opened from the thread editor's board title with the current "fid" and
 * "has_classify": the site's boards (forum/forums); the chosen one goes to the editor as an
 * event.ForumSelectedEvent. The first commit lacks it: a minimal screen under the name its caller
 * starts.
 */
public class ForumPublishSelectActivity extends BaseActivity {
    /**
     * Rows are appended to it only after the response arrives, so it holds just the title until
     * then.
     */
    private LinearLayout list;

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_forum_publish_select_activity);
        list.addView(title);
        ScrollView scroll = new ScrollView(this);
        // The list sits in a ScrollView because it may grow taller than the screen.
        scroll.addView(list);
        setContentView(scroll);
        ApiClient.getInstance().create(ForumService.class).request_all_forums(0, 0).enqueue(new QfCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> entity) {
                // Only sub-boards become rows; the group entries themselves are not listed.
                for (ResultAllForumEntity.DataEntity.ForumsEntity group : entity.getData().getForums()) {
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forum : group.getSubforum()) {
                        addBoard(forum);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void addBoard(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forum) {
        TextView row = new TextView(this);
        // 12 dp converted to pixels for the current density and applied on all four sides.
        int padding = DensityUtil.dp2px(this, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setText(forum.getName());
        row.setOnClickListener(v -> {
            // getFid is parsed as an int when the row is tapped, so a fid that is not a number
            // throws at that point.
            MyApplication.getBus().post(new ForumSelectedEvent(Integer.parseInt(forum.getFid()), forum.getName(), forum.getType()));
            finish();
        });
        list.addView(row);
    }
}
