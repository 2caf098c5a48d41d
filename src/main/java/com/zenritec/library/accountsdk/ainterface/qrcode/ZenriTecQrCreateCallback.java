/*
 * Callback receiving a QR code's source URL and its generated Bitmap.
 */
package com.zenritec.library.accountsdk.ainterface.qrcode;

import android.graphics.Bitmap;

public interface ZenriTecQrCreateCallback {
    void onResult(String qrUrl, Bitmap bitmap);
}
