/*
 * Builds a title, a search field and a list in code, fetches the country list once, and keeps it
 * in countries as the unfiltered source. Both a text change and the arrival of the reply run show.
 * show filters that source afresh and hands the result to the adapter, so text typed before the
 * reply arrives still takes effect. A tap on an entry posts that entry on the bus and closes the
 * screen.
 */
package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app70702.apiservice.LoginService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.login.CountryDetailEntity;
import com.pelmevex.app70702.entity.login.SelectCountryEntity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * Where the phone screens pick the country calling code: the countries of user/national-mobile
 * through CountrySearchAdapter, narrowed by the typed name or prefix. The pick goes to the caller's
 * onEvent(CountryDetailEntity) on the app's bus, and the screen closes.
 */
public class SelectCountryActivity extends BaseActivity {
    /**
     * Filled only by the server reply and never cleared, so it holds the full list that every
     * search filters from.
     */
    private final List<CountryDetailEntity> countries = new ArrayList<>();
    private CountrySearchAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_select_country_activity);
        EditText search = new EditText(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so leading or trailing spaces never stop a match.
                show(s.toString().trim());
            }
        });
        adapter = new CountrySearchAdapter(this);
        // The pick is returned only through this bus post, not as an activity result.
        adapter.setListener(entity -> {
            MyApplication.getBus().post(entity);
            finish();
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(search);
        layout.addView(list);
        setContentView(layout);
        ApiClient.getInstance().create(LoginService.class).getNationalMobile().enqueue(new QfCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity) {
                // A reply without data leaves the list empty rather than failing. show still runs,
                // so the list reflects the current text.
                if (entity.getData() != null) {
                    countries.addAll(entity.getData());
                }
                show(search.getText().toString().trim());
            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int code) {
                Toast.makeText(SelectCountryActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** The countries whose name or prefix holds the text (all of them for none). */
    private void show(String text) {
        // An empty text matches every country because contains("") is true. The match is
        // case-sensitive and may fall anywhere, so typing "86" keeps a prefix of "86" and also one
        // of "886".
        List<CountryDetailEntity> shown = new ArrayList<>();
        for (CountryDetailEntity country : countries) {
            // String.valueOf turns a null name or prefix into the text "null" instead of throwing,
            // so such an entry still takes part in matching.
            if (String.valueOf(country.getCountry()).contains(text) || String.valueOf(country.getMobile_prefix()).contains(text)) {
                shown.add(country);
            }
        }
        adapter.updateCountries(shown);
    }
}
