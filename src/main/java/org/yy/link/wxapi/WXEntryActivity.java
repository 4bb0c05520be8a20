/*
 * Receives login results through the shared IWXAPI and republishes them on the default EventBus as
 * WxLoginEvent. onCreate passes the launching intent to handleIntent, onNewIntent passes later
 * ones, and the SDK then calls onResp. onResp handles only COMMAND_SENDAUTH responses and finishes
 * the activity for every response.
 */
package org.yy.link.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.yy.link.R;

import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtil;
import unnamed.WxLoginEvent;
import unnamed.WxApiHolder;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared api comes from WxApiHolder and must be non-null here, because handleIntent is
        // called on it at once.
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

    public final void handleAuthResponse(BaseResp baseResp) {
        WxLoginEvent loginEvent;
        // Success requires both ERR_OK and an actual SendAuth.Resp, and the auth code travels in
        // the event. Any other outcome posts a false event and shows a toast.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK &&
            baseResp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) baseResp).code;
            loginEvent = new WxLoginEvent(true);
            loginEvent.setCode(code);
        } else {
            loginEvent = new WxLoginEvent(false);
            ToastUtil.show(R.string.tavern_wx_auth_exception);
        }
        EventBus.getDefault().post(loginEvent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            handleAuthResponse(baseResp);
        }
        finish();
    }
}
