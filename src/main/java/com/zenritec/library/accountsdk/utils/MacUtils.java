/*
 * Scans the device's network interfaces for the one named wlan0 and formats its hardware address
 * as lowercase hex pairs separated by colons. The Context argument is not used.
 */
package com.zenritec.library.accountsdk.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * MAC address of wlan0 ("aa:bb:..."), or an empty string when it can't be read.
 */
public class MacUtils {

    public static String getMobileMAC(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name match ignores case. Other interfaces are skipped, and if none is named
                // wlan0 the loop ends and an empty string is returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // If wlan0 has no readable address, the search ends at once with an empty
                    // string.
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // A colon goes before every pair except the first, so bytes 0x02 and 0xAB give
                    // 02:ab.
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no network interfaces readable
        }
        return "";
    }
}
