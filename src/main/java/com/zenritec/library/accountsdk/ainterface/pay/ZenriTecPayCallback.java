/*
 * Payment outcome callback: onSuccess receives a PayResultMessage, onFailure a FailMessage with
 * code and message.
 */
package com.zenritec.library.accountsdk.ainterface.pay;

import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.pay.PayResultMessage;

public interface ZenriTecPayCallback {
    void onSuccess(PayResultMessage payResultMessage);

    void onFailure(FailMessage failMessage);
}
