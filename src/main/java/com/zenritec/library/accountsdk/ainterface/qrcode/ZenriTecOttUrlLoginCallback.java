/*
 * Callback for an OTT URL login: success delivers an OttUrlbean, failure a FailMessage.
 */
package com.zenritec.library.accountsdk.ainterface.qrcode;

import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.qrcode.OttUrlbean;

public interface ZenriTecOttUrlLoginCallback {
    void onSuccess(OttUrlbean ottUrlbean);

    void onFailure(FailMessage failMessage);
}
