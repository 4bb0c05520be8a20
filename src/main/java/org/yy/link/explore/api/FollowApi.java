/*
 * Declares the Retrofit endpoints for the follow feature: curated selections, a user's profile,
 * one collection's details and links, and adding, editing or removing file and RSS follows. GET
 * methods send their arguments as query parameters, and POST methods with an argument send it as
 * the request body.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Follow endpoints. File follows and RSS follows share Followed as the record type and IdBody for
 * deletes. Every call returns a Observable wrapped in BaseResponse.
 */
public interface FollowApi {

    @GET("api/follow/selected")
    Observable<BaseResponse<List<Select>>> getSelected(@Query("page") int page);

    @GET("api/follow/user")
    Observable<BaseResponse<FollowUser>> getUserInfo(@Query("userId") String userId);

    /**
     * POST with no body; the result is a list of Followed records.
     */
    @POST("api/follow/list")
    Observable<BaseResponse<List<Followed>>> getFollowFiles();

    @POST("api/follow/add")
    Observable<BaseResponse<Followed>> addFollow(@Body IdBody idBody);

    /**
     * Returns a bare BaseResponse with no typed data, so the caller only learns success or
     * failure.
     */
    @POST("api/follow/delete")
    Observable<BaseResponse> deleteFollow(@Body IdBody idBody);

    /**
     * Combines the collection's header data with one page of its links, chosen by page.
     */
    @GET("api/follow/file")
    Observable<BaseResponse<FollowFile>> getFileInfo(
            @Query("fileId") String fileId, @Query("page") int page);

    /**
     * The only v2 path; PageBody carries fileId and page in the body instead of the query.
     */
    @POST("api/v2/follow/links")
    Observable<BaseResponse<List<Link>>> getFollowLinks(@Body PageBody pageBody);

    @GET("api/follow/rssSelected")
    Observable<BaseResponse<List<RssCollection>>> getRssSelected(@Query("page") int page);

    /**
     * Sends a whole Followed record, unlike addFollow, which sends only an IdBody.
     */
    @POST("api/follow/rssAdd")
    Observable<BaseResponse<Followed>> addRss(@Body Followed followed);

    @POST("api/follow/rssModify")
    Observable<BaseResponse<Followed>> modifyRss(@Body Followed followed);

    @POST("api/follow/rssDelete")
    Observable<BaseResponse> rssDelete(@Body IdBody idBody);
}
