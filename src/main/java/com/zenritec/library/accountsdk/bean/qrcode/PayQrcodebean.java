/*
 * Holds a payment QR code's data: its path, bitmap, expiry value, product id and order id.
 * Accessors set and return fields with no checks, and toString lists all five fields. The path is
 * public, so it can also be set directly without the setter.
 */
package com.zenritec.library.accountsdk.bean.qrcode;

import android.graphics.Bitmap;

public class PayQrcodebean {

    public String qrPath;//二维码地址
    private Bitmap qrBitmap;//二维码
    /**
     * Stored as an int; nothing here converts or checks it.
     */
    private int expiresTS;//过期时间
    private String productId;
    private String orderId;

    public int getExpiresTS() {
        return expiresTS;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    public String getQrPath() {
        return qrPath;
    }

    public void setExpiresTS(int expiresTS) {
        this.expiresTS = expiresTS;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQrPath(String qrPath) {
        this.qrPath = qrPath;
    }

    @Override
    public String toString() {
        // The bitmap appears through its own default toString, not its pixel content.
        return "PayQrcodebean{" +
                "qrPath='" + qrPath + '\'' +
                ", qrBitmap=" + qrBitmap +
                ", expiresTS=" + expiresTS +
                ", productId='" + productId + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
