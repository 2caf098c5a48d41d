package com.torlalin.enviornment.utils;

import java.text.Normalizer;

/**
 * Unicode normalization of typed text before it is compared: full-width and other compatibility
 * forms become their plain letters, accented letters become base letter plus mark (NFKD).
 */
public class NormalizerUtils {

    public static String getNormalizer(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFKD);
    }
}
