/*
 * Declares one Retrofit call: a form-encoded POST that sends status and page as fields and is
 * answered by a BaseEntity wrapping a list of CouponEntity.
 */
package com.pelmevex.app70702.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.coupon.CouponEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's coupons by state. apiservice/ has no coupon endpoint; the path is made up from the
 * caller's name (CouponHistoryFragment).
 */
public interface CouponService {
    @FormUrlEncoded
    @POST("coupon/history")
    Call<BaseEntity<List<CouponEntity>>> getCouponHistory(@Field("status") int status, @Field("page") int page);
}
