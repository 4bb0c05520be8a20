/*
 * Retrofit declaration of a GET on api/ad that emits the wrapped AdConfig as an Observable.
 */
package org.yy.link.ad.api;

import org.yy.link.ad.api.bean.AdConfig;
import org.yy.link.base.api.BaseResponse;

import retrofit2.http.GET;
import rx.Observable;

public interface AdApi {

    @GET("api/ad")
    Observable<BaseResponse<AdConfig>> getConfig();
}
