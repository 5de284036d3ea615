/*
 * Fetches an image's info as QiNiuImageInfo from a full URL that the caller supplies per call
 * through @Url.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ImageService {

    //获取图片宽高
    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);

}
