/*
 * Retrofit endpoint that returns, as an Observable, the Filter of sources and labels for the file
 * query parameter.
 */
package org.yy.link.link.api;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.link.api.bean.Filter;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface FilterApi {
  @GET("api/filter/get")
  Observable<BaseResponse<Filter>> get(@Query("file") String file);
}
