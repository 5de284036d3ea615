package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.packet.PackageConfigEntity;
import com.pelmevex.app70702.entity.packet.PacketDetailEntity;
import com.pelmevex.app70702.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app70702.entity.packet.RedPacketShareEntity;
import com.pelmevex.app70702.entity.wallet.SendShareRedPacketEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 红包服务api
 */
public interface PackageService {
    // 红包记录
    @FormUrlEncoded
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Field("type") int type, @Field("page") int page);

    //红包区间和红包码
    @GET("package/config")
    Call<BaseEntity<PackageConfigEntity>> getRedPackageConfig(@Query("type") int type);

    //红包详情
    @GET("package/detail-v2")
    Call<BaseEntity<PacketDetailEntity>> getRedPackageDetail(@Query("package_id") int package_id, @Query("page") int page, @Query("uid") int uid);

    //拆开红包
    @FormUrlEncoded
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> requestOpenRedPackage(@Field("package_id") int package_id);

    //领取红包
    @FormUrlEncoded
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> requestRecRedPackage(@Field("package_id") int package_id);

    //发新红包
    @FormUrlEncoded
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> requestSendRedPackage(@Field("type") int type, @Field("source") int source, @Field("source_id") int source_id, @Field("num") int num, @Field("sum") String sum, @Field("msg") String msg);

    //添加红包
    @FormUrlEncoded
    @POST("package/add")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> addPackage(@Field("type") int type, @Field("source") int source, @Field("source_id") int source_id, @Field("num") int num, @Field("sum") String sum, @Field("msg") String msg);
}
