package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.CheckShareWordEntity;
import com.pelmevex.app70702.entity.CheckVersionEntity;
import com.pelmevex.app70702.entity.HasFilterEntity;
import com.pelmevex.app70702.entity.SharePacketEntity;
import com.pelmevex.app70702.entity.pai.PaiLocationPoiEntity;
import com.pelmevex.app70702.entity.weather.Weather15DayEntity;
import com.pelmevex.app70702.entity.weather.WeatherCityEntity;
import com.pelmevex.app70702.entity.weather.WeatherDetailDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.UploadTokenEntity;
import com.wangjing.dbhelper.model.StatisticsEntity;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 聚合
 * <p>
 * 版本更新
 * 检查版本更新
 * 检查分享内容
 * 分享成功
 * 获取上传图片的token
 * 使用log打印日志
 * 下载
 */
public interface OtherService {

    //检查版本更新
    @FormUrlEncoded
    @POST("site/update-remote")
    Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> getVersionInfo(
            @Field("version_code_out") String versionCode,
            @Field("cpu_type") int cpu_type);

    //获取分享内容
    @FormUrlEncoded
    @POST("site/check-share-word")
    Call<BaseEntity<CheckShareWordEntity.DataBean>> checkShareWord(
            @Field("word") String word);

    //分享成功
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("site/share-sum")
    Call<BaseEntity<SharePacketEntity.DataEntity>> shareSuccess(
            @Field("id") String id,
            @Field("share_type") int share_type,
            @Field("type") int type,
            @Field("url") String shareUrl);


    //获取上传图片的token
    @GET("tool/upload-token")
    Call<BaseEntity<UploadTokenEntity.Data>> getUploadToken(
            @Query("type") int type,
            @Query("mine_type") String mine_type,
            @Query("multi") int multi);


    //poi代理 获取地理位置
    @GET
    Call<PaiLocationPoiEntity> getPoi(@Url String url);





    //二次下载
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);


    // 获取天气详情
    @FormUrlEncoded
    @POST("tool/city-weather-detail")
    Call<BaseEntity<WeatherDetailDataEntity>> getWeatherDetail(@Field("name") String name, @Field("area_code") String areaCode);


    // 获取天气信息
    @FormUrlEncoded
    @POST("tool/city-weather-more")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Field("name") String name, @Field("area_code") String area_code);

    // 获取城市相关信息
    @FormUrlEncoded
    @POST("tool/city-more")
    Call<BaseEntity<WeatherCityEntity.DataBean>> getWeatherCity(@Field("name") String name, @Field("area_code") String areaCode);

    //查询当前内容是否包含敏感词
    @POST("tool/has-filter")
    Call<BaseEntity<HasFilterEntity>> hasFilter(@Query("type") String type, @Query("content") String content);

    // 上传点击事件
    @POST("log/card-item")
    Call<BaseEntity<Void>> requestLogCardItem(@Body List<StatisticsEntity> config);

    //上传友盟设备token
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadUmengDeviceToken(@Field("umeng_token") String token, @Field("umid") String umid);
}
