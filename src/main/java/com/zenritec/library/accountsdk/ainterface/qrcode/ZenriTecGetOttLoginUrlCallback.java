/*
 * Callback for fetching an OTT login URL: success delivers an OttLoginUrlbean, failure a
 * FailMessage.
 */
package com.zenritec.library.accountsdk.ainterface.qrcode;

import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.qrcode.OttLoginUrlbean;

public interface ZenriTecGetOttLoginUrlCallback {
    void onSuccess(OttLoginUrlbean ottLoginUrlbean);

    void onFailure(FailMessage failMessage);
}
