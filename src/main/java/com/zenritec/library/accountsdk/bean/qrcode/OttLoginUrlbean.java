/*
 * Turns a URL into a QR code bitmap, saves it as a JPEG in a folder under the app cache, and keeps
 * both the bitmap and the saved file's path.
 */
package com.zenritec.library.accountsdk.bean.qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.utils.QRCodeUtils;

import java.io.File;
import java.io.FileOutputStream;

public class OttLoginUrlbean {

    /**
     * Resolved when the class loads, so AccountHelp's context must be set before this class is
     * first used.
     */
    public static final String OTT_IMAGE_FOLDDER = AccountHelp.getInstance().mContext.getCacheDir() + "/zenritec_qtt_image";
    private String qrImageFilePath;

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public String getQrImageFilePath() {
        return qrImageFilePath;
    }

    private Bitmap qrBitmap;

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    public void setQrImageFilePath(String qrImageFilePath) {
        this.qrImageFilePath = qrImageFilePath;
    }

    public void setUrl(String url) {
        // A null or empty URL leaves the bitmap and path as they were.
        if (!TextUtils.isEmpty(url)) {
            qrBitmap = QRCodeUtils.createQRCode(url);
            File specialPath = new File(OTT_IMAGE_FOLDDER);
            if (!specialPath.exists()) {
                specialPath.mkdir();
            }
            // Named by the current millisecond, so each call writes a new file and older files
            // stay on disk.
            String name = System.currentTimeMillis() + ".jpeg";
            File imgeFile = new File(specialPath, name);
            try {
                if (!imgeFile.exists()) {
                    imgeFile.createNewFile();
                }
                try (FileOutputStream os = new FileOutputStream(imgeFile)) {
                    qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    // The path is updated only if compressing throws nothing; otherwise the error
                    // is printed and the old path is kept.
                    qrImageFilePath = imgeFile.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
