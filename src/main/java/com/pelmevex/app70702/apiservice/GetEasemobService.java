/*
 * Declares two chat setup POSTs: one returns the IM account as a String, and the other posts a
 * caller-built Map to initialise a chat.
 */
package com.pelmevex.app70702.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetEasemobService {

    /**
     * 获取IM账号
     */
    @POST("user/im-account")
    Call<BaseEntity<String>> getEasemob();

    /**
     * 聊天初始化接口
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> chatInit(@Body Map<String, Object> params);
}
