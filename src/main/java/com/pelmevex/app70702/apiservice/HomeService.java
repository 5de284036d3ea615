/*
 * Declares the Retrofit endpoints for the home feed, start-up data, weather, share words, topics,
 * activities, box ads and reward ads, each turned by Retrofit into an HTTP request against the
 * configured base URL. Methods that return Call are run by the caller through execute or enqueue.
 * The three init methods return Flowable, whose request starts only when it is subscribed, so they
 * can be chained in a reactive start-up sequence. Only getStartAd and getInitStart carry a
 * DynamicTimeOut annotation, set to 3. Every response is wrapped in BaseEntity.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.base.retrofit.DynamicTimeOut;
import com.pelmevex.app70702.entity.InitIndexEntity;
import com.pelmevex.app70702.entity.InitStartEntity;
import com.pelmevex.app70702.entity.column.HomeColumnsEntity;
import com.pelmevex.app70702.entity.follow.TabInfoEntity;
import com.pelmevex.app70702.entity.gdt.RewardVideoEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.weather.WeatherEntity;
import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getColumData and getSpecialTopicChild call the same home/tab-data path, and the second adds
 * tag_id to pick a child tab. Retrofit leaves out String query and field arguments passed as null,
 * but int arguments are always sent, so a tabId of 0 reaches the server as tab_id=0 instead of
 * being dropped. getColumData, getSubjectIndex and getSpecialTopicChild page by both page and
 * cursor.
 */
public interface HomeService {

    //返回所有栏目,显示哪个栏目后台返回,不用前台写.
    @GET("home/get-tabs")
    Call<BaseEntity<HomeColumnsEntity>> getHomeTabs();

    //返回栏目下内容详情
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String area_code);



    // 获取天气情况
    @FormUrlEncoded
    @POST("tool/weather")
    Call<BaseEntity<WeatherEntity>> getHomeWeather(@Field("name") String name, @Field("area_code") String areaCode);

    //获取开屏广告
    @DynamicTimeOut(timeout = 3)
    @GET("init/start_ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    //获取初始化init
    @DynamicTimeOut(timeout = 3)
    @GET("init/start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();
    // 获取初始化index
    @GET("init/index")
    Flowable<BaseEntity<InitIndexEntity>> getInitIndex();

    //获取盒子广告
    @GET("home/box-ad")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getGlobalAd();

    //获取分享随机分享语
    @GET(" init/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    //获取栏目信息
    @GET("home/tab-info")
    Call<BaseEntity<TabInfoEntity>> getTabInfo(@Query("id") int id, @Query("channel_id") int channel_id);


    /**
     * 获取专题
     *
     * @param sid  专题id
     * @param page 页数
     * @return 数据源
     */
    @GET("subject/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubjectIndex(@Query("sid") int sid,@Query("tab_id") int tab_id, @Query("page") int page,@Query("cursor") String cursor);

    /**
     * 获取活动列表数据
     *
     * @param page 页数
     * @return 数据源
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivitys(@Query("page") int page);

    //获取激励广告
    @GET("reward/reward-video-ad")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardAd(@Query("type") int type);



    //获取专题下子tab
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSpecialTopicChild(@Query("tab_id") int tab_id, @Query("tag_id") int tag_id, @Query("channel_id") int channel_id, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String area_code);

}
