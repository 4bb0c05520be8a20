/*
 * Tests the purchase flow: BuyActivity lists goods, places an order on pay, and on each WeChat pay
 * reply asks the server whether the order is paid, finishing only when it is. payReply hands a
 * reply to WXPayEntryActivity and open logs in and waits for the goods. The second test checks
 * that ad state left by a VIP purchase does not carry over to another user after logout; tearDown
 * clears the AdManager singleton for the same reason.
 */
package org.yy.link.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.MainActivity;
import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.user.UserInfoActivity;
import org.yy.link.wxapi.WXPayEntryActivity;

import unnamed.AdManager;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @After
    public void tearDown() {
        AdManager.instance = null;
        Harness.reset();
    }

    /**
     * WeChat's pay reply. Without the WeChat app the SDK refuses the intent ("intent not from
     * weixin msg"), so the reply also goes to onResp, as handleIntent would hand it on.
     */
    static void payReply() {
        PayResp resp = new PayResp();
        Bundle extras = new Bundle();
        // The reply is written into extras so the intent carries what the SDK would send.
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        Robolectric.buildActivity(WXPayEntryActivity.class, intent.putExtras(extras)).setup().get().onResp(resp);
    }

    /** The purchase screen of a user who has just logged in, once it shows the goods. */
    static BuyActivity open(String phone) throws Exception {
        Harness.login(phone);
        // UserManager needs the application before the purchase screen uses it.
        UserManager.init(RuntimeEnvironment.getApplication());
        BuyActivity activity = Harness.screen(BuyActivity.class, null);
        // The content turns visible only once the goods have loaded.
        Harness.waitUntil(() -> activity.binding.content.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void buysTheChosenGoodsOnceTheServerSaysPaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuyActivity activity = open("13800000071");
        // Measuring and laying out makes the RecyclerView create view holders; without it
        // findViewHolderForAdapterPosition returns null.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1000, 2000);
        GoodsAdapter.GoodsViewHolder year = (GoodsAdapter.GoodsViewHolder)
                activity.binding.recyclerView.findViewHolderForAdapterPosition(1);
        // Choosing the goods at position 1 updates the tip to tips_vip_1 formatted with "60".
        year.binding.checkbox.performClick();
        assertEquals(app.getString(R.string.tips_vip_1, "60"), activity.binding.tvTipVip.getText().toString());

        activity.binding.btnPay.performClick();
        Harness.waitUntil(() -> activity.order != null);
        // The first reply comes before the server marks the order paid: loading ends, the screen
        // stays open and the user is still expired.
        payReply();
        Harness.waitUntil(() -> !activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(MAppliction.currentUser.expire);

        // After markPaid a second reply finishes the screen, clears expire, disables ads and
        // toasts buy_success.
        Harness.server().markPaid(activity.order.orderId);
        payReply();
        Harness.waitUntil(activity::isFinishing);
        assertFalse(MAppliction.currentUser.expire);
        assertFalse(AdManager.getInstance().enabled);
        assertEquals(app.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWhoNeverBoughtGetsAdsAfterAVipLoggedOut() throws Exception {
        BuyActivity buy = open("13800000072");
        buy.binding.btnPay.performClick();
        Harness.waitUntil(() -> buy.order != null);
        Harness.server().markPaid(buy.order.orderId);
        payReply();
        Harness.waitUntil(buy::isFinishing);
        assertFalse(AdManager.getInstance().enabled);

        // After the VIP logs out, a new user who never bought is expired, gets an ad config, and
        // MainActivity creates both its interstitial and exit ads.
        Harness.screen(UserInfoActivity.class, null).logout();
        Harness.login("13800000073");
        assertTrue(MAppliction.currentUser.expire);
        Harness.waitUntil(() -> AdManager.getInstance().config != null);
        MainActivity main = Harness.screen(MainActivity.class, null);
        assertNotNull(main.interstitialAd);
        assertNotNull(main.exitAd);
    }
}
