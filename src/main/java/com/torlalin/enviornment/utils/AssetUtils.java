/*
 * Loads a bundled asset file into one String by copying its bytes through an in-memory buffer, and
 * strips accents from text by Unicode decomposition. Both helpers are static and keep no state.
 */
package com.torlalin.enviornment.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;

public class AssetUtils {


    /**
     * Reads an asset file as text, or returns null on read failure.
     */
    public static String readAssetText(Context context, String file) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The asset is opened through the context's AssetManager; a missing file throws
            // IOException, which ends up returning null.
            inputStream = context.getAssets().open(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] temp = new byte[2048];
            int len = 0;
            // Reads up to 2048 bytes per pass until read returns -1; only the len bytes actually
            // read are copied, so a short final chunk adds no stale bytes.
            while ((len = inputStream.read(temp)) != -1) {
                byteArrayOutputStream.write(temp, 0, len);
            }
            // The bytes are decoded with the platform default charset.
            return new String(byteArrayOutputStream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * NFD splits each accented letter into its base letter plus combining marks, and the regex
     * then deletes every non-ASCII char, so "é" becomes "e", while letters with no ASCII base are
     * dropped entirely.
     */
    public static String removeAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");
    }
}
