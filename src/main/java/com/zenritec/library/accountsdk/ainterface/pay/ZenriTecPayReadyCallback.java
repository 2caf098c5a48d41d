/*
 * Callback reporting payment readiness as an int code plus message.
 */
package com.zenritec.library.accountsdk.ainterface.pay;

public interface ZenriTecPayReadyCallback {
    void isPayReady(int code, String message);
}
