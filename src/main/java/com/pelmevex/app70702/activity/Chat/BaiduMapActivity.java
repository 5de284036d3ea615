/*
 * Shows a point and lets the user pick a place near it or search for one. init copies the extras
 * into the public fields. The nearby list then loads page by page through one shared PoiSearch,
 * whose listener feeds whichever adapter is attached. Each typed word starts its own search, and
 * its results are kept only if that word is still current. Choosing a search result moves the
 * point and restarts the nearby list from page 0. A pick writes the place into the activity's own
 * intent, and finish turns those extras into a MapAddressResultData for LocationHelper.
 */
package com.pelmevex.app70702.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.adapter.BaiduMapAdapter;
import com.pelmevex.app70702.activity.Chat.adapter.MapSeachAdapter;
import com.pelmevex.app70702.activity.Chat.adapter.PickAddressAdapter;
import com.pelmevex.app70702.activity.Pai.LocationHelper;

import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;

/**
 * A map showing one place: the certification detail opens it with the place's latitude,
 * longitude and address, and can turn off choosing another address and the search box;
 * Pai.LocationHelper opens it to choose or show a place (a "tip", "from", "sync", "source" and
 * "operation_style" as its callers give them).
 * The first commit lacks it; it holds the first commit's place lists: the places near the point
 * (PickAddressAdapter, a tap picks one; or, in the map style, BaiduMapAdapter, a tap marks one and
 * "confirm" picks it) and the keyword search (MapSeachAdapter, a tap moves the point there). The
 * picked place goes back as PickAddressAdapter's result Intent, and to the caller waiting in
 * LocationHelper.
 */
public class BaiduMapActivity extends BaseActivity {
    public double latitude;
    public double longitude;
    public String address;
    public boolean closeChooseAddress;
    public boolean closeSearch;
    public String tip;
    public String from;
    public boolean sync;
    public int source;
    public int operationStyle;
    /**
     * Created with the activity and destroyed in onDestroy. It serves only the nearby list;
     * keyword searches make their own.
     */
    private final PoiSearch poiSearch = PoiSearch.newInstance();
    /**
     * Also handed to BaiduMapAdapter, and the confirm button scans it for the selected place.
     */
    private final List<PoisEntity> nearby = new ArrayList<>();
    private PickAddressAdapter pickAddressAdapter;
    private BaiduMapAdapter baiduMapAdapter;
    private MapSeachAdapter mapSeachAdapter;
    /**
     * The latest search word. Replies for any other word are dropped when they arrive.
     */
    private String keyword = "";
    /**
     * Nearby page index, starting at 0. The scroll listener raises it and moveTo resets it.
     */
    private int page;
    /**
     * True from a nearby request until its reply, so scrolling cannot ask for another page while
     * one is pending.
     */
    private boolean loading;
    /**
     * Starts false, so scrolling loads nothing until the first reply says more pages exist.
     */
    private boolean hasMore;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing position reads as 0, 0, and the nearby search then centres on that point.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        address = getIntent().getStringExtra("address");
        closeChooseAddress = getIntent().getBooleanExtra("close_choose_address", false);
        closeSearch = getIntent().getBooleanExtra("close_search", false);
        tip = getIntent().getStringExtra("tip");
        from = getIntent().getStringExtra("from");
        sync = getIntent().getBooleanExtra("sync", false);
        source = getIntent().getIntExtra("source", 0);
        operationStyle = getIntent().getIntExtra("operation_style", 0);
        setContentView(R.layout.activity_baidu_map);
        ((TextView) findViewById(R.id.tv_address)).setText(address);

