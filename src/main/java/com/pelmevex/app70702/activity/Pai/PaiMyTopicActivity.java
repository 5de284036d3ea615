/*
 * Stacks two titled lists, the created topics and then the followed topics, each filling an equal
 * share of the screen. Each list has an anonymous delegate adapter that turns items into topic
 * rows. Its refresh listener picks the request by the followed flag and sends the page result back
 * through the list's page callback. The first page of each list is requested directly once the
 * list is set up.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowNewOrSearchTopicAdapter;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;

import java.util.List;

import api.ApiClient;

/**
 * The topics of a user ("uid"), opened from the topic header or a link.
 * It lists the topics the signed-in user made (side/my-created-topics) and follows
 * (side/my-followed-topics) through InfoFlowNewOrSearchTopicAdapter, a row opening PaiTagActivity.
 */
public class PaiMyTopicActivity extends BaseActivity {
    public String uid;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Read from the extras as text, whatever type the caller put there; the list requests
        // below do not pass it on.
        uid = extras != null && extras.get("uid") != null ? String.valueOf(extras.get("uid")) : null;
        setTitle(R.string.screen_pai_my_topic_activity);
        LinearLayout lists = new LinearLayout(this);
        lists.setOrientation(LinearLayout.VERTICAL);
        addList(lists, R.string.pai_my_topic_created, false);
        addList(lists, R.string.pai_my_topic_followed, true);
        setContentView(lists);
    }

    /** A titled list of the topics of one endpoint, page by page, each with its follow button. */
    private void addList(LinearLayout lists, int title, boolean followed) {
        TextView label = new TextView(this);
        label.setText(title);
        lists.addView(label);
        QfPullRefreshRecycleView list = new QfPullRefreshRecycleView(this);
        // Items whose data does not parse as a topic entity are skipped, so a page can show fewer
        // rows than it returned.
        list.setAdapter(new BaseQfDelegateAdapter(this, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
                InfoFlowTopicEntity topic = getInfoFlowEntity(item.getData(), InfoFlowTopicEntity.class);
                if (topic != null) {
                    adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, topic, 1));
                }
            }
        });
        // One listener serves refresh and load-more alike; the list supplies the page number, and
        // followed chooses the endpoint.
        QfPullRefreshRecycleView.RefreshListener load = page -> {
            PaiService service = ApiClient.getInstance().create(PaiService.class);
            (followed ? service.getMyFollowTopic(page) : service.getMyTopic(page))
                    .enqueue(list.pageCallback());
        };
        list.setRefreshListener(load);
        // Height 0 with weight 1 gives the two lists equal shares of the height left over after
        // the labels.
        lists.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The first page is requested here with the list's current page number.
        load.refrishOrLoadMore(list.getmPage());
    }
}
