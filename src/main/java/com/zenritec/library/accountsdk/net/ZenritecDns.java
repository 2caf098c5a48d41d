/*
 * Keeps a process-wide, thread-safe set of host names whose requests failed. For those hosts,
 * lookup reorders the parent's results so that IPv4 addresses come before the others, and each
 * family keeps its original relative order. Other hosts get the parent's list unchanged.
 */
package com.zenritec.library.accountsdk.net;

import android.net.Uri;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client's DNS: like HttpDns, but for a host whose request failed (addErrorUrlToList) the IPv4
 * addresses are tried first on the retry.
 */
public class ZenritecDns extends HttpDns {
    /**
     * Hosts are only ever added, so once a host has failed it gets IPv4-first ordering for the
     * rest of the process.
     */
    private static final Set<String> errorHosts = ConcurrentHashMap.newKeySet();

    public static void addErrorUrlToList(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        if (!TextUtils.isEmpty(host)) {
            errorHosts.add(host);
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) {
        List<InetAddress> addresses = super.lookup(hostname);
        // Lists of zero or one address are returned as they are. For a failed host, [v6a, v4a,
        // v6b] becomes [v4a, v6a, v6b].
        if (!errorHosts.contains(hostname) || addresses.size() < 2) {
            return addresses;
        }
        List<InetAddress> ordered = new ArrayList<>();
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                ordered.add(address);
            }
        }
        for (InetAddress address : addresses) {
            if (!(address instanceof Inet4Address)) {
                ordered.add(address);
            }
        }
        return ordered;
    }
}
