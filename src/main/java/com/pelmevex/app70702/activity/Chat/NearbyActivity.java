/*
 * Shows a paged list of nearby people. It gets a location fix, then sends longitude, latitude, the
 * gender, expirelimit and age filters and the page number to the nearby-list API, and fills a
 * ChatNearbyAdapter with the returned feed. Pull-to-refresh, the filter dialog, scrolling to the
 * last item and the handler all start a load through getLocationAndData. The shared fields page,
 * isLoading and isShowLoadingView decide whether a response replaces or extends the list, and
 * whether a failure shows the full-screen error view or only changes the footer. After each
 * successful fix the handler stops the location client and replaces it with a new one.
 */
package com.pelmevex.app70702.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.adapter.ChatNearbyAdapter;
import com.pelmevex.app70702.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.BaiduEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.util.BaiduLBSUtils;
import com.pelmevex.app70702.util.PermissionUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app70702.wedgit.dialog.NearbyDialog;
import com.baidu.location.LocationClient;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import retrofit2.Call;

/**
 * @ClassName :NearbyActivity.java
 * @Package : com.pelmevex.app70702.activity.Chat
 * @Description : 附近的人详细人
 */
public class NearbyActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.nearby_recyclerView)
    RecyclerView recyclerView;
    private ChatNearbyAdapter adapter;
    @BindView(R.id.swiperefreshlayout_nearby)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Set in init to the runtime class name and used as the log tag in getData.
     */
    private String TAG;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Message code that makes the handler rerun getLocationAndData and set footer state 5; the
     * adapter is built with this same handler.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;//重新请求接口
    public static final int RESET_LOACTIONCLIENT = 1205;//重置定位信息对象
    /**
     * Stays true until the first successful page. While it is true, getData shows the full-screen
     * loading view, and a failure shows the full-screen failed view with a retry. After that, a
     * failure only sets footer state 8.
     */
    private boolean isShowLoadingView = true;
    /**
     * One-based page sent to the API. Refresh and filter changes reset it to 1, and each
     * successful response increments it, so a response for page 1 clears the adapter before adding
     * items.
     */
    private int page = 1;//加载第几页的数据
    private boolean isNotLoading = true;
    private String longitude;
    private String latitude;
    private BaiduLBSUtils baiduLBSUtils;
    private LocationClient locationClient;
    private NearbyDialog dialog;
    /**
     * These three filter values go with every request and stay 0 until the NearbyDialog reports
     * new values through onScreenChanged.
     */
    private int gender = 0;
    private int expirelimit = 0;
    private int age = 0;
    /**
     * Guards load-more. It starts true, so scrolling cannot start a load before the first response
     * arrives. Every response callback sets it false, and a scroll-triggered load sets it true
     * again.
     */
    private boolean isLoading = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby);
        // Binding has to follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSlideBack();
        tool_bar.setContentInsetsAbsolute(0, 0);
        TAG = getClass().getName();
        // A user who is not logged in is sent away at once; the return skips view setup and any
        // location request.
        if (!UserDataUtils.getInstance().isLogin()) {
            finish();
            return;
        }
        initView();
        // The loading view is shown right away because the location fix arrives asynchronously,
        // before any request is made.
        mLoadingView.showLoading(true);
        baiduLBSUtils = new BaiduLBSUtils();
        // This client is replaced after every successful fix by the RESET_LOACTIONCLIENT case in
        // the handler.
        locationClient = new LocationClient(this);
        getLocationAndData();
    }

    @Override
    protected void setAppTheme() {

    }

    private void initView() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ChatNearbyAdapter(this, handler);
        recyclerView.setAdapter(adapter);
        // One dialog is created and reused. It must exist before initListener, which attaches its
        // change listener.
        dialog = new NearbyDialog(this);
        initListener();
    }

    private void initListener() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the next successful response clear the list and replace it, rather
                // than append to it.
                adapter.setFootState(5);
                page = 1;
                getLocationAndData();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //监听滑动到最尾部去加载更多的数据
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();
                // A load-more starts only when the last visible position is the adapter's final
                // item and scrolling has stopped. For example, with 20 items the last visible
                // index 19 gives 19 + 1 == 20.
                if ((lastVisibleItem + 1) == totalItemCount) {
                    // state值为0的时候表示不动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 显示正在加载
                        if (!isLoading) {
                            adapter.setFootState(5);
                            isLoading = true;
                            getLocationAndData();
                        }
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog is not opened while a refresh is running.
                if (swiperefreshlayout.isRefreshing()) {
                } else {
                    dialog.show();
                }
            }
        });

        dialog.setOnScreenChangedListener(new NearbyDialog.OnScreenChangedListener() {
            @Override
            public void onScreenChanged(int gender, int experid, int expierto) {
                // The dialog's experid value goes into expirelimit and its expierto value into
                // age. The list is then emptied and reloaded from page 1 with the spinner on, so
                // old results never mix with filtered ones.
                NearbyActivity.this.gender = gender;
                NearbyActivity.this.expirelimit = experid;
                NearbyActivity.this.age = expierto;
                page = 1;
                swiperefreshlayout.setRefreshing(true);
                adapter.clear();
                getLocationAndData();
            }
        });

    }

    //定位权限
    private void showPriorityDialog() {
        // Offers a shortcut to this app's details page in system settings, found through the
        // package_name config string, so the user can grant location permission.
        final Custom2btnDialog priorityDialog = new Custom2btnDialog(mContext);
        priorityDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityDialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.parse("package:" + ResourceUtils.getStringFromConfig(R.string.package_name));
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        priorityDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityDialog.dismiss();

            }
        });
        priorityDialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    private void getLocationAndData() {
        // When the permission check fails, the method returns without making any location or
        // network request.
        if (!PermissionUtil.checkGpsPermission(this)) {
            return;
        }
        baiduLBSUtils.getLocationNum(locationClient, new BaiduLBSUtils.LocCallBack() {
            @Override
            public void response(BaiduEntity baiduEntity) {
                // A longitude equal to Double.MIN_VALUE marks a failed fix. With a fix, both
                // coordinates are turned into strings and loaded. Without one, the settings dialog
                // is shown when neither GPS nor Wi-Fi is on, and the permission dialog when at
                // least one is on.
                if (Double.MIN_VALUE != baiduEntity.getLongitude()) {
                    longitude = baiduEntity.getLongitude() + "";
                    latitude = baiduEntity.getLatitude() + "";
                    if (StringUtils.isEmpty(longitude)) {
                        longitude = "";
                    }
                    if (StringUtils.isEmpty(latitude)) {
                        latitude = "";
                    }
                    getData(longitude, latitude);
                    // Queued after the request so that the next getLocationAndData call uses a
                    // freshly created location client.
                    handler.sendEmptyMessage(RESET_LOACTIONCLIENT);
                } else {
                    //没有开启GPS和wifi
                    if (!isGpsEnable() && !isWifi(NearbyActivity.this)) {
                        showGPSWIFIDialog();
                    } else {
                        showPriorityDialog();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 124 is handled here. If the first result is granted, the same location
        // callback as in getLocationAndData runs. An empty result array or a denial closes the
        // activity and shows a toast.
        if (requestCode == 124) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                baiduLBSUtils.getLocationNum(locationClient, new BaiduLBSUtils.LocCallBack() {
                    @Override
                    public void response(BaiduEntity baiduEntity) {
                        if (Double.MIN_VALUE != baiduEntity.getLongitude()) {
                            longitude = baiduEntity.getLongitude() + "";
                            latitude = baiduEntity.getLatitude() + "";
                            if (StringUtils.isEmpty(longitude)) {
                                longitude = "";
                            }
                            if (StringUtils.isEmpty(latitude)) {
                                latitude = "";
                            }
                            getData(longitude, latitude);
                            handler.sendEmptyMessage(RESET_LOACTIONCLIENT);
                        } else {
                            //没有开启GPS和wifi
                            if (!isGpsEnable() && !isWifi(NearbyActivity.this)) {
                                showGPSWIFIDialog();
                            } else {
                                showPriorityDialog();
                            }
                        }
                    }
                });

            } else {
                finish();
                Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //位置服务设置
    private void showGPSWIFIDialog() {
        // getDialog builds a new dialog on each call, and its OK button opens the main system
        // Settings screen.
        getDialog().showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private void getData(String longitude, String latitude) {
        LogUtils.d(TAG, longitude + "," + latitude + "," + gender + "," + expirelimit + "," + age + "," + page);
        if (isShowLoadingView) {
            mLoadingView.showLoading(true);
        }
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getNearByList(longitude, latitude, gender, expirelimit, age, page).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // Clears the list only for page 1, then appends the feed. For example, a first
                // page of 10 items clears the list, adds 10, sets footer 5 and moves page to 2. An
                // empty feed sets footer 7 instead.
                isLoading = false;
                isShowLoadingView = false;
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addData(data.getData().getFeed());
                adapter.setFootState(data.getData().getFeed().size() > 0 ? 5 : 7);
                page++;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                // A non-success ret before the first success shows the full-screen failed view
                // with a retry that restarts from the location step. Later, it only sets footer 8.
                isLoading = false;
                if (isShowLoadingView) {
                    mLoadingView.showFailed(true, baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLocationAndData();
                        }
                    });
                } else {
                    adapter.setFootState(8);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable tr, int httpCode) {
                // Handles a transport failure the same way as onOtherRet, passing httpCode to the
                // failed view.
                isLoading = false;
                if (isShowLoadingView) {
                    mLoadingView.showFailed(true, httpCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLocationAndData();
                        }
                    });
                } else {
                    adapter.setFootState(8);
                }
            }

            @Override
            public void onAfter() {
                // Stops the refresh spinner after any outcome; the null check guards against the
                // bound view field being cleared.
                if (swiperefreshlayout != null) {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Built during field initialization with the no-argument constructor, which takes the creating
     * thread's looper. The activity is created on the main thread, so messages run on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    getLocationAndData();
                    adapter.setFootState(5);
                    break;
                case RESET_LOACTIONCLIENT:
                    // Stops the old client before replacing it, so only one client instance is
                    // kept.
                    locationClient.stop();
                    locationClient = new LocationClient(NearbyActivity.this);
                    break;
            }

        }
    };

    /**
     * Builds a new two-button dialog on every call. Cancel only dismisses it, and OK dismisses it
     * and opens the main system Settings screen.
     */
    private Custom2btnDialog getDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages, because onDestroy nulls locationClient and a late
        // RESET_LOACTIONCLIENT message would call stop on it.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        handler.removeMessages(RESET_LOACTIONCLIENT);
        linearLayoutManager = null;
        locationClient = null;
        baiduLBSUtils = null;
        dialog = null;
    }


    @Override
    public void onBackPressed() {
        // Back only finishes the activity; the rl_finish button also routes here.
        finish();
    }

    /**
     * Returns true only when there is an active network and its type is Wi-Fi; no active network
     * gives false.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 返回gps是否打开
     */
    private boolean isGpsEnable() {
        // Checks only the GPS provider, so network-based location does not count as enabled.
        LocationManager locationManager = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE));
        // 判断GPS模块是否开启
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }
}
