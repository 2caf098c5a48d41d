/*
 * Callback receiving the URL string read from a scanned QR code.
 */
package com.zenritec.library.accountsdk.ainterface.qrcode;

public interface ZenriTecQrScanCallback {
    void onResult(String qrUrl);
}
