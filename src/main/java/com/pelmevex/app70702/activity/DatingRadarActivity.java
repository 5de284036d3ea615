/*
 * Builds a list of nearby people from the device's location. init sets up a VirtualLayoutManager
 * with a DelegateAdapter and starts locating at once when checkGpsPermission returns true;
 * otherwise onRequestPermissionsResult starts it after a grant. locate asks BaiduLBSUtils for a
 * position, requests the near list with it, and replaces the adapter's rows with one
 * InfoFlowNearByPeopleAdapter per person. The leave button asks for confirmation in a dialog, then
 * calls leave, which closes the screen only after the server accepts the delete.
 */
package com.pelmevex.app70702.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.baidu.location.LocationClient;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app70702.util.BaiduLBSUtils;
import com.pelmevex.app70702.util.PermissionUtil;
import com.pelmevex.app70702.wedgit.dialog.RemoveLBSDialog;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The dating radar (link host {@code meetradar}): the people near the user's location (user/near-list),
 * each through InfoFlowNearByPeopleAdapter; with no location fix it says so and lists nobody.
 * Leaving the radar (RemoveLBSDialog) deletes the user's position (user/del-lbs-info) and closes it.
 */
public class DatingRadarActivity extends BaseActivity {
    private DelegateAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_radar);
        RecyclerView list = findViewById(R.id.rv_radar);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        list.setLayoutManager(layoutManager);
        // The DelegateAdapter must be built on the same VirtualLayoutManager the list uses; each
        // person becomes one sub-adapter of it.
        adapter = new DelegateAdapter(layoutManager);
        list.setAdapter(adapter);
        findViewById(R.id.tv_leave_radar).setOnClickListener(v -> {
            RemoveLBSDialog dialog = new RemoveLBSDialog(this);
            // The dialog's confirm button is relabelled and rewired here, so confirming runs
            // leave.
            dialog.getSureButton().setText(R.string.radar_leave);
            dialog.getSureButton().setOnClickListener(sure -> {
                // Dismissed first, so the dialog is gone while the delete request runs.
                dialog.dismiss();
                leave();
            });
            dialog.show();
        });
        if (PermissionUtil.checkGpsPermission(this)) {
            locate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is accepted and only the first result is checked. An empty result
        // array, as when the request is cancelled, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    private void locate() {
        new BaiduLBSUtils().getLocationNum(new LocationClient(this), location -> {
            // A longitude equal to Double.MIN_VALUE is taken as no fix: a toast shows, no request
            // is made and the list stays empty.
            if (Double.MIN_VALUE == location.getLongitude()) {
                Toast.makeText(this, R.string.radar_no_location, Toast.LENGTH_SHORT).show();
                return;
            }
            // The coordinates are sent as strings built by concatenation; the trailing arguments
            // 0, 0, 0, 1 are passed as they stand.
            ApiClient.getInstance().create(ChatService.class).getNearByRadarList(location.getLongitude() + "", location.getLatitude() + "", 0, 0, 0, 1)
                    .enqueue(new QfCallback<BaseEntity<List<InfoFlowNearByPeople>>>() {
                        @Override
                        public void onSuc(BaseEntity<List<InfoFlowNearByPeople>> entity) {
                            List<DelegateAdapter.Adapter> rows = new ArrayList<>();
                            for (InfoFlowNearByPeople person : entity.getData()) {
                                rows.add(new InfoFlowNearByPeopleAdapter(DatingRadarActivity.this, person));
                            }
                            // setAdapters replaces every row, so a second locate shows the new
                            // list instead of adding to the old one.
                            adapter.setAdapters(rows);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<List<InfoFlowNearByPeople>> entity, int ret) {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<List<InfoFlowNearByPeople>>> call, Throwable t, int code) {
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        });
    }

    private void leave() {
        // A failure or another return code leaves the screen open and shows no message.
        ApiClient.getInstance().create(ChatService.class).deleteLBSInfo().enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
