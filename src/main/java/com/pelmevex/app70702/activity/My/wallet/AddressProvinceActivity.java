/*
 * One ListView shows two levels in turn, and the province field records which level is on screen.
 * A tap on a province stores its name and reloads the same list with that province's cities. A tap
 * on a city posts a ListSelectEvent on the bus and closes the screen. show rebuilds the backing
 * list and the adapter together, so click positions index the rows on screen.
 */
package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.wallet.AddressAreaEntity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import events.ListSelectEvent;
import retrofit2.Call;

/**
 * Picking the province (address/get-provinces), then its city (address/get-cities), of the user's
 * home for the profile: the pick goes to the profile editor (type 25).
 */
public class AddressProvinceActivity extends BaseActivity {
    private final List<AddressAreaEntity.AddressAreaData> areas = new ArrayList<>();
    private ListView list;
    private String province;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.screen_address_province_activity);
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> {
            AddressAreaEntity.AddressAreaData area = areas.get(position);
            // A null province means the rows shown are provinces.
            if (province == null) {
                province = area.getName();
                show(ApiClient.getInstance().create(WalletService.class).cityAddress(area.getId()));
            } else {
                ListSelectEvent event = new ListSelectEvent();
                event.setType(25);
                // If the city has the province's own name, that name is sent once; otherwise the
                // two are joined with a space, so "A" and "B" give "A B".
                event.setName(province.equals(area.getName()) ? province : province + " " + area.getName());
                MyApplication.getBus().post(event);
                finish();
            }
        });
        setContentView(list);
        show(ApiClient.getInstance().create(WalletService.class).provinceAddress());
    }

    private void show(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call) {
        call.enqueue(new QfCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> entity) {
                // Clearing first replaces the province rows with the city rows; names is built in
                // the same order, so each position maps to the same area.
                areas.clear();
                areas.addAll(entity.getData());
                List<String> names = new ArrayList<>();
                for (AddressAreaEntity.AddressAreaData area : areas) {
                    names.add(area.getName());
                }
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> entity, int ret) {
                // Resetting the province, here and in onFail, lets the next tap on the province
                // list still shown count as a first pick again.
                province = null;
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable t, int code) {
                province = null;
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
