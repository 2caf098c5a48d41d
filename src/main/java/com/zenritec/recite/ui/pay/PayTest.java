/*
 * A test activity with a single pay button. The button builds a WeChat PayReq and sends it through
 * an IWXAPI created for the app id in AppKeys. Only the boolean returned by sendReq is logged.
 */
package com.zenritec.recite.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config3.AppKeys;

public class PayTest extends BaseActivity {

    /**
     * Created in initData, and pay calls it, so initData must run before the button is clicked.
     */
    public IWXAPI wxApi;
    public TextView payButton;

    @Override
    public void initView(Bundle savedInstanceState) {

        payButton = (TextView)findViewById(R.id.pay);

        // The view argument is passed on, but pay does not use it.
        payButton.setOnClickListener(view -> pay(view));

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pay_test;
    }

    @Override
    public void initData() {
        // Every request in pay uses this same app id as req.appId.
        wxApi = WXAPIFactory.createWXAPI(this, AppKeys.appId);
    }


    private void pay(View view) {

        PayReq req = new PayReq();
        req.appId = AppKeys.appId;
        //微信分配的商家号
        req.partnerId = "";
        //预支付交易会话ID
        req.prepayId = "";
        req.nonceStr = "";
        req.timeStamp = "";
        // A fixed package value.
        req.packageValue = "Sign=WXPay";
        req.sign = "";
        req.extData = "";

        // The result is only logged and nothing else branches on it.
        boolean sendReqSuccess = wxApi.sendReq(req);
        LogUtil.error("pay - > "+sendReqSuccess);
    }
}
