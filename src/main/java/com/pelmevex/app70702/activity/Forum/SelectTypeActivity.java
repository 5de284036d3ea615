package com.pelmevex.app70702.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.newforum.activity.NewForumPublish2Activity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.DensityUtil;

import api.ApiClient;
import config.AppConfig;
import retrofit2.Call;

/**
 * Picks the category of a new thread before posting, for forums that require one (is_sort 1):
 * opened from the forum page with the forum's "fid" and name "fname", or from a publish link
 * with "fid" and its "sortid". It lists the board's theme types (its page, forum/forum-index);
 * the chosen one goes on to the publisher of the site's forum_publish_type.
 */
public class SelectTypeActivity extends BaseActivity {
    public String fid;
    public String fname;
    public String sortid;
    private LinearLayout list;

    @Override
    protected void init(Bundle savedInstanceState) {
        fid = getIntent().getStringExtra("fid");
        fname = getIntent().getStringExtra("fname");
        sortid = getIntent().getStringExtra("sortid");
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_select_type_activity);
        list.addView(title);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        mLoadingView.setOnFailedClickListener(v -> recreate());
        ApiClient.getInstance().create(ForumService.class).getForumPlateIndex(1, 0, fid, 0, 0, null)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        InfoFlowForumExtEntity forum = entity.getData().getExt().getForum();
                        fname = forum.getName();
                        for (TypesBean type : forum.getType().getTypes()) {
                            addType(forum, type);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        mLoadingView.showFailedWithMessage(true, ret, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        mLoadingView.showFailed(true, code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void addType(InfoFlowForumExtEntity forum, TypesBean type) {
        TextView row = new TextView(this);
        int padding = DensityUtil.dp2px(this, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setText(type.getTypename());
        row.setOnClickListener(v -> {
            if (AppConfig.getInstance().getForumPublishType() == 0) {
                startActivity(new Intent(this, ForumPublishActivity.class).putExtra("fid", fid).putExtra("fname", fname)
                        .putExtra("ftheme", forum.getType()).putExtra("type_id", type.getTypeid()).putExtra("sortid", sortid));
            } else {
                NewForumPublish2Activity.navToActivityWithFid(this, Integer.parseInt(fid), "", type.getTypeid());
            }
            finish();
        });
        list.addView(row);
    }
}
