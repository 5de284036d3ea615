/*
 * Shows a two-column, paged grid of recommended users loaded from MeetService, with
 * pull-to-refresh, load-more on scroll and a greeting flow. init builds the adapter and grid,
 * attaches listeners through setListener, then calls loadGoddessList for page 1; every refresh
 * path resets page and sets isRefresh before reloading, and reaching the last item while scrolling
 * requests the next page. The adapter is given PaiFriendGoddessHandler, whose message codes either
 * reload the list or start showHiDialog for the user carried in the message. PaiGreetEvents tagged
 * with this fragment's TAG, the same tag handed to PaiHiDialog, trigger DatingHiUtil.sayHi through
 * the MyApplication bus registered in registerBus and released in onDestroy.
 */
package com.pelmevex.app70702.fragment.pai;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.pelmevex.app70702.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.pelmevex.app70702.util.DatingHiUtil;
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app70702.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.pelmevex.app70702.event.pai.PaiGreetEvent;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelmevex.app70702.apiservice.MeetService;

import api.ApiClient;

import retrofit2.Call;

import user.UserManager;

import util.DialogFactory;

/**
 * Relies on BaseLazyFragment for mContext and mLoadingView; mLoadingView is null-checked before
 * each use.
 */
public class PaiFriendGoddessFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * 陪聊女神适配器
     */
    private PaiFriendGoddessAdapter adapter;
    /**
     * 陪聊女神列表数据集合
     */
    private List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    /**
     * 女神列表消息处理类
     */
    private PaiFriendGoddessHandler handler = new PaiFriendGoddessHandler(this);
    /**
     * 自定义alert dialog
     */
    private Custom2btnDialog custom2btnDialog;

    /**
     * 上拉加载更多，页码
     */
    private int page = 1;
    /**
     * 刷新列表的标识符
     */
    private boolean isRefresh;
    /**
     * 滚动监听锁
     */
    private boolean canLoadMore = true;
    /**
     * 打招呼请求开始时间
     */
    private long hiStartTime;
    /**
     * Reset to 0 with page on pull-to-refresh and both scroll-to-top refreshes; after each
     * non-empty page it holds the last item's updated_at.
     */
    private int lastUpdatedAt = 0;
    /**
     * 用户信息声明
     */
    private PaiFriendRecommendEntity.PaiFriendRecommendData selectedUser;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Also the tag passed to PaiHiDialog and matched in onEvent(PaiGreetEvent), so greeting events
     * with any other tag are ignored here.
     */
    private static final String TAG = "PaiFriendGoddessFragment";
    /**
     * Created on the first showHiDialog call and reused for every later greeting.
     */
    private ProgressDialog progressDialog;

    public PaiFriendGoddessFragment() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pai_friend_goddess;
    }

    @Override
    public void init() {
        // The full-page loading state stays until the first response: onSuc dismisses it, and the
        // failure handlers turn it into a retry view.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }

        this.dataList = new ArrayList<>();
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The handler lets the adapter send messages back; PaiFriendGoddessHandler lists the codes
        // acted on.
        this.adapter = new PaiFriendGoddessAdapter(this.mContext, this.dataList, this.handler);
        this.gridLayoutManager = new GridLayoutManager(this.mContext,2);
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 3 span both columns and every other type fills one, so a
                // type-3 item at position 0 takes the whole first row.
                return adapter.getItemViewType(position) == 3 ? 2 : 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(this.gridLayoutManager);
        recyclerView.setAdapter(adapter);

        setListener();
        // 加载主页内容
        loadGoddessList();
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // The 1000 ms delay leaves the refresh spinner visible before the load starts; the
                // isRefreshing check keeps repeated calls from queuing more loads. Page is reset
                // here, so the list reloads from page 1.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadGoddessList();
                    }
                },1000);
            }
        }
    }

    /**
     * Same as scrollToTopAndRefresh except that the scroll is animated; the reload still starts
     * 1000 ms later from page 1.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadGoddessList();
                    }
                },1000);
            }
        }
    }


    @Override
    public void registerBus() {
        // Paired with the unregister in onDestroy; the onEvent methods below are the receivers on
        // this bus.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        // After this no LoginEvent or PaiGreetEvent reaches the destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 推荐女神数据加载
     */
    private void loadGoddessList() {
        // canLoadMore stays false until onAfter, so the scroll listener cannot start a second load
        // while this one is running.
        canLoadMore = false;
        // Captures the page this call asks for, so onSuc can tell whether a refresh has reset page
        // in the meantime.
        final int requestPage = page;
        ApiClient.getInstance()
                .create(MeetService.class).getPaiFriendList(page, 2, 0)
                .enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {

                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Example: page 3 is in flight, a pull-to-refresh sets page to 1; when the
                        // page-3 result arrives, 3 != 1 and it is dropped after the spinners are
                        // cleared, leaving the list untouched.
                        if (requestPage != page) {
                            return;
                        }

                        // A null or empty result means no more items: page is not advanced and the
                        // footer is set to 1105.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            } else if (isRefresh) {
                                dataList.clear();
                                isRefresh = false;
                            }

                            // On page 1 the adapter is cleared too, so a first load or refresh
                            // starts from an empty grid.
                            if (page == 1 && adapter != null) {
                                adapter.clear();
                            }


                            dataList.addAll(entity.getData());

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                adapter.setFooterState(1104);
                            }
                            // The page's last item supplies lastUpdatedAt, and page++ makes the
                            // next call ask for the following page; a successful page 1 leaves
                            // page at 2.
                            lastUpdatedAt = entity.getData().get(entity.getData().size() - 1).getUpdated_at();
                            page++;
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int rs) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(rs);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadGoddessList();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }

                    }


                    @Override
                    public void onAfter() {
                        // Reopens scroll paging that loadGoddessList switched off at its start.
                        canLoadMore = true;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity, int rs) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadGoddessList();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                });
    }


    /**
     * 设置下拉刷新监听
     */
    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1, and isRefresh makes the next non-empty response
                // replace the list rather than append to it.
                isRefresh = true;
                page = 1;
                lastUpdatedAt = 0;
                loadGoddessList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll and read once scrolling stops.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging fires only when scrolling has stopped and the last visible position is
                // the final adapter position, e.g. position 20 with 21 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    if (canLoadMore) {
                        // Footer 1103 is set before the request; onSuc replaces it with 1104 or
                        // 1105, and failures without a loading view with 1106.
                        adapter.setFooterState(1103);
                        loadGoddessList();
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    public static String getFragmentTag() {
        return TAG;
    }


    /**
     * Codes handled: what 1103 reloads the list; what 0 carries the chosen user in obj and the
     * value for showHiDialog in arg1.
     */
    @SuppressLint("HandlerLeak")
    public class PaiFriendGoddessHandler extends Handler {

        public WeakReference<PaiFriendGoddessFragment> fragmentRef;

        public PaiFriendGoddessHandler(PaiFriendGoddessFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 1103:
                        loadGoddessList();
                        break;
                    case 0:
                        // Only a logged-in user gets the greeting dialog; otherwise LoginActivity
                        // is started and selectedUser is left unchanged.
                        if (UserManager.getInstance().isLogin()) {
                            // Must be stored before showHiDialog, because its callback reads the
                            // avatar and user name from selectedUser.
                            selectedUser = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                            showHiDialog(msg.arg1);
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 打招呼的逻辑
     */
    public final void showHiDialog(final int v) {
        // The spinner dialog is built once; later calls only show it again.
        if (this.progressDialog == null) {
            this.progressDialog = DialogFactory.createProgressDialog(mContext);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setMessage("正在加载中...");
        }

        // Marks when loading began; the callback compares the elapsed time with 1000 ms.
        hiStartTime = System.currentTimeMillis();
        if (this.progressDialog != null)
            this.progressDialog.show();


        // v is forwarded both to loadHiList and, on success, to showHiList.
        DatingHiUtil.INSTANCE.loadHiList(v, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, Integer status) {
                // Only status 0 leads to the greeting list or the 获取失败 toast; any other status
                // just closes the spinner below.
                if (status == 0) {
                    if (PaiFriendGoddessFragment.this.progressDialog != null && PaiFriendGoddessFragment.this.progressDialog.isShowing()) {
                        PaiFriendGoddessFragment.this.progressDialog.dismiss();
                    }

                    if (entity.getData() != null && entity.getData().size() > 0) {
                        PaiHiDialog paiHiDialog = new PaiHiDialog(mContext, getFragmentTag());
                        // Both branches close the spinner and open the list with the same
                        // arguments, so the elapsed time does not change what the user sees.
                        if (System.currentTimeMillis() - hiStartTime < 1000) {
                            if (PaiFriendGoddessFragment.this.progressDialog != null && PaiFriendGoddessFragment.this.progressDialog.isShowing()) {
                                PaiFriendGoddessFragment.this.progressDialog.dismiss();
                            }
                            paiHiDialog.showHiList(v, entity.getData(), selectedUser.getAvatar(), selectedUser.getUser_name(), false);
                        } else {
                            if (PaiFriendGoddessFragment.this.progressDialog != null && PaiFriendGoddessFragment.this.progressDialog.isShowing()) {
                                PaiFriendGoddessFragment.this.progressDialog.dismiss();
                            }
                            paiHiDialog.showHiList(v, entity.getData(), selectedUser.getAvatar(), selectedUser.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // Covers non-zero statuses, where nothing above has closed the spinner.
                if (PaiFriendGoddessFragment.this.progressDialog != null && PaiFriendGoddessFragment.this.progressDialog.isShowing()) {
                    PaiFriendGoddessFragment.this.progressDialog.dismiss();
                }
                return null;
            }
        });


    }

    public void onEvent(PaiGreetEvent event) {
        // Sends the greeting with the uid and notifytext_id carried by the event.
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(LoginEvent event) {
        // After a login the list is rebuilt from page 1, replacing the current items once a
        // non-empty page arrives.
        page = 1;
        isRefresh = true;
        loadGoddessList();
    }
}
