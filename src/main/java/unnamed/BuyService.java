/*
 * Sends each purchase call through one request helper, which subscribes the API observable with a
 * ResultSubscriber wrapping the caller's callback. release unsubscribes everything still pending,
 * so callbacks stop once it is called.
 */
package unnamed;

import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.buy.api.BuyApi;
import org.yy.link.buy.api.bean.BuyResult;
import org.yy.link.buy.api.bean.Goods;
import org.yy.link.buy.api.bean.ID;
import org.yy.link.buy.api.bean.Order;

import rx.Observable;

/**
 * The VIP goods, their orders and the server's word on whether an order is paid.
 */
public class BuyService extends BaseRepository {

    public final BuyApi api = ApiRetrofit.getInstance().getApi(BuyApi.class);

    public void loadGoods(ResultCallback<List<Goods>> callback) {
        request(api.goods(), callback);
    }

    public void createOrder(Goods goods, ResultCallback<Order> callback) {
        // The order and the pay check both post only an ID body: the goods' _id here and the
        // order's orderId below.
        request(api.order(new ID(goods._id)), callback);
    }

    public void queryPayResult(Order order, ResultCallback<BuyResult> callback) {
        request(api.check(new ID(order.orderId)), callback);
    }

    public void release() {
        onUnsubscribe();
    }

    public <T> void request(Observable<BaseResponse<T>> call, final ResultCallback<T> callback) {
        addSubscription(call, new ResultSubscriber<T>(callback));
    }
}
