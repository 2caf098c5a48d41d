/*
 * Translates a WeChat SDK BaseResp into a PayResult and hands it, as JSON, to every queued
 * jsbridge callback. Callbacks are queued with addCallback on the shared singleton. onWxResponse
 * must be called directly with the response, since nothing here subscribes to an event bus. After
 * any non-null response the queue is emptied, whichever branch ran.
 */
package pay;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;


import java.util.ArrayList;
import java.util.List;

public class WxPayResultDispatcher implements PayCallbackHolder {

    public volatile static WxPayResultDispatcher instance;
    public List<CallBackFunction> callbacks;

    public static WxPayResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (WxPayResultDispatcher.class) {
                if (instance == null) {
                    instance = new WxPayResultDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void addCallback(CallBackFunction onGoingCallback) {
        if (onGoingCallback == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(onGoingCallback);
    }

    /**
     * A null response returns before the final clear, so queued callbacks keep waiting for the
     * next response.
     */
    public void onWxResponse(BaseResp resp) {
        if (resp == null) {
            return;
        }
        // ERR_OK yields result true with a success message. Cancel, communication error and auth
        // denial all yield false with the same failure message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:// 支付成功
                if (!CollectionUtils.isEmpty(callbacks)) {
                    PayResult model = new PayResult();
                    model.setResult(true);
                    model.setMsg("支付成功");
                    for (CallBackFunction function : callbacks) {
                        if (function == null) {
                            continue;
                        }
                        function.onCallBack(GsonUtils.toJsonSafe(model));
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 支付取消
            case BaseResp.ErrCode.ERR_COMM:// 支付失败
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 支付失败
                if (!CollectionUtils.isEmpty(callbacks)) {
                    PayResult model = new PayResult();
                    model.setResult(false);
                    model.setMsg("支付失败");
                    for (CallBackFunction function : callbacks) {
                        if (function == null) {
                            continue;
                        }
                        function.onCallBack(GsonUtils.toJsonSafe(model));
                    }
                }
                break;
            // Besides answering the callbacks with false, this case shows a toast saying WeChat is
            // not installed.
            case BaseResp.ErrCode.ERR_UNSUPPORT:// 未安装微信
                ToastHelper.showSafely("未安装微信");
                if (!CollectionUtils.isEmpty(callbacks)) {
                    PayResult model = new PayResult();
                    model.setResult(false);
                    model.setMsg("请先安装微信");
                    for (CallBackFunction function : callbacks) {
                        if (function == null) {
                            continue;
                        }
                        function.onCallBack(GsonUtils.toJsonSafe(model));
                    }
                }
                break;
            // Other error codes notify no callback, yet the queue is still cleared below.
            default:
                break;
        }
        // Each callback is answered at most once; a callback added later waits for the next
        // response.
        if (!CollectionUtils.isEmpty(callbacks)) {
            callbacks.clear();
        }
    }


}
