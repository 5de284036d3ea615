/*
 * Shows the user's red packets as two-line text rows. onCreateView creates a TextRowAdapter,
 * starts the list request and returns the adapter's list view at once. The success callback then
 * adds one row per packet to that same adapter. Nothing is shown on failure or a non-success
 * result, and the request is sent again every time the view is created.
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
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.my.RedPacketListEntity;
import com.pelmevex.app70702.fragment.adapter.TextRowAdapter;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The list of activity red packets (the first tab of RedPacketListActivity): the user's red
 * packets that evnelope/user-evnelope gives, one row each.
 */
public class RedPacketActivitiesFragment extends Fragment {

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter is local; the callback holds the only other reference to it, which is how
        // rows reach the list returned below.
        TextRowAdapter adapter = new TextRowAdapter();
        // The argument 1 is passed as it stands on every call.
        ApiClient.getInstance().create(UserService.class).redPacketList(1).enqueue(new QfCallback<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> entity) {
                // A null data list leaves the list empty.
                if (entity.getData() != null) {
                    for (RedPacketListEntity.RedPacketEntity packet : entity.getData()) {
                        // The title is the packet name; the subtitle is the money, then 元, two
                        // spaces and the creation time, e.g. money 5 gives "5元  " followed by the
                        // time.
                        adapter.add(packet.getName(), packet.getMoney() + "元  " + packet.getCreated_at());
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
        return adapter.newList(inflater.getContext());
    }
}
