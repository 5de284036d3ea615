/*
 * Pages through a vertical, snapping list of videos and plays the one fully on screen. init wires
 * the layout manager, snap helper, adapter and scroll listener, reads the starting cursor and
 * loads the first page. loadData fetches each page and advances page and cursor. playVisible runs
 * after the first page, after each idle scroll and after a removal: it starts the shared player on
 * a newly visible row and asks for the next page when that row is the last. The player is stopped
 * when the fragment is destroyed.
 */
package com.pelmevex.app70702.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.BaseFragment;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app70702.wedgit.previewredpacket.CircleTaskProgress;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import player.PlayerController;
import retrofit2.Call;

/**
 * The short-video detail feed (side/small-videos from the video the link names): one video a
 * page (NewDetailVideoAdapter rows), the one on screen playing; the next page loads at the end.
 * The first commit lacks it: the page its adapter names, held by VideoDetailActivity.
 */
public class NewDetailVideoFragment extends BaseFragment {
    /** The player's state as IPlayer reports it (3 started, 4 paused), which a tap on the video toggles. */
    public static int playState;

    public RecyclerView recyclerView;
    public NewDetailVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The next page to request; it starts at 1 and rises only after a successful response, so a
     * failed load retries the same page.
     */
    private int page = 1;
    /**
     * Set from the arguments in init, then replaced by the cursor that each response returns.
     */
    private String cursor;
    /**
     * True from the start of a request until onAfter, which keeps playVisible from starting a
     * second load while one is running.
     */
    private boolean loading;
    /**
     * Cleared when a page brings no videos, which stops all further loads.
     */
    private boolean hasMore = true;
    /**
     * Adapter position of the row now playing, or -1 for none; kept so an already playing row is
     * not restarted.
     */
    private int playing = -1;

    public static NewDetailVideoFragment newInstance(Bundle extras) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        // Null becomes an empty Bundle, so getArguments is never null in init or loadData; other
        // extras are copied into a new Bundle.
        fragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    protected void init() {
        recyclerView = viewRoot.findViewById(R.id.recyclerView);
        CircleTaskProgress taskProgress = viewRoot.findViewById(R.id.taskProgress);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Flings stop on a single row, so a row is normally fully visible when scrolling ends,
        // which playVisible relies on.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Removing a row shifts later positions down by one: with row 5 playing, removing row 2
        // makes playing 4; removing the playing row resets it to -1, so the next playVisible
        // starts whatever row is visible then.
        adapter = new NewDetailVideoAdapter(mContext, recyclerView, taskProgress, getActivity(), getChildFragmentManager(), position -> {
            adapter.removeItem(position);
            if (position < playing) {
                playing--;
            } else if (position == playing) {
                playing = -1;
            }
            // Posted so the layout reflects the removal before the visible position is read.
            recyclerView.post(this::playVisible);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible();
                }
            }
        });
        // "0" when the extra is absent.
        cursor = getArguments().getString("mCursor", "0");
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        loading = true;
        Bundle args = getArguments();
        // Read untyped so either a number or a string id works; it is passed on as a String, or as
        // null when absent.
        Object firstId = args.get("first_target_id");
        // mode defaults to 3; a missing first_target_type or first_relate_id reads as 0.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getVideoDetail(args.getInt("mode", 3), args.getInt("first_target_type"),
                firstId == null ? null : String.valueOf(firstId), args.getInt("first_relate_id"), page, cursor).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                List<PaiNewDetailEntity> videos = new ArrayList<>();
                List<ModuleItemEntity> feed = data.getData().getFeed();
                // A null feed is treated as an empty one.
                for (ModuleItemEntity item : feed == null ? new ArrayList<ModuleItemEntity>() : feed) {
                    // Items that getInfoFlowEntity cannot turn into a video come back null and are
                    // skipped; each kept video takes its item's type.
                    PaiNewDetailEntity video = (PaiNewDetailEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), PaiNewDetailEntity.class);
                    if (video != null) {
                        video.setType(item.getType());
                        videos.add(video);
                    }
                }
                // Counts converted videos only, so a page whose items all fail conversion also
                // ends paging.
                hasMore = !videos.isEmpty();
                cursor = data.getData().getCursors();
                // The first page replaces the adapter's data and starts playback; later pages only
                // append, and the current row keeps playing.
                if (page == 1) {
                    adapter.setData(videos);
                    if (videos.isEmpty()) {
                        mLoadingView.showEmpty(true);
                    }
                    // Posted so the rows are laid out before the first completely visible position
                    // is read.
                    recyclerView.post(NewDetailVideoFragment.this::playVisible);
                } else {
                    adapter.addData(videos);
                }
                page++;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // Errors replace the screen only on the first page; a failed later page keeps the
                // shown videos, and since onAfter clears loading, the next idle scroll on the last
                // row tries again.
                if (page == 1) {
                    mLoadingView.showFailed(false, data.getText());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                if (page == 1) {
                    mLoadingView.showFailed(false, code);
                }
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    /** Plays the row on screen through the player; at the last row, the next page loads. */
    public void playVisible() {
        // -1 when no row is wholly visible, e.g. during layout; then nothing plays or loads.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        RecyclerView.ViewHolder holder = position < 0 ? null : recyclerView.findViewHolderForAdapterPosition(position);
        // Only video rows play, and only when the row has changed, so an idle scroll that stays on
        // the same row does not restart it.
        if (holder instanceof NewDetailVideoAdapter.VideoViewHolder && position != playing) {
            playing = position;
            NewDetailVideoAdapter.VideoViewHolder videoHolder = (NewDetailVideoAdapter.VideoViewHolder) holder;
            // The single PlayerController is rebound to this row's view each time; the listener
            // keeps the latest state in the static playState.
            PlayerController.INSTANCE.init(getActivity(), videoHolder.videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
            videoHolder.videoView.setOnStateChangedListener(state -> playState = state);
            UrlSource source = new UrlSource();
            source.setUri(adapter.getPlayUrl(position));
            PlayerController.INSTANCE.play(source);
        }
        // With 10 rows, for example, landing on position 9 while hasMore is set and no load is
        // running fetches the next page.
        if (position >= 0 && position == adapter.getItemCount() - 1 && hasMore && !loading) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the shared player so playback does not outlive the fragment.
        PlayerController.INSTANCE.stop();
        super.onDestroy();
    }
}
