/*
 * Static shortcuts that fetch the OAID, the VAID, keyed identifiers and the tracking-limited flag.
 * Each call gets the IdentifierClient instance for the given context through getInstance and
 * forwards the request to it, so the helper keeps no state of its own.
 */
package app.identifier;

import android.content.Context;

public class IdentifierHelper {

    public static String getIdentifier(Context context, String key) {
        return IdentifierClient.getInstance(context).getIdentifier(key);
    }

    public static String getOaid(Context context) {
        return IdentifierClient.getInstance(context).getOaid();
    }

    public static String getVaid(Context context) {
        return IdentifierClient.getInstance(context).getVaid();
    }

    public static String getAppIdentifier(Context context, String key) {
        return IdentifierClient.getInstance(context).getAppIdentifier(key);
    }

    public static boolean isTrackingLimited(Context context) {
        return IdentifierClient.getInstance(context).isTrackingLimited();
    }
}
