/*
 * Retrofit endpoint that sends the installed version number as the version query parameter to
 * api/version. It emits the latest Version wrapped in BaseResponse.
 */
package org.yy.link.update.api;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.update.api.bean.Version;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface UpdateApi {
    /**
     * 检查版本更新
     * @param version 安装的程序版本号
     * @return 最新版本信息
     */
    @GET("api/version")
    Observable<BaseResponse<Version>> checkVersion(
            @Query("version") int version
    );
}
