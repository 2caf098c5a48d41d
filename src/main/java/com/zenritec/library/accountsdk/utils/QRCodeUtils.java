/*
 * Renders text into a square black-on-white QR code bitmap with zxing's QRCodeWriter, 600 pixels
 * wide unless a size is given. Encoding uses UTF-8, the highest error-correction level and a
 * one-module margin. Any failure yields null rather than an exception. The logo variant builds on
 * createQRCode and returns its result untouched when either the code or the logo is missing.
 */
package com.zenritec.library.accountsdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (zxing), optionally with a logo in the middle at a fifth of the width.
 */
public class QRCodeUtils {
    private static final int DEFAULT_SIZE = 600;

    public static Bitmap createQRCode(String content) {
        return createQRCode(content, DEFAULT_SIZE);
    }

    public static Bitmap createQRCode(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable with part of its modules hidden, which lets the
            // centred logo sit on top.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The matrix is requested at size×size, so it is read one entry per pixel, row-major,
            // at index y*size+x.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            // Exceptions from encoding and from bitmap creation both end here; callers must check
            // for null.
            return null;
        }
    }

    public static Bitmap createQRCodeWithLogo5(String content, int size, Bitmap logo) {
        Bitmap qr = createQRCode(content, size);
        if (qr == null || logo == null) {
            return qr;
        }
        // For size 600, logoSize is 120 and left is 240, so the logo spans 240..360 on both axes,
        // about 4% of the area.
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        Canvas canvas = new Canvas(qr);
        // A null source rect scales the whole logo into that square, drawn onto the QR bitmap in
        // place.
        canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return qr;
    }
}
