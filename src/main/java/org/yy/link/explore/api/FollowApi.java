package org.yy.link.explore.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.bean.IdBody;
import org.yy.link.bean.Link;
import org.yy.link.explore.api.bean.FollowFile;
import org.yy.link.explore.api.bean.FollowUser;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.api.bean.PageBody;
import org.yy.link.explore.api.bean.RssCollection;
import org.yy.link.explore.api.bean.Select;

import unnamed.Body;
import unnamed.Call;
import unnamed.GET;
import unnamed.POST;
import unnamed.ParamName;

/**
 * Follow endpoints. File follows and RSS follows share Followed as the record type and IdBody for
 * deletes. Every call returns a Call wrapped in BaseResponse.
 */
public interface FollowApi {

    @GET("api/follow/selected")
    Call<BaseResponse<List<Select>>> getSelected(@ParamName("page") int page);

    @GET("api/follow/user")
    Call<BaseResponse<FollowUser>> getUserInfo(@ParamName("userId") String userId);

    @POST("api/follow/list")
    Call<BaseResponse<List<Followed>>> getFollowFiles();

    @POST("api/follow/add")
    Call<BaseResponse<Followed>> addFollow(@Body IdBody idBody);

    @POST("api/follow/delete")
    Call<BaseResponse> deleteFollow(@Body IdBody idBody);

    @GET("api/follow/file")
    Call<BaseResponse<FollowFile>> getFileInfo(
            @ParamName("fileId") String fileId, @ParamName("page") int page);

    /**
     * Unlike getFileInfo, which takes fileId and page as parameters, this posts them together in a
     * PageBody.
     */
    @POST("api/v2/follow/links")
    Call<BaseResponse<List<Link>>> getFollowLinks(@Body PageBody pageBody);

    @GET("api/follow/rssSelected")
    Call<BaseResponse<List<RssCollection>>> getRssSelected(@ParamName("page") int page);

    /**
     * RSS entries send the whole Followed as the body. Adding and modifying both return the stored
     * record.
     */
    @POST("api/follow/rssAdd")
    Call<BaseResponse<Followed>> addRss(@Body Followed followed);

    @POST("api/follow/rssModify")
    Call<BaseResponse<Followed>> modifyRss(@Body Followed followed);

    @POST("api/follow/rssDelete")
    Call<BaseResponse> rssDelete(@Body IdBody idBody);
}
