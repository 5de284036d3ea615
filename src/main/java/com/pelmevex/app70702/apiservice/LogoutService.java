/*
 * Requests deletion of the current account with a POST that carries no parameters of its own.
 */
package com.pelmevex.app70702.apiservice;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

public interface LogoutService {
    // 申请注销账户
    @POST("user/account-del")
    Call<BaseEntity<String>> logout();
}
