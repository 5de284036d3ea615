/*
 * naveToActivity puts the entry id into the intent, and init reads it back with 0 as the default.
 * init then builds a pull-refresh list as the whole content with a delegate adapter that adds no
 * extra module types, sets the title and requests the list's current page. refrishOrLoadMore
 * serves both that first load and later refresh or load-more requests from the list, whose
 * pageCallback takes each response.
 */
package com.pelmevex.app70702.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.TribeService;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;

import java.util.List;

import api.ApiClient;

/**
 * The members of a circle activity, opened with {@link #naveToActivity} and the entry's id.
 * It lists them as tribe/activity-user-list gives them, page by page.
 */
public class CircleMemberActivity extends BaseActivity implements QfPullRefreshRecycleView.RefreshListener {
    public int id;
    private QfPullRefreshRecycleView list;

    /** Opens the members of the circle entry with this id. */
    public static void naveToActivity(Context context, int id) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("id", id);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        list = new QfPullRefreshRecycleView(this);
        // The listener is set before the first request, so paging started by the list reaches this
        // activity.
        list.setRefreshListener(this);
        list.setAdapter(new BaseQfDelegateAdapter(this, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
            }
        });
        setContentView(list);
        setTitle(R.string.screen_circle_member_activity);
        // The first request uses the page the list currently holds rather than a fixed number.
        refrishOrLoadMore(list.getmPage());
    }

    @Override
    public void refrishOrLoadMore(int page) {
        // The id travels as a string and the page as the number the list gives.
        ApiClient.getInstance().create(TribeService.class).userList(String.valueOf(id), page)
                    .enqueue(list.pageCallback());
    }
}
