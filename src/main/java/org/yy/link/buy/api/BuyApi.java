/*
 * A Retrofit interface with three POST endpoints for the purchase flow. Each call returns an
 * RxJava Observable that wraps a BaseResponse, and the request is made only once that Observable
 * is subscribed to.
 */
package org.yy.link.buy.api;

import java.util.List;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.buy.api.bean.BuyResult;
import org.yy.link.buy.api.bean.Goods;
import org.yy.link.buy.api.bean.ID;
import org.yy.link.buy.api.bean.Order;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface BuyApi {
    /**
     * 显示所有的购买商品信息
     *
     * @return 商品信息列表
     */
    @POST("goods/list")
    Observable<BaseResponse<List<Goods>>> goods();

    /**
     * 创建订单，返回微信支付所需的参数
     *
     * @param id 商品id
     * @return 订单信息
     */
    @POST("pay/order")
    Observable<BaseResponse<Order>> order(@Body ID id);

    /**
     * 查询订单是否支付成功
     * @param id 订单id
     * @return 支付状态，支付成功时附带用户信息
     */
    @POST("pay/check")
    Observable<BaseResponse<BuyResult>> check(@Body ID id);
}
