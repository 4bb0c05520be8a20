package org.yy.link.base.api;

import unnamed.Call;
import unnamed.GET;
import unnamed.ParamTag;
import unnamed.ResponseBody;

/**
 * Retrofit 公共数据请求
 */
public interface CommonApi {

    @GET
    Call<ResponseBody> request(@ParamTag String url);
}
