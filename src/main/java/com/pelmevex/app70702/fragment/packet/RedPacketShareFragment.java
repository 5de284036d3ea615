/*
 * Shows the cash red packet records as two-line text rows. onCreateView creates a TextRowAdapter,
 * starts the record request with fixed arguments and returns the adapter's list view at once. The
 * success callback then adds one row per record to that same adapter. Failures and non-success
 * results leave the list empty, and each new view sends the request again.
 */
package com.pelmevex.app70702.fragment.packet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.PackageService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.packet.RedPacketShareEntity;
import com.pelmevex.app70702.fragment.adapter.TextRowAdapter;

import api.ApiClient;
import retrofit2.Call;

/**
 * The list of cash red packets shared to the user (the second tab of RedPacketListActivity): the
 * record that package/record gives for type 1 (received), one row each.
 */
public class RedPacketShareFragment extends Fragment {

    public static RedPacketShareFragment newInstance() {
        return new RedPacketShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter is kept only by this method and the callback, which adds rows to the list
        // already returned.
        TextRowAdapter adapter = new TextRowAdapter();
        ApiClient.getInstance().create(PackageService.class).getRedPacketRecord(1, 1).enqueue(new QfCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> entity) {
                // Both the data and its list are checked, so either being null leaves the page
                // empty rather than throwing.
                if (entity.getData() != null && entity.getData().getList() != null) {
                    for (RedPacketShareEntity.RecordBean record : entity.getData().getList()) {
                        // The title is the username, two spaces, then the sum and 元, e.g. "a  2元"
                        // for user a and sum 2; the subtitle is the message, then the creation
                        // time.
                        adapter.add(record.getUsername() + "  " + record.getSum() + "元", record.getMsg() + "  " + record.getCreated_at());
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
        return adapter.newList(inflater.getContext());
    }
}
