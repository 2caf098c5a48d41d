// Stand-in for BGAQRCode-Android (bingoogolapple; not served by the registry): only what this app calls.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONLY_QR_CODE
}
