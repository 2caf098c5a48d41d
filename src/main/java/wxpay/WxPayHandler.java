/*
 * Starts a WeChat Pay payment from a pay.PayInfo. pay3 first checks that WeChat is installed. If
 * it is not, pay3 reports failure through the shared WxPayResultDispatcher with a synthetic
 * BaseResp and stops. Otherwise it creates an IWXAPI for the app id, copies the WeChat fields into
 * a PayReq and sends it.
 */
package wxpay;

import app.config3.AppKeys;
import app.config.env.EnvironmentManager;
import app.share.ShareUtils;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.PayHandler;
import pay.WxPayResultDispatcher;

public class WxPayHandler implements PayHandler {
    /**
     * Replaced with a new instance on each pay3 call that passes the install check.
     */
    public IWXAPI api;

    @Override
    public void pay3(pay.PayInfo payInfo, CallBackFunction callBack) {
        if (!ShareUtils.isWeChatInstalled(EnvironmentManager.getInstance().getContext())) {
            // An anonymous BaseResp in which errCode -5 is the only value set.
            BaseResp resp = new BaseResp() {
                @Override
                public boolean checkArgs() {
                    return false;
                }

                @Override
                public int getType() {
                    return 0;
                }
            };
            resp.errCode = -5;
            WxPayResultDispatcher.getInstance().onWxResponse(resp);
            return;
        }
        api = WXAPIFactory.createWXAPI(EnvironmentManager.getInstance().getContext(), AppKeys.appId);
        try {
            // payInfo must be the wxpay PayInfo subtype; otherwise the ClassCastException is
            // caught along with any other exception, only printed, and no request is sent.
            PayInfo wxPayInfo = (PayInfo) payInfo;
            PayReq req = new PayReq();
            req.appId = AppKeys.appId;
            req.partnerId = wxPayInfo.getPartnerId();
            req.prepayId = wxPayInfo.getPrepayId();
            req.nonceStr = wxPayInfo.getNonceStr();
            req.timeStamp = wxPayInfo.getTimestamp();
            req.packageValue = wxPayInfo.getPackageInfo();
            req.sign = wxPayInfo.getSign();
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
