/*
 * Shows a paged list in a pull-to-refresh recycler view, loaded from one of two services chosen by
 * an intent extra. init binds the views, reads the list type and side id, sets up the adapter and
 * requests the first page. Later pages arrive through refrishOrLoadMore. Every response goes
 * through one shared callback, and the activity stays on the application bus from init until
 * onDestroy.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.cyrofen.base.wedgit.LoadingView;

import java.util.List;

import androidx.annotation.NonNull;

import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.apiservice.ForumService;

import api.ApiClient;

import event.BusEvent;

import net.RequestCallback;

import retrofit2.Call;

public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.RefreshListener {
    public static final int FootView_GET_DATA_AGAIN = 1204;
    public static final String LIST_TYPE = "list_type";
    /**
     * listType only ever holds one of these two values, though the code compares against the
     * literals 2 and 1.
     */
    public static final int TYPE_FORUM = 2;
    public static final int TYPE_PAI = 1;
    /**
     * Stays true until the first successful response; until then, forum requests show the full
     * loading view.
     */
    public boolean firstLoad = true;
    public int listType;

    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Taken from the side_id extra; sent as a string to the first service and parsed as an int for
     * the forum one.
     */
    public String sideId;

    private void initListener() {
        this.rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaiLikeListActivity.this.onBackPressed();
            }
        });
    }

    private void initView() {
        this.recyclerView.setRefreshListener(this);
        this.recyclerView.setLoadingView(this.mLoadingView);
        if (this.recyclerView.getRecycleView().getItemAnimator() != null) {
            // Zero change duration turns off the animation when rows are updated in place.
            this.recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0L);
        }
        this.recyclerView.setAdapter(new BaseQfDelegateAdapter(this, this.recyclerView.getRecycleView().getRecycledViewPool(), this.recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {
            }
        });
        initListener();
    }

    // Requests the given page from the service matching the list type
    private void loadData(int i10) {
        // Only listType 1 uses the first service; any other value takes the forum branch, which
        // alone calls showLoadingIfFirst.
        if (this.listType == 1) {
            ApiClient.getInstance().create(PaiService.class).requestPaiLikeParticipateList(i10, this.sideId).enqueue(createRequestCallback());
        } else {
            showLoadingIfFirst();
            // Integer.parseInt throws NumberFormatException if sideId is null or not numeric, for
            // example when side_id is missing.
            ApiClient.getInstance().create(ForumService.class).getLikeList(Integer.parseInt(this.sideId), i10).enqueue(createRequestCallback());
        }
    }

    @NonNull
    public final RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>> createRequestCallback() {
        return new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable th2, int i10) {
                PaiLikeListActivity.this.recyclerView.showError(i10);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int i10) {
                PaiLikeListActivity.this.recyclerView.showError(i10);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                // Success hides the loading view, ends first-load mode and hands the entity to the
                // list, which renders it.
                PaiLikeListActivity.getLoadingView(PaiLikeListActivity.this).hide();
                PaiLikeListActivity.setFirstLoad(PaiLikeListActivity.this, false);
                PaiLikeListActivity.this.recyclerView.handleData(baseEntity);
            }
        };
    }

    public final void showLoadingIfFirst() {
        if (this.firstLoad) {
            this.mLoadingView.showLoading(false);
        }
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_praise_list);
        // Binding must come after setContentView because the views are looked up in the decor
        // view; initView then uses the bound recyclerView.
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);
        // The default is 1, so a missing or unknown list_type gives the first list type.
        if (getIntent().getIntExtra(LIST_TYPE, 1) == 2) {
            this.listType = 2;
        } else {
            this.listType = 1;
        }
        this.sideId = getIntent().getStringExtra("side_id");
        initView();
        // The first request uses whatever page the refresh view currently reports.
        loadData(this.recyclerView.getmPage());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(BusEvent busEvent) {
        // Active events are applied and then reset; inactive ones are ignored.
        if (busEvent.isActive()) {
            busEvent.apply();
            busEvent.reset();
        }
    }

    @Override
    public void refrishOrLoadMore(int i10) {
        loadData(i10);
    }

    public static void setFirstLoad(PaiLikeListActivity activity, boolean z10) {
        activity.firstLoad = z10;
    }

    public static LoadingView getLoadingView(PaiLikeListActivity activity) {
        return activity.mLoadingView;
    }

    @Override
    public void setAppTheme() {
    }
}
