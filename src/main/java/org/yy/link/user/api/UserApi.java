/*
 * Retrofit interface for the user endpoints, where each method returns an RxJava Observable of
 * BaseResponse typed by its payload. That payload is a User for login, auth, creation,
 * modification and registration, a list for search, a String for password reset, and untyped for
 * code requests and deletion.
 */
package org.yy.link.user.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.user.api.bean.LoginBody;
import org.yy.link.user.api.bean.ModifyBody;
import org.yy.link.user.api.bean.PhoneVerify;
import org.yy.link.user.api.bean.User;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 关于用户的接口，包括登录认证等
 */
public interface UserApi {
    // 请求验证码
    @GET("user/code")
    Observable<BaseResponse> requestCode(@Query("phone") String phone);

    // 手机登录
    @POST("user/login")
    Observable<BaseResponse<User>> login(@Body PhoneVerify body);

    // 微信登录
    @POST("user/wxlogin")
    Observable<BaseResponse<User>> wxlogin(@Body PhoneVerify body);

    /**
     * Sends no body, path or query parameters, and the response payload is a User.
     */
    @POST("user/auth")
    Observable<BaseResponse<User>> auth();

    @POST("user/delete")
    Observable<BaseResponse> delete();

    // 创建用户
    @GET("user/create")
    Observable<BaseResponse<User>> create();

    // 更新用户信息
    @POST("user/modify")
    Observable<BaseResponse<User>> modify(@Body ModifyBody body);

    /**
     * The keyword goes into the query string as given, and the payload is a list of User records.
     */
    @GET("user/search")
    Observable<BaseResponse<List<User>>> search(@Query("keyword") String keyword);

    // 注册：phone、p（密码）、captcha（短信验证码）
    @POST("user/register")
    Observable<BaseResponse<User>> register(@Body LoginBody body);

    // 重置密码：phone、captcha（短信验证码）；data 为新的随机密码
    @POST("user/resetPwd")
    Observable<BaseResponse<String>> resetPassword(@Body LoginBody body);
}
