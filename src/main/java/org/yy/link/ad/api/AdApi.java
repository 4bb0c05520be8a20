package org.yy.link.ad.api;

import org.yy.link.ad.api.bean.AdConfig;
import org.yy.link.base.api.BaseResponse;

import unnamed.do_;
import unnamed.mn;

/**
 * Ad configuration endpoint at relative path api/ad, wrapped in BaseResponse.
 */
public interface AdApi {

    @mn("api/ad")
    do_<BaseResponse<AdConfig>> getConfig();
}
