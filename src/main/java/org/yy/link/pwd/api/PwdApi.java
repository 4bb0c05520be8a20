package org.yy.link.pwd.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.bean.Pwd;

import unnamed.ParamName;
import unnamed.do_;
import unnamed.in;
import unnamed.mn;
import unnamed.tn;

/**
 * Every call wraps its payload in BaseResponse. remove yields a String; get and search yield a
 * list and share the page and size parameters.
 */
public interface PwdApi {

    @tn("api/pwd/add")
    do_<BaseResponse<Pwd>> add(@in Pwd pwd);

    @tn("api/pwd/edit")
    do_<BaseResponse<Pwd>> edit(@in Pwd pwd);

    @tn("api/pwd/delete")
    do_<BaseResponse<String>> remove(@in Pwd pwd);

    @mn("api/pwd/query")
    do_<BaseResponse<List<Pwd>>> get(@ParamName("page") int page, @ParamName("size") int size);

    @mn("api/pwd/search")
    do_<BaseResponse<List<Pwd>>> search(@ParamName("keyword") String keyword,
                                        @ParamName("page") int page, @ParamName("size") int size);
}
