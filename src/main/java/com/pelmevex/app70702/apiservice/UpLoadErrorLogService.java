/*
 * Posts a raw map as the body to a full URL supplied by the caller, and returns an RxJava Flowable
 * instead of a Call.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.UploadLogEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UpLoadErrorLogService {

    @POST
    Flowable<UploadLogEntity> uploadLogString(@Url String url, @Body Map body);
}
