/*
 * Builds a scrolling list of forum boards. getContentView creates the container, init shows
 * loading and starts the fetch, and the success callback fills the container with a bold header
 * row for each group, followed by a clickable row for each board in that group. A failed request
 * swaps in the loading view's failed state, and tapping it shows loading and repeats the same
 * request. loadForums can therefore run many times, and it always clears the list before refilling
 * it.
 */
package com.pelmevex.app70702.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.forum.ResultAllForumEntity;
import com.wangjing.utilslibrary.DensityUtil;

import api.ApiClient;
import retrofit2.Call;

/**
 * All forums ("all_forum"), a tab of the main screen, made with no arguments, and the page of
 * Forum_AllActivity: the site's boards by group (forum/forums); a board opens its page
 * (ForumPlateActivity); a home page (BaseHomeFragment).
 */
public class HomeAllForumFragment extends BaseHomeFragment {
    /**
     * Set in getContentView; row appends to it, so every row call depends on getContentView having
     * run first.
     */
    private LinearLayout list;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The list is wrapped in a ScrollView so that many groups can scroll; the ScrollView, not
        // the list, is the content handed back.
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    @Override
    protected void init() {
        loadingView.showLoading(false);
        loadForums();
    }

    private void loadForums() {
        // Always asks with 0, 0; the retry path calls this same method, so a retried load repeats
        // exactly this request.
        ApiClient.getInstance().create(ForumService.class).request_all_forums(0, 0).enqueue(new QfCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> entity) {
                // The response can arrive after the view is gone; loadingView and list are then
                // left untouched.
                if (getView() == null) {
                    return;
                }
                loadingView.dismissLoadingView();
                // Clearing first keeps a repeated load from appending a second copy of every
                // group.
                list.removeAllViews();
                for (ResultAllForumEntity.DataEntity.ForumsEntity group : entity.getData().getForums()) {
                    // row creates and adds the view in one step, so each header lands directly
                    // above its boards, in response order.
                    TextView name = row(group.getName());
                    name.setTypeface(Typeface.DEFAULT_BOLD);
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forum : group.getSubforum()) {
                        // forum is captured per iteration, so each row opens the board page with
                        // its own fid extra.
                        row(forum.getName()).setOnClickListener(v -> startActivity(
                                new Intent(mContext, ForumPlateActivity.class).putExtra("fid", forum.getFid())));
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> entity, int ret) {
                // A non-success ret and a transport failure both end in showFailed, with the ret
                // or the HTTP code.
                showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int code) {
                showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Skips when the view is gone; otherwise shows the code and installs a listener that shows
     * loading and calls loadForums again.
     */
    private void showFailed(int code) {
        if (getView() == null) {
            return;
        }
        loadingView.showFailed(code);
        loadingView.setOnFailedClickListener(v -> {
            loadingView.showLoading(false);
            loadForums();
        });
    }

    private TextView row(String text) {
        TextView row = new TextView(mContext);
        // 12dp in pixels for the current density, e.g. 36px at density 3.
        int padding = DensityUtil.dp2px(mContext, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        list.addView(row);
        return row;
    }
}
