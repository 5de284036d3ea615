/*
 * Reads the post id and options from the extras, builds a RecyclerView around DetailAdapter, and
 * requests the post. Only after the post arrives does it add the post, start reply paging and, if
 * asked, open the reply input. Reply pages then load through getReplies, first right after the
 * post and later from the scroll loader. The fields page, cursor, loading and more carry the
 * paging state between calls. Replies the user sends are inserted straight after the post by the
 * adapter.
 */
package com.pelmevex.app70702.activity.Pai;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app70702.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyResultEntity;
import com.pelmevex.app70702.wedgit.PaiNewReplyView;
import com.pelmevex.app70702.wedgit.PaiReplyListView.PaiReplyListAdapter;
import com.pelmevex.app70702.wedgit.PreLoader.InfLoaderExecutor;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

/**
 * The detail of one pai (moment) post: callers put its "id" and optionally "reply_id",
 * "scenario", "pagettitle" and "toComment". The post (side/view) is its pai row, liked and replied
 * to as in the feeds; under it its replies (side/reply-list, ten a page, the reply rows of
 * item_pai_details_replies); "toComment" opens the reply input, whose reply joins the list.
 */
public class PaiDetailActivity extends BaseActivity {
    /**
     * Kept as text; wherever a number is needed, parseInt turns it into an int, which is 0 when
     * the id is absent or not numeric.
     */
    public String id;
    public String replyId;
    public String scenario;
    public String pageTitle;
    public boolean toComment;
    private DetailAdapter adapter;
    /**
     * The next reply page to request; it advances only after a non-empty page.
     */
    private int page = 1;
    /**
     * "0" for the first reply request; after that, replaced by the cursor each successful reply
     * response returns.
     */
    private String cursor = "0";
    /**
     * True while a reply request is in flight and reset in onAfter, so the scroll loader does not
     * start a second load.
     */
    private boolean loading;
    /**
     * Becomes false once a reply page comes back empty, which stops the scroll loader from asking
     * again.
     */
    private boolean more = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        id = extras != null && extras.get("id") != null ? String.valueOf(extras.get("id")) : null;
        replyId = extras != null && extras.get("reply_id") != null ? String.valueOf(extras.get("reply_id")) : null;
        scenario = extras != null && extras.get("scenario") != null ? String.valueOf(extras.get("scenario")) : null;
        pageTitle = extras != null && extras.get("pagettitle") != null ? String.valueOf(extras.get("pagettitle")) : null;
        // a boolean, or (from links) the text "1", as createSystemPostIntent reads it
        Object comment = extras == null ? null : extras.get("toComment");
        // The text "true" or an Integer 1 in this extra leave toComment false.
        toComment = Boolean.TRUE.equals(comment) || "1".equals(comment);
        RecyclerView recyclerView = new RecyclerView(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the post id as a number, so a missing or non-numeric id reaches it as
        // 0.
        adapter = new DetailAdapter(this, parseInt(id), getSupportFragmentManager(), recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The loader checks isLoading and hasMoreData before it calls getMoreData, so loading and
        // more decide when scrolling fetches a page.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return more;
            }

            @Override
            public void getMoreData() {
                // The footer state is set before the request starts; the response later sets 1104,
                // 1105 or 1106 in its place.
                adapter.setFooterState(1103);
                getReplies();
            }

            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean openPreLoad() {
                // Preloading is off and the offset is 0, so loading starts only when the loader's
                // own end-of-list trigger fires.
                return false;
            }
        }));
        setContentView(recyclerView);
        mLoadingView.showLoading();
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiDetail(id, parseInt(replyId), null, 0, scenario)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        // The post is added before the first reply page is requested, so its row
                        // stays ahead of the replies in the adapter.
                        adapter.addData(entity.getData());
                        getReplies();
                        // The reply input opens only after the post has loaded; if the detail
                        // request fails, toComment has no effect.
                        if (toComment) {
                            showReplyInput();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        // The failed view shows the server's own text for this return.
                        mLoadingView.showFailedWithMessage(true, ret, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        mLoadingView.showFailed(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * null or non-numeric text gives 0: "42" gives 42, while "4.2" or "abc" give 0.
     */
    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The next page of the replies, under the post. */
    private void getReplies() {
        // Set before the request starts; onAfter clears it whatever the outcome, so a failed page
        // can be tried again on the next scroll.
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiReplyList(id, page, cursor, parseInt(replyId))
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        List<ModuleItemEntity> feed = entity.getData().getFeed();
                        // A null or empty feed ends paging: nothing is added and page stays where
                        // it was.
                        more = feed != null && !feed.isEmpty();
                        if (more) {
                            adapter.addData(entity.getData());
                            page++;
                        }
                        adapter.setFooterState(more ? 1104 : 1105);
                        // The cursor is replaced even when the page was empty.
                        cursor = entity.getData().getCursors();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        // On failure page, cursor and more keep their values, so the next load
                        // asks for the same page again.
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    /** The reply input for the post; the sent reply shows first under the post, which counts it. */
    private void showReplyInput() {
        PaiNewReplyView replyView = new PaiNewReplyView();
        replyView.showReplyView(getSupportFragmentManager(), parseInt(id), 0, "", pageTitle);
        // Each reply the input sends is inserted through addReplyAfterPost, after the post.
        replyView.setOnReplyListener(data -> adapter.addReplyAfterPost(data.getReply()));
    }

    /** The post's pai row (121) and its reply rows (123, as in the reply sheet). */
    static class DetailAdapter extends PaiReplyListAdapter implements PaiDelegateAdapter {
        /**
         * The post's numeric id, 0 when the id extra was missing or not numeric; used for the
         * post's reply count and for new reply rows.
         */
        private final int sideId;
        private final FragmentManager fragmentManager;

        DetailAdapter(Context context, int sideId, FragmentManager fragmentManager, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
            super(context, sideId, fragmentManager, viewPool, layoutManager);
            this.sideId = sideId;
            this.fragmentManager = fragmentManager;
        }

        @Override
        protected void addExtraSingleData(List<QfModuleAdapter> qfAdapters, ModuleItemEntity itemEntity) {
            // Only type 121 items become the post row built here, with this adapter as the row's
            // delegate; every other type, such as reply rows, is left to the parent adapter.
            if (itemEntity.getType() == 121) {
                InfoFlowPaiEntity paiEntity = (InfoFlowPaiEntity) BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), InfoFlowPaiEntity.class);
                // An item whose data does not parse as a pai entity adds no row.
                if (paiEntity != null) {
                    qfAdapters.add(new InfoFlowPaiAdapter(getContext(), paiEntity, fragmentManager, this).setDividerType(itemEntity.getLine()));
                }
            } else {
                super.addExtraSingleData(qfAdapters, itemEntity);
            }
        }

        void addReplyAfterPost(PaiReplyResultEntity reply) {
            // The parent's addReply is called with the post id first, then the reply row is
            // inserted under the post.
            addReply(sideId, reply.getData());
            addReplyResultData(reply);
        }

        /** A new reply (the input's, or the post row's own 评论, which counts it) shows first under the post. */
        @Override
        public void addReplyResultData(PaiReplyResultEntity reply) {
            // Index 1 is the slot straight after the post's row, so the post must already be at
            // index 0 before any reply is inserted.
            getAdapters().add(1, new PaiReplyAdapter(getContext(), fragmentManager, reply.getData(), 1, sideId).setDividerType(reply.getLine()));
            // The list is handed back and the whole adapter is refreshed, so the new row shows
            // without waiting for another page.
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
        }

        /**
         * Deleting the post closes this screen. The context is the activity that created the
         * adapter, which is why the cast holds.
         */
        @Override
        public void deletePai(int siteId) {
            ((BaseActivity) getContext()).finish();
        }
    }
}
