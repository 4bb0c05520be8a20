package org.yy.link.user.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.user.api.bean.ModifyBody;
import org.yy.link.user.api.bean.PhoneVerify;
import org.yy.link.user.api.bean.User;

import unnamed.Body;
import unnamed.Call;
import unnamed.GET;
import unnamed.ParamName;
import unnamed.POST;

/**
 * 关于用户的接口，包括登录认证等
 */
public interface UserApi {
    // 请求验证码
    @GET("user/code")
    Call<BaseResponse> requestCode(@ParamName("phone") String phone);

    // 手机登录
    @POST("user/login")
    Call<BaseResponse<User>> login(@Body PhoneVerify phone);

    // 微信登录
    @POST("user/wxlogin")
    Call<BaseResponse<User>> wxlogin(@Body PhoneVerify phone);

    /**
     * Sends no body or parameters and returns the user wrapped in a BaseResponse, as the login
     * calls do.
     */
    @POST("user/auth")
    Call<BaseResponse<User>> auth();

    /**
     * Returns a raw BaseResponse with no typed payload.
     */
    @POST("user/delete")
    Call<BaseResponse> delete();

    // 创建用户
    @GET("user/create")
    Call<BaseResponse<User>> create();

    // 更新用户信息
    @POST("user/modify")
    Call<BaseResponse<User>> modify(@Body ModifyBody body);

    /**
     * The keyword goes out as the "keyword" parameter. The search screen treats a null or empty
     * list as no results.
     */
    @GET("user/search")
    Call<BaseResponse<List<User>>> search(@ParamName("keyword") String keyword);
}
