package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RTextView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.adapter.ThemeClassifyAdapter;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.entity.forum.OldPublishForumTask;
import com.pelmevex.app70702.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;
import com.pelmevex.app70702.newforum.adapter.AddImageAdapter;
import com.pelmevex.app70702.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app70702.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.wedgit.MyScrollView;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import publish.PublishTaskManager;
import retrofit2.Call;

/**
 * Publishing a thread in a forum (the site's older publisher, forum_publish_type 0): the forum
 * plate puts its id (as text), name, theme and chosen type; the publish links put the forum id (as
 * a number) and the photos chosen before ("beforeselectlist").
 * The first commit lacks it but holds its binding (ForumPublishActivity_ViewBinding): a screen with
 * the binding's views, where the board's theme types are chosen (ThemeClassifyAdapter), pictures are
 * picked and uploaded (AddImageAdapter), and 发布 sends the thread (forum/post-new-thread) as an
 * OldPublishForumTask of the publish queue.
 */
public class ForumPublishActivity extends BaseActivity {
    Toolbar toolbar;
    TextView publish_forum_title;
    LinearLayout linBottom;
    LinearLayout linFace;
    EditText edit_forumPublishTitle;
    ImageView imgPhoto;
    ImageView imgFace;
    ChatExpressionView emojiViewpager;
    TextView tv_forum_publish;
    LinearLayout ll_sort;
    RecyclerView rv_themes;
    LinearLayout ll_classify_info;
    CustomRecyclerView rv_add_content;
    MyScrollView sv_root;
    TextView tv_select_theme;
    LinearLayout ll_select_theme;
    View v_divider;
    View v_classify_divider;
    ImageView iv_fun_splash;
    ImageView img_at;
    MyScrollView sv_input_content;
    LinearLayout activity_publish;
    RelativeLayout rl_tips;
    TextView tv_tips;
    ImageView iv_arrow;
    RTextView tv_niming;

    public String fid;
    public String fname;
    public Object ftheme;
    public int typeId;
    public Object beforeSelectList;
    public String sortid;
    EditText edit_forumPublishContent;
    public final List<CommonAttachEntity> attaches = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        fid = extras != null && extras.get("fid") != null ? String.valueOf(extras.get("fid")) : null;
        fname = getIntent().getStringExtra("fname");
        ftheme = extras != null ? extras.get("ftheme") : null;
        typeId = getIntent().getIntExtra("type_id", 0);
        beforeSelectList = extras != null ? extras.get("beforeselectlist") : null;
        sortid = getIntent().getStringExtra("sortid");
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);
        publish_forum_title.setText(fname);
        edit_forumPublishContent = findViewById(R.id.forum_publish_et_content);
        rv_add_content.setLayoutManager(new GridLayoutManager(this, 4));
        AddImageAdapter imageAdapter = new AddImageAdapter(this, attaches, null);
        rv_add_content.setAdapter(imageAdapter);
        // The photos chosen before the screen opened are uploaded as the add cell's are.
        if (beforeSelectList instanceof List && !((List<?>) beforeSelectList).isEmpty()) {
            AddImageAdapter.upload((List<FileEntity>) beforeSelectList, attaches, imageAdapter::notifyDataSetChanged);
        }
        tv_forum_publish.setOnClickListener(v -> publish());
        if (ftheme instanceof ThemeTypeEntity && ((ThemeTypeEntity) ftheme).getTypes() != null
                && !((ThemeTypeEntity) ftheme).getTypes().isEmpty()) {
            java.util.List<TypesBean> types = ((ThemeTypeEntity) ftheme).getTypes();
            for (TypesBean type : types) {
                type.setSelect(type.getTypeid() == typeId);
            }
            ThemeClassifyAdapter adapter = new ThemeClassifyAdapter(this, types);
            adapter.setListener((view, position) -> {
                typeId = types.get(position).getTypeid();
                for (TypesBean type : types) {
                    type.setSelect(type.getTypeid() == typeId);
                }
                adapter.notifyDataSetChanged();
            });
            rv_themes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_themes.setAdapter(adapter);
        } else {
            ll_classify_info.setVisibility(View.GONE);
        }
    }

    /** Sends the title, the text, the chosen type and the uploaded pictures; an empty title is refused where the site's title_must asks for one. */
    private void publish() {
        String title = edit_forumPublishTitle.getText().toString().trim();
        if (BaseSettingUtils.getInstance().getTitle_Must() == 1 && title.isEmpty()) {
            Toast.makeText(this, "必须填写标题", Toast.LENGTH_SHORT).show();
            return;
        }
        OldPublishForumPageData pageData = new OldPublishForumPageData();
        pageData.fid = fid;
        pageData.fname = fname;
        pageData.publishTitle = title;
        pageData.typeId = typeId;
        pageData.sortId = sortid == null || !sortid.matches("\\d{1,9}") ? 0 : Integer.parseInt(sortid);
        NewAddImgTextEntity text = new NewAddImgTextEntity();
        text.setInputContent(edit_forumPublishContent.getText().toString());
        pageData.mAddList.add(text);
        OldPublishForumTask task = new OldPublishForumTask(pageData);
        PublishTaskManager.getInstance().tasks.add(task);
        Map<String, Object> params = new HashMap<>();
        params.put("fid", pageData.fid);
        params.put("title", pageData.publishTitle);
        params.put("content", text.getInputContent());
        params.put("typeid", pageData.typeId);
        params.put("sortid", pageData.sortId);
        params.put("attaches", JSON.toJSONString(attaches));
        tv_forum_publish.setEnabled(false);
        ApiClient.getInstance().create(ForumService.class).requestNewPublishForum(params)
                .enqueue(new QfCallback<BaseEntity<ResultPublishForumEntity.ResultForumEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultPublishForumEntity.ResultForumEntity> entity) {
                        Toast.makeText(ForumPublishActivity.this, R.string.forum_preview_published, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultPublishForumEntity.ResultForumEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(ForumPublishActivity.this, R.string.forum_preview_publish_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        PublishTaskManager.getInstance().tasks.remove(task);
                        tv_forum_publish.setEnabled(true);
                    }
                });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }
}
