/*
 * Declares the Retrofit endpoints for password records. Add, edit and delete each send a Pwd as
 * the request body. Query and search fetch one page of Pwd items by page and size. Every reply
 * arrives wrapped in BaseResponse through an Rx Observable.
 */
package org.yy.link.pwd.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.bean.Pwd;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface PwdApi {

    @POST("api/pwd/add")
    Observable<BaseResponse<Pwd>> add(@Body Pwd pwd);

    @POST("api/pwd/edit")
    Observable<BaseResponse<Pwd>> edit(@Body Pwd pwd);

    @POST("api/pwd/delete")
    Observable<BaseResponse<String>> remove(@Body Pwd pwd);

    @GET("api/pwd/query")
    Observable<BaseResponse<List<Pwd>>> get(@Query("page") int page, @Query("size") int size);

    @GET("api/pwd/search")
    Observable<BaseResponse<List<Pwd>>> search(@Query("keyword") String keyword,
                                        @Query("page") int page, @Query("size") int size);
}
