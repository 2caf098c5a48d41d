/*
 * Walks the network interfaces and their addresses in the order the platform lists them. It
 * returns the first non-loopback address of the requested family as text, with any zone suffix cut
 * off. When nothing matches, or the interfaces can't be read, it returns an empty string.
 */
package com.zenritec.library.accountsdk.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's first non-loopback IP address (IPv4 when useIPv4), or an empty string.
 */
public class NetworkUtils {

    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    // With useIPv4 false, only non-IPv4 addresses match, so the flag picks one
                    // family and skips the other.
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        // Scoped IPv6 text can carry a zone after '%', e.g. fe80::1%wlan0 gives
                        // fe80::1; IPv4 text has no '%', so indexOf gives -1 and the host is kept
                        // whole.
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            // no network interfaces readable
        }
        // Reached both when no address of that family exists and when enumerating throws.
        return "";
    }
}
