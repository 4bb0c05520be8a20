package org.yy.link.link.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.bean.Link;
import org.yy.link.link.api.bean.BatchBody;
import org.yy.link.link.api.bean.LinkBody;
import org.yy.link.link.api.bean.ModifyBody;

import unnamed.Body;
import unnamed.Call;
import unnamed.GET;
import unnamed.POST;
import unnamed.ParamName;

public interface LinkApi {

  /**
   * Lists links for one file and page, narrowed by the sources and labels in the body.
   */
  @POST("api/link/list")
  Call<BaseResponse<List<Link>>> get(@Body LinkBody body);

  @POST("api/link/add")
  Call<BaseResponse<Link>> add(@Body Link link);

  @POST("api/link/remove")
  Call<BaseResponse> remove(@Body BatchBody body);

  @POST("api/link/edit")
  Call<BaseResponse<Link>> edit(@Body ModifyBody body);

  /**
   * Move takes the source and target folders plus the links, all in one BatchBody.
   */
  @POST("api/link/move")
  Call<BaseResponse> move(@Body BatchBody body);

  @GET("api/link/search")
  Call<BaseResponse<List<Link>>> search(@ParamName("keyword") String keyword);
}
