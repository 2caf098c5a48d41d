package com.zenritec.library.accountsdk.ainterface.qrcode;

import android.graphics.Bitmap;

/**
 * Builds QR codes from a URL. size is in pixels, and sizePercent sets what share of the code the
 * logo bitmap takes.
 */
public interface PublicQrInterface {
    /**
     * @param qrUrl    qr URL 地址
     * @param size     二维码大小，单位为：px
     * @param callback qr生成结果回调
     */
    void createQrCode(String qrUrl, int size, ZenriTecQrCreateCallback callback);

    /**
     * @param qrUrl        qr URL 地址
     * @param size         二维码大小，单位为：px
     * @param logoBitmap   水印logo
     * @param sizePercent  bitmap 在二维码中所占的比例
     * @param zenriTecQrCall qr生成结果回调
     */
    void createQrCode(String qrUrl, int size, Bitmap logoBitmap, int sizePercent, ZenriTecQrCreateCallback zenriTecQrCall);
}
