/*
 * Marker that carries a string name. Each call to of builds a fresh instance, and nothing is
 * cached.
 */
package pool;

import common.Marker;

public class NamedKey implements Marker {
    public String key;

    public static NamedKey of(String key) {
        NamedKey namedKey = new NamedKey();
        namedKey.key = key;

        return namedKey;
    }

    public String getName() {
        return key;
    }
}
