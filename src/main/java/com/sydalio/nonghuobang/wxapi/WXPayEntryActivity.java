/*
 * Receives a payment result from the WeChat SDK. onCreate and onNewIntent both pass the intent to
 * the SDK's handleIntent, which calls onResp with the result. onResp shows or sends the outcome
 * and always finishes, so the activity lives for one result.
 */
package com.sydalio.nonghuobang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay result: the WeChat app calls this activity back (<package>.wxapi.WXPayEntryActivity)
 * after a PayReq. A paid result (errCode 0) is broadcast as "NHB_ORDER_INFO", which the paying
 * screens (PaymentsActivity, PaymentingActivity) wait for; a cancel or failure is only shown.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the manifest meta-data key WX_APP_ID; if the bundle or key is missing, appId
        // stays null and is passed on as is.
        String appId = null;
        try {
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            appId = meta == null ? null : meta.getString("WX_APP_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        api = WXAPIFactory.createWXAPI(this, appId);
        // false means the intent could not be handled and no onResp will come, so the activity
        // closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see this result, not the one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.log("WXPay errCode " + resp.errCode);
        // Only pay responses are acted on; any other type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                sendBroadcast(new Intent("NHB_ORDER_INFO"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastHelper.showAutoHide(this, "支付已取消");
            } else {
                ToastHelper.showAutoHide(this, "支付失败");
            }
        }
        finish();
    }
}
