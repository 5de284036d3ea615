/*
 * Declares the endpoints for login, registration, verification codes, third-party binding, phone
 * changes and profile updates. Nearly every POST method takes one Map that the configured
 * converter serializes as the request body, so the caller sets the keys each endpoint expects and
 * the compiler does not check them. Only getToken returns a Flowable, and it passes device details
 * in the new-device header. The other methods return a Call that the caller must execute or
 * enqueue. A Call can run only once, so a retry needs clone(). Login and registration responses
 * carry UserDataEntity, while most actions return only a String payload.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.UserInfoEntity;
import com.pelmevex.app70702.entity.login.FindPwdEntity;
import com.pelmevex.app70702.entity.login.SelectCountryEntity;
import com.pelmevex.app70702.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app70702.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app70702.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app70702.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app70702.entity.login.v5_0.UmengTokenDecodeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录注册服务api
 */
public interface LoginService {


    //获取全局的Token
    @GET("user/get-token")
    Flowable<BaseEntity<UserInfoEntity>> getToken(@Header("new-device") String deviceInfo);

    // 获取验证码图片
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> imgcode(@Body Map<String, Object> params);

    // 获取短信验证码
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> smscode(@Body Map<String, Object> params);

    // 验证验证码是否正确
    @POST("user/check-verify-code")
    Call<BaseEntity<String>> verifycode(@Body Map<String, Object> params);

    // 验证码登录
    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> smslogin(@Body Map<String, Object> params);

    // 密码登录
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> pwdlogin(@Body Map<String, Object> params);

    // 注册
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    // 第三方登录
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdlogin(@Body Map<String, Object> params);

    // 绑定第三方账户到当前的主账户
    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindaccount(@Body Map<String, Object> params);

    // 通过友盟登录
    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> params);

    // 通过条件查询有没有用户
    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> hasAccount(@Body Map<String, Object> params);

    // 解绑当前第三方绑定的账号
    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> relieveBind(@Body Map<String, Object> params);

    // 修改个人信息,性别 头像 昵称 年龄 等信息修改
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> changeinfo(@Body Map<String, Object> params);

    // 修改用户绑定手机号前,预处理数据
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> queryBindInfo(@Body Map<String, Object> params);

    //友盟人群标签解析
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> umengTokenDecode(@Body Map<String, Object> params);

    // 用户绑定手机号
    @POST("user/change-mobile")
    Call<BaseEntity<String>> changePhone(@Body Map<String, Object> params);

    /**
     * findpwd posts a password-reset body to user/find-pwd. findPwd differs only in letter case
     * but is a parameterless GET of init/login that returns where the forgot-password screen
     * should lead, so keep the two apart when calling them. The two verifyMyPhoneType overloads
     * share one path: the second adds an umeng query value, and the first sends none, so the
     * server sees the parameter as absent rather than as 0.
     */
    @POST("user/find-pwd")
    Call<BaseEntity<String>> findpwd(@Body Map<String, Object> params);

    //获取忘记密码界面跳转
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    // 获取用户手机信息
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> verifyMyPhoneType();

    // 获取用户手机信息
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> verifyMyPhoneType(@Query("umeng") int umeng);

    // 获取国家地区码
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobile();

}
