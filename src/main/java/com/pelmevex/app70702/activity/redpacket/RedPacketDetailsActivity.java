/*
 * Loads one red packet's detail from PackageService by the id passed in the intent and lists it as
 * text rows: the sender with total and message first, then one row per receiver with amount and
 * time. init() parses the id, makes the adapter's list the whole content view, shows loading and
 * starts the request; the callback either fills the adapter or turns the loading view into an
 * error state.
 */
package com.pelmevex.app70702.activity.redpacket;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.PackageService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.packet.PacketDetailEntity;
import com.pelmevex.app70702.fragment.adapter.TextRowAdapter;

import api.ApiClient;
import retrofit2.Call;
import user.UserManager;

/**
 * The detail of a red packet: callers put its id as "pid". The first commit lacks it: a screen
 * under the name its callers and the router start, showing package/detail-v2: the sender with
 * the sum and the greeting, then who received how much.
 */
public class RedPacketDetailsActivity extends BaseActivity {
    public String pid;
    private final TextRowAdapter adapter = new TextRowAdapter();

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // The extra is read with get() and String.valueOf, so a numeric or a string id both work;
        // a missing extra leaves pid null.
        pid = extras != null && extras.get("pid") != null ? String.valueOf(extras.get("pid")) : null;
        setContentView(adapter.newList(this));
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        // Anything that is not all digits, null included, is sent as 0: "123" becomes 123, "12a"
        // becomes 0.
        int id = pid != null && pid.matches("\\d+") ? Integer.parseInt(pid) : 0;
        ApiClient.getInstance().create(PackageService.class).getRedPackageDetail(id, 1, UserManager.getInstance().getUid())
                .enqueue(new QfCallback<BaseEntity<PacketDetailEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PacketDetailEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        PacketDetailEntity packet = entity.getData();
                        adapter.add(packet.username + "  " + packet.sum + "元", packet.msg);
                        if (packet.list != null) {
                            for (PacketDetailEntity.ReceiverEntity receiver : packet.list) {
                                adapter.add(receiver.username + "  " + receiver.money + "元", receiver.created_at);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PacketDetailEntity> entity, int ret) {
                        mLoadingView.showFailedWithMessage(true, ret, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PacketDetailEntity>> call, Throwable t, int code) {
                        mLoadingView.showFailed(true, code);
                        // Only a failed request gets a retry tap, which reruns the same request; a
                        // non-success ret just shows its message.
                        mLoadingView.setOnFailedClickListener(v -> loadData());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
