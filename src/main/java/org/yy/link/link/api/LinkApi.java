/*
 * Retrofit service for link operations. List, add, remove, edit and move post a JSON body, and
 * search is a GET with a keyword query. Each call returns an RxJava Observable of BaseResponse.
 * Remove and move declare a raw BaseResponse with no payload type, and both take the same
 * BatchBody.
 */
package org.yy.link.link.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.bean.Link;
import org.yy.link.link.api.bean.BatchBody;
import org.yy.link.link.api.bean.LinkBody;
import org.yy.link.link.api.bean.ModifyBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface LinkApi {

  @POST("api/link/list")
  Observable<BaseResponse<List<Link>>> get(@Body LinkBody body);

  @POST("api/link/add")
  Observable<BaseResponse<Link>> add(@Body Link link);

  @POST("api/link/remove")
  Observable<BaseResponse> remove(@Body BatchBody body);

  @POST("api/link/edit")
  Observable<BaseResponse<Link>> edit(@Body ModifyBody body);

  @POST("api/link/move")
  Observable<BaseResponse> move(@Body BatchBody body);

  @GET("api/link/search")
  Observable<BaseResponse<List<Link>>> search(@Query("keyword") String keyword);
}
