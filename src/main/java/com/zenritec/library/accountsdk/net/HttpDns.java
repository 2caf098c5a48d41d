/*
 * Resolves host names for OkHttp through the system resolver and records, per host, the first
 * resolved address and how long the lookup took. The record lives in a static map shared by all
 * instances, so getIpAndTime can report the last lookup for a URL's host from anywhere, and
 * clearIp empties it.
 */
package com.zenritec.library.accountsdk.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenritec.library.accountsdk.utils.L;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

public class HttpDns implements Dns {

    /**
     * Values are "address-millis" on success or "-1-millis" when no address came back; each new
     * lookup replaces the host's previous entry.
     */
    protected static ConcurrentHashMap<String, String> dnsHashMap = new ConcurrentHashMap<>();

    public static void clearIp() {
        dnsHashMap.clear();
    }

    public static String[] getIpAndTime(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String value = dnsHashMap.get(host);
        if (!TextUtils.isEmpty(value)) {
            // Splitting on "-" gives ["a.b.c.d", "35"] for a success but ["", "1", "35"] for
            // "-1-35", because the leading delimiter leaves an empty first element, so callers
            // must tell the two shapes apart by length.
            return value.split("-");
        }
        return null;
    }

    @Override
    public List<InetAddress> lookup(String hostname) {
        L.v("zenritec_net", "lookup:" + hostname);
        try {
            long start = System.currentTimeMillis();
            List<InetAddress> addresses = SYSTEM.lookup(hostname);
            long end = System.currentTimeMillis();
            // Wall-clock time of the system lookup in milliseconds, stored after the address.
            long dins = end - start;
            recordDns(hostname, addresses, dins);
            return addresses;
        } catch (Exception e) {
            // A failed lookup records nothing and returns an empty list instead of throwing, so
            // the map keeps whatever entry the host had before.
            L.v("zenritec_net", "lookup error:" + e.toString());
            return new ArrayList<>();
        }
    }

    protected void recordDns(String hostname, List<InetAddress> addresses, long dins) {
        if (addresses == null || addresses.isEmpty()) {
            dnsHashMap.put(hostname, "-1-" + dins);
        } else {
            try {
                // Only the first address is kept, even when several are returned.
                dnsHashMap.put(hostname, addresses.get(0).getHostAddress() + "-" + dins);
                Log.v("zenritec_dns", "dns timeConsuming ->" + dins);
            } catch (Exception e) {
                L.e("lookup dns error:" + e.toString());
            }
        }
    }
}
