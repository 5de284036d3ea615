/*
 * Lets the user tick character tags from the site's list and saves the ticked ones. init builds a
 * save button above a multi-choice ListView, loads all tags into tags and pre-ticks those already
 * in MyApplication.mTags. save joins the ticked ids, sends them, and on success replaces
 * MyApplication.mTags with the ticked TagsData and closes.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * Picking the profile's character tags from the site's (meet/tag-list), the ones kept checked;
 * saving sends them (meet/set-tag) and leaves them in MyApplication.mTags, which the profile
 * editor shows when it comes back.
 */
public class CharacterTagsActivity extends BaseActivity {
    /**
     * Every tag the server returned, in list order; row i of the ListView is tags.get(i).
     */
    private final List<TagsData> tags = new ArrayList<>();
    private ListView list;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.screen_character_tags_activity);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView save = new TextView(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> save());
        list = new ListView(this);
        // Multiple choice keeps the ticked state that setItemChecked and isItemChecked use below.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        layout.addView(save);
        layout.addView(list);
        setContentView(layout);
        ApiClient.getInstance().create(UserService.class).tagsInfo().enqueue(new QfCallback<BaseEntity<List<TagsData>>>() {
            @Override
            public void onSuc(BaseEntity<List<TagsData>> entity) {
                tags.addAll(entity.getData());
                List<String> names = new ArrayList<>();
                for (TagsData tag : tags) {
                    names.add(tag.getName());
                }
                // names is built from tags in the same order, which is what lets the index loops
                // below match rows to tags.
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, names));
                for (int i = 0; i < tags.size(); i++) {
                    // A row is ticked when any saved tag has the same id, e.g. mTags holding ids 3
                    // and 7 ticks the rows of tags 3 and 7.
                    for (TagsData mine : MyApplication.mTags) {
                        if (mine.getId() == tags.get(i).getId()) {
                            list.setItemChecked(i, true);
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<TagsData>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<TagsData>>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void save() {
        // Before the list has loaded there is nothing to read, so a tap on save does nothing.
        if (tags.isEmpty()) {
            return;
        }
        List<TagsData> checked = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (list.isItemChecked(i)) {
                checked.add(tags.get(i));
                // Commas go only between ids: ticked ids 3 and 7 give "3,7"; with none ticked an
                // empty string is sent.
                ids.append(ids.length() == 0 ? "" : ",").append(tags.get(i).getId());
            }
        }
        ApiClient.getInstance().create(UserService.class).setTags(ids.toString()).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // mTags is replaced only after the server accepts, so a failed save leaves the
                // previous tags and keeps the screen open.
                MyApplication.mTags.clear();
                MyApplication.mTags.addAll(checked);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
