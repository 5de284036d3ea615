/*
 * Requests a token from a caller-supplied URL.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.xiaoetong.XiaoETokenEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface XiaoEService {

    /**
     * 小鹅通authtoken
     *
     * @return
     */
    @POST
    Call<BaseEntity<XiaoETokenEntity>> getToken(@Url String url);

}
