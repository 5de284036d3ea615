/*
 * Declares the payment endpoints: creating an order from form fields, fetching payment info,
 * checking whether an order is paid, and submitting a payment. payDetail, queryPay and surePay are
 * all keyed by an int order_id.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.wallet.CreateOrderEntity;
import com.pelmevex.app70702.entity.wallet.PayInfoEntity;
import com.pelmevex.app70702.entity.wallet.PayResultEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayService {

    /**
     * All six arguments go into a form-encoded body, and itemList is sent under the key item as a
     * single string.
     */
    @FormUrlEncoded
    @POST("payment/create-for-js-v22")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("type") int type, @Field("item") String itemList, @Field("send_type") int sendType, @Field("address") String address, @Field("pay_target") int payTarget, @Field("allow_pay_type") int allowPayType);

    @GET("payment/info-for-pay")
    Call<BaseEntity<PayInfoEntity.PayInfoData>> payDetail(@Query("order_id") int order_id, @Query("position") int position);

    /**
     * The server's answer comes back as a bare string inside BaseEntity, and the caller has to
     * interpret it.
     */
    @FormUrlEncoded
    @POST("payment/query-is-pay")
    Call<BaseEntity<String>> queryPay(@Field("order_id") int order_id);

    @FormUrlEncoded
    @POST("payment/pay")
    Call<BaseEntity<PayResultEntity.PayResultData>> surePay(@Field("order_id") int order_id, @Field("pay_type") int pay_type, @Field("key") String key, @Field("position") int position);
}