        RecyclerView searchList = findViewById(R.id.rv_search);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        mapSeachAdapter = new MapSeachAdapter(this);
        // The position indexes the search adapter's own list, so a tap moves to the place in that
        // row.
        mapSeachAdapter.setListener(position -> moveTo(mapSeachAdapter.getPois().get(position)));
        searchList.setAdapter(mapSeachAdapter);
        EditText searchView = findViewById(R.id.et_search);
        searchView.setVisibility(closeSearch ? View.GONE : View.VISIBLE);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs search, including the clearing done in moveTo, and an emptied
                // box hides the results list.
                search(s.toString().trim());
            }
        });

        RecyclerView list = findViewById(R.id.rv_address);
        // With choosing turned off, no nearby adapter, listener or request is set up, and the
        // search box still works. This is why moveTo skips its list reset in that case.
        if (closeChooseAddress) {
            list.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        // Any message the adapter sends to this handler reloads the current nearby page on the
        // main thread.
        pickAddressAdapter = new PickAddressAdapter(this, new Handler(Looper.getMainLooper(), msg -> {
            loadNearby();
            return true;
        }));
        // Both adapters are built, so moveTo can clear both whichever one is attached.
        baiduMapAdapter = new BaiduMapAdapter(this, nearby);
        if (operationStyle == AppConstants.Location.OperationStyle.OPERATION_STYLE_MAP) {
            list.setAdapter(baiduMapAdapter);
            TextView confirm = findViewById(R.id.tv_confirm);
            confirm.setVisibility(View.VISIBLE);
            confirm.setOnClickListener(v -> {
                // The first place marked as selected is returned. With none marked, the button
                // does nothing.
                for (PoisEntity poi : nearby) {
                    if (poi.isHasSelected()) {
                        pick(poi.getName(), poi.getLat(), poi.getLng());
                        return;
                    }
                }
            });
        } else {
            list.setAdapter(pickAddressAdapter);
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires on any scroll once the last row is visible, but only when more pages exist
                // and no request is pending. The page is raised before the request, so the request
                // asks for the next page.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= list.getAdapter().getItemCount() - 1) {
                    page++;
                    loadNearby();
                }
            }
        });
        poiSearch.setOnGetPoiSearchResultListener(result -> {
            // Cleared on every reply, so the next page can be requested.
            loading = false;
            // Pages count from 0. With 3 pages in total, the reply for index 1 gives 1 + 1 < 3,
            // which is true; the reply for index 2 gives 3 < 3, which is false.
            hasMore = result.getCurrentPageNum() + 1 < result.getTotalPageNum();
            // The attached adapter decides where results go. The map style converts them to
            // PoisEntity first.
            if (list.getAdapter() == baiduMapAdapter) {
                baiduMapAdapter.addLocationData(toEntities(result.getAllPoi()));
            } else {
                pickAddressAdapter.addData(result.getAllPoi());
                // The footer takes one state while more pages remain and another once the last
                // page has come.
                pickAddressAdapter.setFootViewState(hasMore ? 1104 : 1105);
            }
        });
        loadNearby();
    }

    private void loadNearby() {
        loading = true;
        // Empty keyword, a 1000-metre radius around the current point, at the current page.
        poiSearch.searchNearby(new PoiNearbySearchOption().keyword("").location(new LatLng(latitude, longitude))
                .radius(1000).pageNum(page));
    }

    /** Lists the places within 10 km whose name or address holds the word (none for an empty word). */
    private void search(String word) {
        // Recorded first, so searches still running for an older word see a different keyword and
        // drop their results.
        keyword = word;
        mapSeachAdapter.clearPois();
        findViewById(R.id.rv_search).setVisibility(word.isEmpty() ? View.GONE : View.VISIBLE);
        if (word.isEmpty()) {
            return;
        }
        // A fresh searcher per word keeps its replies out of the nearby list's listener.
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(result -> {
            // Typing "ca" then "caf" means the "ca" reply arrives while the keyword is "caf", so
            // it is ignored.
            if (word.equals(keyword)) {
                mapSeachAdapter.addPois(toEntities(result.getAllPoi()), word);
            }
        });
        search.searchNearby(new PoiNearbySearchOption().keyword(word).location(new LatLng(latitude, longitude))
                .radius(10000).pageNum(0));
    }

    /** Moves the point to a place found by the search and lists the places near it. */
    private void moveTo(PoisEntity poi) {
        // The search result becomes the new centre and the address line shows its address.
        latitude = poi.getLat();
        longitude = poi.getLng();
        address = poi.getAddr();
        ((TextView) findViewById(R.id.tv_address)).setText(address);
        ((EditText) findViewById(R.id.et_search)).setText("");
        if (!closeChooseAddress) {
            // Restarts paging: page 0, both adapters emptied and the footer reset before the new
            // nearby request.
            page = 0;
            baiduMapAdapter.clearLocations();
            pickAddressAdapter.clear();
            pickAddressAdapter.setFootViewState(1103);
            loadNearby();
        }
    }

    /** Hands the place back as PickAddressAdapter does. */
    private void pick(String name, double lat, double lng) {
        // The result reuses the activity's own intent, so finish reads the same extras back.
        Intent intent = getIntent();
        intent.putExtra("tvName", name);
        // Coordinates travel as strings, so 31.2 becomes "31.2", which is the form finish copies
        // into the result data.
        intent.putExtra("latitude", lat + "");
        intent.putExtra("longitude", lng + "");
        setResult(RESULT_OK, intent);
        finish();
    }

    private static List<PoisEntity> toEntities(List<PoiInfo> pois) {
        List<PoisEntity> entities = new ArrayList<>();
        for (PoiInfo poi : pois) {
            // Each place's name, address and coordinates become one PoisEntity, in the same order.
            entities.add(new PoisEntity(poi.name, poi.address, poi.location.latitude, poi.location.longitude));
        }
        return entities;
    }

    @Override
    public void finish() {
        // Runs on every close. LocationHelper hears of a place only when the intent holds tvName,
        // as it does after pick.
        if (getIntent().hasExtra("tvName")) {
            MapAddressResultData data = new MapAddressResultData();
            data.poi_name = getIntent().getStringExtra("tvName");
            data.latitude = getIntent().getStringExtra("latitude");
            data.lontitude = getIntent().getStringExtra("longitude");
            LocationHelper.onLocationChosen(data);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared searcher when the screen is destroyed.
        poiSearch.destroy();
        super.onDestroy();
    }
}
