package app.base2;

import java.util.Map;

/**
 * A request that builds its own parameter map.
 */
public interface Buildable {
    Map<String, Object> build();
}
