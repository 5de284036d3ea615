/*
 * Shows a one-row weather tip in an info-flow list and works out what to display as soon as it is
 * constructed. startLocate picks a source in order: cached weather in WeatherUtils first, then a
 * city saved under "select_name". If neither exists, it uses a Baidu location lookup, or a
 * permission prompt when fine location is not granted. Each path ends by writing tips,
 * weather_type, city or icon into the shared data entity and calling notifyDataSetChanged. The
 * click handler then branches on weather_type. A city found by location is saved to
 * SharedPreferences, so later instances go straight to the weather request.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.weather.SearchCityActivity;
import com.pelmevex.app70702.activity.weather.WeatherDetailActivity;
import com.pelmevex.app70702.apiservice.HomeService;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.BaiduEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app70702.entity.weather.HomeWeatherEntity;
import com.pelmevex.app70702.entity.weather.WeatherEntity;
import com.pelmevex.app70702.util.BaiduLBSUtils;
import com.pelmevex.app70702.util.PermissionUtil;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.ValueUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app70702.wedgit.WeatherView.WeatherUtils;
import com.baidu.location.LocationClient;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.rlayout.RImageView;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.GPSUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Sentinel values stored in data's weather_type. The click handler treats every other value,
     * including HAVE_RESULT and server-supplied types, as a loaded result.
     */
    private static final int LOADING = -2;
    private static final int TO_SEARCH_CITY = -1;
    private static final int HAVE_RESULT = -3;
    private static final int NEED_PERMISSION = -4;

    private InfoFlowWeatherEntity data;
    private LayoutInflater mLayoutInflater;
    private static final String LOCATE_PERMISSION_ASK = "locate_permission_ask";

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity data) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Locating starts in the constructor. Results arrive later through notifyDataSetChanged,
        // which updates the row once it is bound.
        startLocate();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_weather, parent, false));
    }

    @Override
    public InfoFlowWeatherEntity getBindData() {
        return data;
    }



    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, final int offsetTotal) {
        // The row always shows whatever tip text and state the last step wrote into data.
        holder.ll_weather.setVisibility(View.VISIBLE);
        holder.tv_weather.setText(data.getTips());
        // The server icon is loaded at 50x50 when present; otherwise the bundled default weather
        // image is shown.
        if (!StringUtils.isEmpty(data.getIcon())) {

            QfImage.INSTANCE.loadImage(holder.imv_weather,""+data.getIcon(), ImageOptions.Companion.centerCrop().override(50,50)
                    .build());
        } else {
            holder.imv_weather.setImageResource(R.mipmap.ic_weather_02);
        }
        holder.ll_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branch order: -1 opens city search, -2 ignores the tap, -4 asks for permission,
                // and anything else opens the detail screen for data's city.
                if (data.getWeather_type() == TO_SEARCH_CITY) {
                    Intent searchIntent = new Intent(mContext, SearchCityActivity.class);
                    searchIntent.putExtra("LOCATION_FAIL", -1);
                    mContext.startActivity(searchIntent);
                } else {
                    if (data.getWeather_type() == LOADING) {
                        // This early return also skips the analytics report below, so taps made
                        // while loading are not counted.
                        return;
                    } else {
                        if (data.getWeather_type() == NEED_PERMISSION) {
                            showPermissionAskDialog();
                        } else {
                            Intent intent = new Intent(mContext, WeatherDetailActivity.class);
                            intent.putExtra("city_name", data.getCity());
                            mContext.startActivity(intent);
                        }
                    }
                }
                // Reported for every branch except LOADING.
                UmengAnalyticsUtils.umengModuleClick(207, 0, offsetTotal, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private void startLocate() {
        // A non-empty cached weather string means no location or network work is done.
        if (!StringUtils.isEmpty(WeatherUtils.getInstance().getWeatherEntity().getWeather())) {
            weatherSuccess(WeatherUtils.getInstance().getWeatherEntity());
        } else {
            // The saved city comes from an earlier successful location in startBaiduLoaction; an
            // empty value falls through to locating.
            String select_name =  SpUtils.getInstance().getString("select_name", "");
            if (StringUtils.isEmpty(select_name)) {
                // Only fine location is checked. Without it, the row switches to a tap-to-request
                // tip instead of prompting at once.
                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    data.setTips("点击申请定位权限，查看最新天气信息");
                    data.setWeather_type(NEED_PERMISSION);
                    notifyDataSetChanged();
                } else {
                    startBaiduLoaction();
                }
            } else {
                getWeatherData(select_name);
            }
        }
    }

    private void showPermissionAskDialog() {
        // Confirm moves on to the system request. Cancel does nothing, so the row keeps
        // NEED_PERMISSION and a later tap shows this dialog again.
        PermissionUtil.permissionIntrDialog(null, new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                askPermission();
            }
            @Override
            public void onCancel() {

            }
        }, "申请定位权限，用于展示天气信息和发布时显示当前位置");
    }

    private void askPermission() {
        // Granting starts locating. Denial offers manual city search, and that screen is told via
        // is_asked_location that permission was already asked.
        XXPermissions.with(mContext).permission(android.Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                startBaiduLoaction();
            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Custom2btnDialog cancelDialog = new Custom2btnDialog(mContext);
                cancelDialog.showInfo("无定位权限，请手动选择城市", "确认", "取消");
                cancelDialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(mContext, SearchCityActivity.class);
                        intent.putExtra("is_asked_location", true);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    private void startBaiduLoaction() {
        BaiduLBSUtils baiduLBSUtils = new BaiduLBSUtils();
        // The application context is handed to LocationClient, so the client does not hold the
        // Context passed to this adapter.
        baiduLBSUtils.getLocationNum(new LocationClient(mContext.getApplicationContext()), new BaiduLBSUtils.LocCallBack() {
            @Override
            public void response(BaiduEntity be) {
                // Only error codes 61 and 161 are treated as a usable location; any other code
                // shows the choose-a-city tip.
                if (be.getErrorCode() == 61 || be.getErrorCode() == 161) {
                    LogUtils.e("定位城市：" + be.getCity());
                    // Stores the city without its district plus the area code; the next
                    // startLocate reads select_name and skips locating.
                    SpUtils.getInstance().putString("select_name", be.getCity());
                    SpUtils.getInstance().putString("select_city_adcode", be.getAreaCode());
                    // With city "A" and district "B" the request uses "A-B"; with an empty
                    // district it uses "A" alone.
                    String city = StringUtils.isEmpty(be.getDistrict()) ? be.getCity() : (be.getCity() + "-" + be.getDistrict());
                    getWeatherData(city);
                } else {
                    data.setTips("定位失败，点击选择城市");
                    data.setWeather_type(TO_SEARCH_CITY);
                    notifyDataSetChanged();
                    // The settings dialog is skipped only when GPS is off and the dialog was shown
                    // before. With GPS on, it appears after every failed location.
                    if (!GPSUtils.isOpen(mContext) && SpUtils.getInstance().getBoolean("is_location_dialog_opened", false)) {
                        LogUtils.i("GPSUtil", "GPS处于关闭状态且曾经打开过提示弹窗");
                    } else {
                        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
                        dialog.showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                        dialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                            @Override
                            public void onConfirm() {
                                // Both buttons set the shown-before flag, so either choice
                                // suppresses the dialog later while GPS stays off.
                                SpUtils.getInstance().putBoolean("is_location_dialog_opened", true);
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                SpUtils.getInstance().putBoolean("is_location_dialog_opened", true);
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
    }

    private void getWeatherData(String cityName) {
        HomeService homeService = RetrofitUtils.getInstance().creatBaseApi(HomeService.class);
        // The area code comes from ValueUtils, not from the location result just saved.
        Call<BaseEntity<WeatherEntity>> call = homeService.getHomeWeather(cityName, ValueUtils.INSTANCE.getAreaCode());
        call.enqueue(new QfCallback<BaseEntity<WeatherEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<WeatherEntity> data) {
                // Any exception while reading the nested response, such as a missing data object,
                // is handled like a failed request.
                try {
                    // Caching here lets the next instance's startLocate reuse the result without a
                    // request.
                    WeatherUtils.getInstance().setWeatherEntity(data.getData().getWeather());
                    weatherSuccess(data.getData().getWeather());
                } catch (Exception ex) {
                    weatherFail();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherEntity> data, int retcode) {
               // A non-success return code and a transport failure end the same way as an
               // exception in onSuc.
               weatherFail();
            }

            @Override
            public void onFail(Call<BaseEntity<WeatherEntity>> call, Throwable t, int type) {
                weatherFail();
            }
        });
    }

    private void weatherFail() {
        data.setTips("暂无最新天气，请稍后再试");
        // HAVE_RESULT makes a tap open the detail screen with whatever city data already holds.
        data.setWeather_type(HAVE_RESULT);
        notifyDataSetChanged();
    }

    private void weatherSuccess(HomeWeatherEntity weatherEntity) {
        // An empty weather string keeps the previous tip instead of blanking the row.
        if (!StringUtils.isEmpty(weatherEntity.getWeather())) {
            data.setTips(weatherEntity.getWeather());
        }
         data.setCity(weatherEntity.getCity_name());
          // The server's weather_type replaces any sentinel and decides the click branch from now
          // on.
          data.setWeather_type(weatherEntity.getWeather_type());
          data.setIcon(weatherEntity.getWeather_pic());
        notifyDataSetChanged();
    }

    /**
     * Returns whether the prompt was recorded before and records it on the first call, so the
     * first call returns false and every later call returns true.
     */
    private boolean getPermissionAsked() {
        boolean ask = SpUtils.getInstance().getBoolean(LOCATE_PERMISSION_ASK, false);
        if (ask) {
            return true;
        } else {
            SpUtils.getInstance().putBoolean(LOCATE_PERMISSION_ASK, true);
            return false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module; the same number is passed as the module id in the click
        // report.
        return 207;
    }

    /**
     * Looks up the row's container, text and icon views once, when the holder is created.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_weather;
        TextView tv_weather;
        RImageView imv_weather;
        public MainViewHolder(View itemView) {
            super(itemView);
            ll_weather = (LinearLayout) itemView.findViewById(R.id.ll_weather);
            tv_weather = (TextView) itemView.findViewById(R.id.tv_weather);
            imv_weather = (RImageView) itemView.findViewById(R.id.imv_weather);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

}
