/*
 * Declares the Retrofit endpoints for the wallet: balance and bills, reward records, withdrawal,
 * shipping addresses with province, city and area lookups, gold and membership purchases, payment
 * orders, third-party accounts, recharge and shared red packets. Each method yields a Call of
 * BaseEntity around its payload and runs only when executed or enqueued. Mutating calls mostly
 * return String or Integer payloads. Lookups return list or detail entities.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app70702.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app70702.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app70702.entity.packet.RedPacketShareEntity;
import com.pelmevex.app70702.entity.wallet.AddressAreaEntity;
import com.pelmevex.app70702.entity.wallet.BindThirdEntity;
import com.pelmevex.app70702.entity.wallet.CreateOrderEntity;
import com.pelmevex.app70702.entity.wallet.MyAssetBalanceDetailEntity;
import com.pelmevex.app70702.entity.wallet.MyShippingAddressEntity;
import com.pelmevex.app70702.entity.wallet.MyWalletDetailEntity;
import com.pelmevex.app70702.entity.wallet.MyWithdrawalEntity;
import com.pelmevex.app70702.entity.wallet.NewAccountRechargeInfoEntity;
import com.pelmevex.app70702.entity.wallet.NewGoldInfoEntity;
import com.pelmevex.app70702.entity.wallet.SendShareRedPacketEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletService {
    /**
     * 查看我的余额
     */
    @GET("wallet/account")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> myAccount();

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("wallet/set-payment-key")
    Call<BaseEntity<String>> setPayPassword(@Field("key") String key);

    /**
     * 修改支付密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/change-pwd")
    Call<BaseEntity<String>> changePassword(@Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/send-my-verify-code")
    Call<BaseEntity<String>> verifyCode(@Field("code") String keySession, @Field("sessKey") String keyUrl, @Field("type") int type);

    /**
     * 验证手机号
     */
    @POST("user/verify-my-phone-code")
    Call<BaseEntity<String>> verifyMobileCode(@Body Map<String, Object> params);

    /**
     * 查看账单列表
     */
    @GET("wallet/bill-list")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> billList(@Query("type") int type, @Query("page") int page);

    /**
     * 查看账单详情
     */
    @GET("wallet/bill-info")
    Call<BaseEntity<MyAssetBalanceDetailEntity>> billInfo(@Query("id") int id);

    /**
     * 查看打赏记录列表
     */
    @GET("reward/my-list")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> rewardList(@Query("type") int type, @Query("page") int page);

    /**
     * 查看我要提现页数据
     */
    @GET("wallet/cash-index")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> requestWithdrawalNotes();

    /**
     * 我要提现
     */
    @FormUrlEncoded
    @POST("wallet/cash-apply")
    Call<BaseEntity<String>> requestWithdrawal(@Field("amt") float amt, @Field("key") String key, @Field("type") int type, @Field("account") String account, @Field("name") String name);

    /**
     * 全部地址
     * */
    @GET("address/list")
    Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> allShipAddress();

    /**
     * 删除地址
     * */
    @FormUrlEncoded
    @POST("address/delete")
    Call<BaseEntity<String>> deteleAddress(@Field("aid") int id);


    /**
     * 设置默认地址
     * */
    @FormUrlEncoded
    @POST("address/set-default")
    Call<BaseEntity<String>> defultAddress(@Field("aid") int id);

    /**
     * 修改地址
     * */
    @FormUrlEncoded
    @POST("address/modify")
    Call<BaseEntity<String>> editAddress( @Field("aid") int id,
                                          @Field("name") String name,
                                          @Field("mobile") String mobile,
                                          @Field("is_default") int isDefault,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("area") String area,
                                          @Field("detail") String detail);

    /**
     * 添加地址
     * */
    @FormUrlEncoded
    @POST("address/add")
    Call<BaseEntity<String>> insertAddress(@Field("name") String name,
                                           @Field("mobile") String mobile,
                                           @Field("province") String province,
                                           @Field("is_default") int isDefault,
                                           @Field("city") String city,
                                           @Field("area") String area,
                                           @Field("detail") String detail);

    /**
     * 获取区县
     * */
    @FormUrlEncoded
    @POST("address/get-areas")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> areaAddress(@Field("id") int id);


    /**
     * 获取省份
     * */
    @GET("address/get-provinces")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> provinceAddress();

    /**
     * 获取城市
     * */
    @FormUrlEncoded
    @POST("address/get-cities")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> cityAddress(@Field("id") int id);

    /**
     * 购买金币
     * */
    @FormUrlEncoded
    @POST("wallet/buy-gold")
    Call<BaseEntity<Integer>> buyGold(@Field("gold") int gold_selected);


    /**
     * 金币购买信息
     * */
    @GET("wallet/gold-index")
    Call<BaseEntity<NewGoldInfoEntity>> buyGoldInfo();

    /**
     * 开通交友会员
     *
     * @param leaveId
     * @param day
     * @return
     */
    @FormUrlEncoded
    @POST("meet/vip-buy")
    Call<BaseEntity<Integer>> buyMeetVipOrder(@Field("type") int leaveId, @Field("num") int day);

    /**
     * 创建支付订单
     * */
    @FormUrlEncoded
    @POST("payment/create-for-js")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrderJs(@Field("json") String json);

    /**
     * 获取第三方账户
     * */
    @GET("user/platform-account")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> bindThird();

    /**
     * 第三方账户保存
     * */
    @POST("user/change-platform-account")
    Call<BaseEntity<String>> bindThirdPlatform(@Body Map<String, Object> prarms);

    /**
     * 帐户充值
     * */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> accountRecharge(@Field("amount") float amount);

    /**
     * 帐户充值信息
     * */
    @GET("wallet/charge-index")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> accountRechargeInfo();

    /**
     * 发起红包
     * */
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> sendRedPackage(@Body Map<String, Object> params);

    /**
     * 抢红包
     * */
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> recRedPackage(@Body Map<String, Object> params);
    /**
     * 拆红包
     * */
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> openRedPackage(@Body Map<String, Object> params);

    /**
     * 查看红包记录
     * */
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> redPacketRecord(@Body Map<String, Object> params);
}
