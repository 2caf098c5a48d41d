/*
 * Receives a generated QR code as both its string and its bytes, or a FailMessage when creation
 * fails.
 */
package com.zenritec.library.accountsdk.ainterface;

import com.zenritec.library.accountsdk.bean.FailMessage;

public interface IHCreateQRCodeCallback {
    void onSuccess(String qrCodeStr, byte[] qrCodeByte);
    void onFailure(FailMessage failMessage);
}
