/*
 * Reports whether a path's text after its last dot is jpg, jpeg or png, ignoring case; null or
 * empty input gives false.
 */
package com.zenritec.library.accountsdk.modular.ads;

import android.text.TextUtils;

public class AdSupport
{
    public static boolean isSupport(String local) {
        try {
            if (!TextUtils.isEmpty(local)) {
                // With no dot the whole string is compared, so "png" alone passes.
                String type = local.substring(local.lastIndexOf(".") + 1, local.length());
                if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("png")
                        || type.equalsIgnoreCase("jpeg")) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
