/*
 * Routes a payment request by pay type to one of two lazily created handlers, acting only when the
 * PayInfo subclass matches that handler. The shared singleton keeps the order number and a success
 * flag from the last call, for later reads.
 */
package pay;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import wxpay.WxPayHandler;

/**
 * 支付统一管理
 */

public class PayManager {
    public static final int TYPE_INTERNAL = 1;
    public static final int TYPE_WECHAT_APP = 3;
    public static final int TYPE_WECHAT_H5 = 4;

    /**
     * The double-checked locking in getInstance relies on this field being volatile.
     */
    public volatile static PayManager instance;
    public WxPayHandler adHandler;
    public pay2.PayHandler weChatHandler;
    public boolean paySuccess = false;
    public String orderNo;

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public final pay2.PayHandler getWeChatHandler() {
        if (weChatHandler == null) {
            weChatHandler = new pay2.PayHandler();
        }
        return weChatHandler;
    }

    public final WxPayHandler getAdHandler() {
        if (adHandler == null) {
            adHandler = new WxPayHandler();
        }
        return adHandler;
    }

    /**
     * 进行支付
     *
     * @param payType 支付类型
     * @param payInfo 支付信息
     */
    public void pay(int payType, PayInfo payInfo, CallBackFunction callBackFunction) {
        // The flag is cleared first, so a call with an unknown type or a mismatched PayInfo leaves
        // it false, while orderNo keeps the value from the previous call.
        paySuccess = false;
        switch (payType) {
            case TYPE_WECHAT_APP:
            case TYPE_WECHAT_H5:
                if (payInfo instanceof pay2.PayInfo) {
                    payInfo.setPayType(payType);
                    orderNo = payInfo.getOrderNo();
                    getWeChatHandler().pay3(payInfo, callBackFunction);
                    // The flag is copied from the info's loading option right after the hand-off,
                    // not from any payment outcome.
                    paySuccess = payInfo.isShowCheckUserRightLoading();
                }
                break;
            case TYPE_INTERNAL:
                if (payInfo instanceof wxpay.PayInfo) {
                    orderNo = payInfo.getOrderNo();
                    // For this type, the caller's callBackFunction is not passed on to the
                    // handler.
                    getAdHandler().pay3(payInfo, null);
                    paySuccess = payInfo.isShowCheckUserRightLoading();
                }
                break;
            default:
                break;
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
