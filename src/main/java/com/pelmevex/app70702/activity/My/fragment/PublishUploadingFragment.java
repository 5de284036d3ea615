/*
 * Shows the publish tasks that are currently uploading, taken from PublishTaskManager's shared
 * task list by keeping those whose task state is 1. onLazyLoad registers on the application bus,
 * fills the list, creates the adapter and starts a refresh that repeats every 3 seconds. Bus
 * events, the timer and resumes after a pause each rebuild the same list in place and redraw it.
 * onDestroy unregisters from the bus and stops the repeating refresh.
 */
package com.pelmevex.app70702.activity.My.fragment;

import events.ForumTaskEvent;
import events.PublishDataChangedEvent;
import event.PublishStatusEvent;
import events.UploadProgressEvent;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app70702.base.BaseLazyFragment;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import upload.PublishTask;
import publish.PublishTaskManager;

public class PublishUploadingFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * The adapter is given this exact list instance, so refreshes must clear and refill it rather
     * than assign a new list.
     */
    public List<PublishTask> uploadTasks = new ArrayList<>();
    public Handler refreshHandler;
    public Runnable refreshRunnable;
    /**
     * Set on the first pause and not cleared in this class, so every resume after it resets and
     * reloads.
     */
    public boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onLazyLoad() {
        // Registration happens here rather than at creation, so the event handlers run only after
        // the first lazy load; onDestroy undoes it.
        MyApplication.getBus().register(this);

        mLoadingView.showLoading(false);

        //获取任务列表
        loadUploadTasks();

        // 每隔3秒刷新
        refreshHandler = new Handler();
        // The runnable posts itself again after each reload, which gives a reload every 3000 ms
        // until onDestroy removes its callbacks.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                reloadUploadTasks();
                refreshHandler.postDelayed(this, 3000);
            }
        };
        refreshHandler.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public void onPullRefresh() {

    }

    /**
     * Runs once for the first fill. It appends without clearing, shows either the empty hint or
     * the list, then sets the background, the adapter, the page size and 14 dp bottom spacing
     * between items.
     */
    private void loadUploadTasks() {
        for (PublishTask publishTask : PublishTaskManager.getInstance().tasks) {
            if (publishTask.getTaskState() == 1) {
                uploadTasks.add(publishTask);
            }
        }
        // With no uploading tasks, the empty view shows a hint about drafts instead of the list.
        if (uploadTasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new PublishTaskAdapter(this,R.layout.item_my_draft_uploading, uploadTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0f), true));
    }

    /**
     * Clears and refills the shared list, redraws, then updates the empty state. It relies on the
     * adapter that loadUploadTasks already set on pullRecyclerView.
     */
    private void reloadUploadTasks() {
        uploadTasks.clear();
        for (PublishTask publishTask : PublishTaskManager.getInstance().tasks) {
            if (publishTask.getTaskState() == 1) {
                uploadTasks.add(publishTask);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        if (uploadTasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        paused = true;
    }

    @Override
    public void onFragmentResume() {
        // A resume resets the list view and reloads only once a pause has been seen, so the first
        // resume skips this.
        if (paused) {
            pullRecyclerView.reset();
            reloadUploadTasks();
        }
    }

    /**
     * Every bus event type below triggers the same full reload, and none of the handlers reads its
     * event's contents.
     */
    public void onEvent(PublishStatusEvent publishStatusEvent) {
        reloadUploadTasks();
    }

    public void onEvent(PublishDataChangedEvent publishDataChangedEvent) {
        reloadUploadTasks();
    }

    public void onEvent(FileEntity fileEntity) {
        reloadUploadTasks();
    }

    public void onEvent(ForumTaskEvent forumTaskEvent) {
        reloadUploadTasks();
    }

    public void onEvent(UploadProgressEvent uploadProgressEvent) {
        reloadUploadTasks();
    }
}
