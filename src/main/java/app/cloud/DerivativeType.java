package app.cloud;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The upload's host-to-IP list that CustomDns asks before the system resolver; refreshed (emptied)
 * by TVCNetWorkStateReceiver when the network comes back. Nothing in the tree fills it yet, so
 * lookups fall back to the system resolver.
 */
public class DerivativeType {

    private static final DerivativeType INSTANCE = new DerivativeType();

    private final Map<String, List<String>> ipLists = new HashMap<>();

    public static DerivativeType getInstance() {
        return INSTANCE;
    }

    public synchronized List<String> getIpList(String hostname) {
        return ipLists.get(hostname);
    }

    public synchronized void refresh() {
        ipLists.clear();
    }
}
