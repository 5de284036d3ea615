/*
 * Lets the user pick one topic from a paged list and hands it back through a static callback set
 * in navToActivity. A single RefreshListener loads every page, and it picks the request by whether
 * the keyword is empty. The first load in init and the search label both go through it.
 * list.pageCallback feeds the results to the delegate adapter, which turns each item whose data
 * parses as a topic into one row. Tapping a row calls choose, which clears the callback before
 * answering and then finishes.
 */
package com.pelmevex.app70702.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowSearchTopicAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;

import java.util.List;

import api.ApiClient;
import callback.DataCallback;

/**
 * A topic (话题) to insert into a post, opened from the editors' topic button: the topics to post
 * under (side/post-topic-list) or those a keyword finds (side/search-topic), page by page, as
 * InfoFlowSearchTopicAdapter rows; tapping a row hands its topic to the editor and closes the screen.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /** The editor waiting for the chosen topic; answered once, when a row is tapped. */
    private static DataCallback<InfoFlowTopicEntity> chooseCallback;
    /**
     * Empty means the unfiltered topic list. It is set only when the search label is tapped, and
     * load reads it for every page, including pull-to-refresh and load-more.
     */
    private String keyword = "";

    /**
     * The callback lives in a static field, so it must be set here before the screen starts. A
     * second call made before a choice replaces the earlier caller's callback.
     */
    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> callback) {
        chooseCallback = callback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.screen_pai_publish_choose_topic_activity);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText keywordBox = new EditText(this);
        root.addView(keywordBox);
        TextView search = new TextView(this);
        search.setText("搜索");
        root.addView(search);
        QfPullRefreshRecycleView list = new QfPullRefreshRecycleView(this);
        list.setAdapter(new BaseQfDelegateAdapter(this, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
                InfoFlowTopicEntity topic = getInfoFlowEntity(item.getData(), InfoFlowTopicEntity.class);
                // When getInfoFlowEntity gives null the item adds no row, so a page can show fewer
                // rows than items.
                if (topic != null) {
                    adapters.add(new InfoFlowSearchTopicAdapter(mContext, topic) {
                        @Override
                        public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
                            super.onQfBindViewHolder(holder, position, offsetTotal);
                            // The listener captures this adapter's own topic. It is set again on
                            // every bind, so a reused holder always answers with the row it now
                            // shows.
                            holder.getView(R.id.rel_item_topic).setOnClickListener(v -> choose(topic));
                        }
                    });
                }
            }
        });
        // page is the page number to fetch. keyword is read each time a request is made, not when
        // the listener is created, so a new search also changes later load-more pages.
        QfPullRefreshRecycleView.RefreshListener load = page -> {
            PaiService service = ApiClient.getInstance().create(PaiService.class);
            (keyword.isEmpty() ? service.postChooseTopicList(page) : service.getSearchPaiTopic(page, keyword))
                    .enqueue(list.pageCallback());
        };
        list.setRefreshListener(load);
        search.setOnClickListener(v -> {
            // Trimmed, so a keyword of only spaces counts as empty and brings back the unfiltered
            // list.
            keyword = keywordBox.getText().toString().trim();
            // Paging is reset before page 1 is asked for, so later load-more pages count on from
            // the new search.
            list.resetPage();
            load.refrishOrLoadMore(1);
        });
        // Height 0 with weight 1 lets the list take all the space left under the box and the
        // label.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The first load uses whatever page the list starts at, with the keyword still empty.
        load.refrishOrLoadMore(list.getmPage());
    }

    private void choose(InfoFlowTopicEntity topic) {
        // Read and cleared before answering, so the callback runs at most once and is not kept
        // after the screen closes. A second tap finds null and only finishes.
        DataCallback<InfoFlowTopicEntity> callback = chooseCallback;
        chooseCallback = null;
        if (callback != null) {
            callback.getData(topic);
        }
        finish();
    }
}
