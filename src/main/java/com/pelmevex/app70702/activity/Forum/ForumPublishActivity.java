package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RTextView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.adapter.ThemeClassifyAdapter;
import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;
import com.pelmevex.app70702.wedgit.MyScrollView;
import com.wangjing.dbhelper.model.TypesBean;

/**
 * Publishing a thread in a forum (the site's older publisher, forum_publish_type 0): the forum
 * plate puts its id (as text), name, theme and chosen type; the publish links put the forum id (as
 * a number) and the photos chosen before ("beforeselectlist").
 * The first commit lacks it but holds its binding (ForumPublishActivity_ViewBinding): a minimal
 * screen with the binding's views, where the board's theme types are chosen (ThemeClassifyAdapter).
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

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        fid = extras != null && extras.get("fid") != null ? String.valueOf(extras.get("fid")) : null;
        fname = getIntent().getStringExtra("fname");
        ftheme = extras != null ? extras.get("ftheme") : null;
        typeId = getIntent().getIntExtra("type_id", 0);
        beforeSelectList = extras != null ? extras.get("beforeselectlist") : null;
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);
        publish_forum_title.setText(fname);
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

    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }
}
