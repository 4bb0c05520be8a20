/*
 * Retrofit declarations for the user's files: get reads api/file/list, while add, edit and remove
 * post the matching body type. Each call returns an RxJava Observable that emits the response
 * envelope when subscribed.
 */
package org.yy.link.file.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.file.api.bean.File;
import org.yy.link.file.api.bean.FileBody;
import org.yy.link.file.api.bean.FileChangeBody;
import org.yy.link.file.api.bean.FileDeleteBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface FileApi {
    @GET("api/file/list")
    Observable<BaseResponse<List<File>>> get();

    @POST("api/file/add")
    Observable<BaseResponse> add(@Body FileBody fileBody);

    @POST("api/file/edit")
    Observable<BaseResponse> edit(@Body FileChangeBody fileChangeBody);

    @POST("api/file/remove")
    Observable<BaseResponse> remove(@Body FileDeleteBody fileDeleteBody);
}
