/*
 * Retrofit interface for the sharing setting: a GET returning the stored OpenData and a POST
 * sending an OpenData as the request body, both as RxJava Observables of BaseResponse.
 */
package org.yy.link.settings.open.api;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.settings.open.api.bean.OpenData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface OpenApi {

    @GET("api/open/get")
    Observable<BaseResponse<OpenData>> getOpen();

    @POST("api/open/set")
    Observable<BaseResponse> openSetting(@Body OpenData openData);
}
