/*
 * Lists purchasable goods, creates an order for the chosen one, passes it to the payment SDK
 * through WxApiHolder and then confirms the purchase with the server. loadGoods fills
 * GoodsAdapter, and the pay button calls BuyService.createOrder and sends the returned fields as a
 * PayReq. The payment outcome returns as a PayEvent over EventBus, which triggers queryPayResult
 * against the stored order. A confirmed result replaces the current user, is re-posted on EventBus
 * and closes the screen. buyService and the EventBus registration live from onCreate to onDestroy.
 */
package org.yy.link.buy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.base.MAppliction;
import org.yy.link.buy.api.bean.BuyResult;
import org.yy.link.buy.api.bean.Goods;
import org.yy.link.buy.api.bean.Order;
import org.yy.link.databinding.ActivityBuyBinding;

import unnamed.BuyService;
import unnamed.Callback2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Logger;
import unnamed.PayEvent;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.UserManager;
import unnamed.WxApiHolder;

/**
 * 升级会员界面
 */
public class BuyActivity extends BaseActivity {
    public ActivityBuyBinding binding;
    public GoodsAdapter goodsAdapter;
    public BuyService buyService;
    /**
     * Set by a successful createOrder; queryPayResult does nothing while it is null.
     */
    public Order order;

    /**
     * Runs on the posting thread, which is EventBus's default; only SUCCESS events lead to a
     * server check, and other statuses are ignored.
     */
    @Subscribe
    public void handlePayResult(PayEvent event) {
        Logger.debug("handlePayResult " + event);
        if (event.status == PayEvent.SUCCESS) {
            queryPayResult();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders whatever item the adapter currently has selected; either callback
                // dismisses the loading dialog.
                showLoadingDialog();
                buyService.createOrder(goodsAdapter.getSelected(), new ResultCallback<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        dismissLoadingDialog();
                        // Kept so that the later PayEvent can be checked against this order.
                        BuyActivity.this.order = order;
                        // Copies each signing field from the server order unchanged into the
                        // request sent through WxApiHolder.
                        PayReq req = new PayReq();
                        req.appId = order.appId;
                        req.partnerId = order.partnerId;
                        req.prepayId = order.prepayId;
                        req.nonceStr = order.nonceStr;
                        req.timeStamp = order.timeStamp;
                        req.packageValue = order.packageValue;
                        req.sign = order.sign;
                        WxApiHolder.getApi().sendReq(req);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.show(R.string.create_order_failed);
                        dismissLoadingDialog();
                    }
                });
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before loadGoods, which uses it immediately.
        buyService = new BuyService();
        loadGoods();
        // Registered once the screen is set up and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        buyService.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server whether the stored order was paid. On a paid result the loading dialog stays
     * until finish(); on an unpaid result or an error it is dismissed and the user can retry.
     */
    public final void queryPayResult() {
        if (order != null) {
            showLoadingDialog();
            buyService.queryPayResult(order, new ResultCallback<BuyResult>() {
                @Override
                public void onSuccess(BuyResult result) {
                    if (result.pay_status) {
                        MAppliction.currentUser = result.user;
                        // Posts the BuyResult so other EventBus subscribers receive the updated
                        // user data.
                        EventBus.getDefault().post(result);
                        UserManager.getInstance().refresh();
                        ToastUtil.show(R.string.buy_success);

                        finish();
                    } else {
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtil.show(R.string.pay_failed);
                    dismissLoadingDialog();
                }
            });
        }
    }

    public final void loadGoods() {
        // Hides content and retry while loading; onSuccess shows the content, while onError shows
        // only the retry button.
        binding.btnRetry.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        buyService.loadGoods(new ResultCallback<List<Goods>>() {
            @Override
            public void onSuccess(List<Goods> display) {
                binding.progressBar.setVisibility(View.GONE);
                binding.content.setVisibility(View.VISIBLE);
                // Each load builds a fresh adapter, so the selection resets to the first item; the
                // callback updates the price hint when the user picks another.
                goodsAdapter = new GoodsAdapter(display, new Callback2<Goods>() {
                    @Override
                    public void call(Goods goods) {
                        binding.tvTipVip.setText(String.format(getString(R.string.tips_vip_1), goods.price));
                    }
                });

                binding.recyclerView.setAdapter(goodsAdapter);
                binding.btnRetry.setVisibility(View.GONE);
                // Shows the hint for the default selection, since the callback fires only on
                // changes.
                binding.tvTipVip.setText(String.format(getString(R.string.tips_vip_1), goodsAdapter.getSelected().price));
            }

            @Override
            public void onError(String error) {
                binding.progressBar.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }
}
