/*
 * Callback for a QR code request: success delivers a PayQrcodebean, failure a FailMessage
 * describing the error.
 */
package com.zenritec.library.accountsdk.ainterface.qrcode;

import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.qrcode.PayQrcodebean;

public interface ZenriTecGetQRCallback {
    void onSuccess(PayQrcodebean payQrcodebean);

    void onFailure(FailMessage failMessage);
}
