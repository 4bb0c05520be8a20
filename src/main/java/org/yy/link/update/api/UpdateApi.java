package org.yy.link.update.api;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.update.api.bean.Version;

import unnamed.do_;
import unnamed.mn;
import unnamed.yn;

/**
 * Sends the installed version number and gets the latest version inside a BaseResponse.
 */
public interface UpdateApi {
    /**
     * 检查版本更新
     * @param version 安装的程序版本号
     * @return 最新版本信息
     */
    @mn("api/version")
    do_<BaseResponse<Version>> checkVersion(
            @yn("version") int version
    );
}
