/*
 * Resolves host names for OkHttp. It first asks DerivativeType for a list of IP strings for the
 * host and uses them. It falls back to the system resolver when that list is null or empty.
 */
package app.cloud;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class CustomDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<String> stringList = DerivativeType.getInstance().getIpList(hostname);
        if (stringList == null || stringList.size() == 0) {
            return Dns.SYSTEM.lookup(hostname);
        }

        List<InetAddress> result = new ArrayList<>();
        for (String ip : stringList) {
            // Each entry is resolved on its own and the results are concatenated. If any entry
            // cannot be resolved, UnknownHostException propagates and the whole lookup fails, with
            // no fallback to the system resolver.
            InetAddress[] inetAddresses = InetAddress.getAllByName(ip);
            result.addAll(Arrays.asList(inetAddresses));
        }
        return result;
    }
}
