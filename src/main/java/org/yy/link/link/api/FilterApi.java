package org.yy.link.link.api;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.link.api.bean.Filter;

import unnamed.Call;
import unnamed.GET;
import unnamed.ParamName;

/**
 * Fetches the sources and labels offered as filters for the given file.
 */
public interface FilterApi {
  @GET("api/filter/get")
  Call<BaseResponse<Filter>> get(@ParamName("file") String file);
}
