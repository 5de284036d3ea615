/*
 * Declares gift calls: fetch the gift dialog data for an int type, then send a gift as form
 * fields.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app70702.entity.gift.GiftSendApiEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GiftService {
    @GET("gift/dialog")
    Call<BaseEntity<GiftDialogApiEntity>> requestGiftDialog(@Query("type") int type);

    /**
     * All six parameters are primitive ints, so every call posts all six fields; none can be left
     * out as null.
     */
    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftSendApiEntity>> requestSendGift(@Field("gid") int gid, @Field("num") int num, @Field("type") int type, @Field("target_id") int target_id, @Field("to_uid") int to_uid, @Field("fid") int fid);
}
