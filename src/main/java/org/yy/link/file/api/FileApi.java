package org.yy.link.file.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.file.api.bean.File;
import org.yy.link.file.api.bean.FileBody;
import org.yy.link.file.api.bean.FileChangeBody;
import org.yy.link.file.api.bean.FileDeleteBody;

import unnamed.Body;
import unnamed.Call;
import unnamed.GET;
import unnamed.POST;

/**
 * File list endpoints. Write calls return a BaseResponse with no typed payload.
 */
public interface FileApi {
    @GET("api/file/list")
    Call<BaseResponse<List<File>>> get();

    @POST("api/file/add")
    Call<BaseResponse> add(@Body FileBody fileBody);

    @POST("api/file/edit")
    Call<BaseResponse> edit(@Body FileChangeBody fileChangeBody);

    /**
     * The body carries the file plus the clearLinks flag.
     */
    @POST("api/file/remove")
    Call<BaseResponse> remove(@Body FileDeleteBody fileDeleteBody);
}
