/*
 * Receives payment results through the shared IWXAPI. onCreate and onNewIntent hand each intent to
 * handleIntent, the SDK calls onResp, and only COMMAND_PAY_BY_WX responses reach
 * handlePayResponse. The activity finishes after every response.
 */
package org.yy.link.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.yy.link.R;

import unnamed.Logger;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtil;
import unnamed.WxApiHolder;
import unnamed.PayEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WxApiHolder.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when the existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Only errCode 0 posts a PayEvent, with SUCCESS. -1 logs errStr and shows the pay error toast,
     * -2 only logs, and any other code is ignored, so subscribers receive no event except on
     * success.
     */
    public final void handlePayResponse(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case 0:
                EventBus.getDefault().post(new PayEvent(PayEvent.SUCCESS));
                break;
            case -1:
                Logger.error(baseResp.errStr);
                ToastUtil.show(R.string.tavern_wx_pay_error);
                break;
            case -2:
                Logger.error("pay cancel");
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String message = "onResp " + baseResp;

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handlePayResponse(baseResp);
        }
        // finish runs for every response type, so this screen never stays open after a result.
        finish();
    }

}
