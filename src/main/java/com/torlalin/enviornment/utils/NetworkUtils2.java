/*
 * Reports connectivity for request code and the device's IP address. Every connectivity query goes
 * through getActiveNetworkInfo, which reads the active network's NetworkInfo; the boolean checks
 * test that it is connected, and getNetworkType turns its type and mobile subtype into a coarse
 * generation. getIPAddress reads network interfaces directly and shares no state with the rest.
 */
package com.torlalin.enviornment.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import app.config.env.EnvironmentManager;

/**
 * Connectivity state from the system ConnectivityManager. The forms without a context use the
 * application context held by EnvironmentManager.
 */
public final class NetworkUtils2 {

    /**
     * Coarse kinds returned by getNetworkType: NETWORK_NO for no available active network,
     * NETWORK_UNKNOWN for a connection whose type or subtype is not mapped below.
     */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    private NetworkUtils2() {
    }

    public static boolean isConnected() {
        return isConnected(null);
    }

    /**
     * A null context means the application context.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        return isWifiConnected(null);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when a request failed for want of a network: no connection now, or an I/O failure.
     */
    public static boolean isNetworkError(Context context, Throwable error) {
        // Offline, any error counts as a network error, even a non-I/O one; online, only
        // IOException and its subclasses do.
        return !isConnected(context) || error instanceof IOException;
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo(null);
        // isAvailable is checked here rather than isConnected, so a network that is available but
        // still connecting is classified by its type instead of as NETWORK_NO.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any type other than Wi-Fi or mobile, such as Ethernet, is reported as unknown rather
        // than by generation.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Mobile subtypes map by radio generation; IWLAN is grouped with LTE as 4G, and any
        // subtype not listed falls to NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * The first non-loopback address of an up interface, IPv4 or IPv6 as asked; "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Interfaces and addresses are visited in the order the platform lists them and the
            // first match is returned; any exception from the walk ends in the catch and the ""
            // result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    // Equal booleans select the requested family: true keeps only Inet4Address,
                    // false keeps only IPv6 addresses.
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        // An IPv6 host string may carry a zone after '%', which is cut off before
                        // uppercasing; e.g. fe80::1a2b%wlan0 gives FE80::1A2B.
                        if (!isIPv4 && host != null) {
                            int scope = host.indexOf('%');
                            return (scope < 0 ? host : host.substring(0, scope)).toUpperCase();
                        }
                        return host;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("NetworkUtils2", "getIPAddress", e);
        }
        return "";
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // The context-free forms depend on EnvironmentManager already holding a context here.
        if (context == null) {
            context = EnvironmentManager.getInstance().getContext();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager yields null, which isConnected and isWifiConnected read as
        // false and getNetworkType as NETWORK_NO.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
