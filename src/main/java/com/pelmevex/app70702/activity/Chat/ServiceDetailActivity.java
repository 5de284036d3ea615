/*
 * Shows one service account: init reads uid and service_id, uses TextRowAdapter's list as the
 * whole content, shows the loading view and calls loadData. loadData asks for the account by
 * serviceId and adds its name and description as one row on success. A non-success ret shows the
 * server's text; a network failure shows the failed view with a tap that calls loadData again for
 * the same request.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.fragment.adapter.TextRowAdapter;

import api.ApiClient;
import retrofit2.Call;

/**
 * A service account's page, opened from the avatar of its chat messages with "uid" and
 * "service_id". The first commit lacks it: a screen under the name its caller starts, showing
 * the account's name and introduction (user/service-account-info).
 */
public class ServiceDetailActivity extends BaseActivity {
    public String uid;
    public int serviceId;
    /**
     * Created with the activity and owns the list view that newList builds.
     */
    private final TextRowAdapter adapter = new TextRowAdapter();

    @Override
    protected void init(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        serviceId = getIntent().getIntExtra("service_id", 0);
        setContentView(adapter.newList(this));
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        // Only serviceId goes to the request; uid is read from the intent but not sent.
        ApiClient.getInstance().create(ChatService.class).getServiceAccountInfo(serviceId, 1)
                .enqueue(new QfCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        adapter.add(entity.getData().name, entity.getData().desc);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> entity, int ret) {
                        mLoadingView.showFailedWithMessage(true, ret, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int code) {
                        // Each failure sets the tap again, so every failed attempt can be retried
                        // the same way.
                        mLoadingView.showFailed(true, code);
                        mLoadingView.setOnFailedClickListener(v -> loadData());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
