package org.yy.link.settings.open.api;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.settings.open.api.bean.OpenData;

import unnamed.Body;
import unnamed.Call;
import unnamed.GET;
import unnamed.POST;

/**
 * Both calls carry the same OpenData shape: one reads the settings and one writes them.
 */
public interface OpenApi {

    @GET("api/open/get")
    Call<BaseResponse<OpenData>> getOpen();

    @POST("api/open/set")
    Call<BaseResponse> openSetting(@Body OpenData openData);
}
