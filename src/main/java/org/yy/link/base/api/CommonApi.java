/*
 * Fetches whatever URL is given at call time and returns the raw, unconverted body.
 */
package org.yy.link.base.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit 公共数据请求
 */
public interface CommonApi {

    @GET
    Observable<ResponseBody> request(@Url String url);
}
