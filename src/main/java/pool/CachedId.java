/*
 * Interns integer ids: of returns one shared CachedId per id value, creating it on first request.
 * Entries are never removed, so the static map grows with each distinct id.
 */
package pool;

import java.util.Map;

import app.mp4.muxer.ValueMarker;

public class CachedId implements ValueMarker {
    public static Map<Integer, CachedId> instances = new java.util.HashMap<>();
    public int id;

    /**
     * A repeated id returns the same object, so a change to its public id field is seen by every
     * holder.
     */
    public static CachedId of(int id) {
        CachedId cachedId = instances.get(id);

        if (cachedId == null) {
            cachedId = new CachedId();
            cachedId.id = id;
            instances.put(id, cachedId);
        }

        return cachedId;
    }

    public int getId() {
        return id;
    }
}
