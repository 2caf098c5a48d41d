package com.zenritec.library.accountsdk.ainterface.pay;

import com.zenritec.library.accountsdk.bean.pay.HwProductFailMsg;
import com.zenritec.library.accountsdk.bean.pay.google.SkuDetails;

import java.util.List;

/**
 * onSuccess carries the product details together with a separate list of per-product failures
 * (HwProductFailMsg).
 */
public interface ZenriTecHWRequestsCallback {
    void onSuccess(List<SkuDetails> productInfoList, List<HwProductFailMsg> hwProductFailMsgs);

    /**
     * @param responseCode error code of the request
     * @param message      detailed error message
     */
    void onFailure(int responseCode, String message);
}
