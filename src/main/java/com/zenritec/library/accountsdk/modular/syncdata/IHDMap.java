package com.zenritec.library.accountsdk.modular.syncdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A synced map value ("m_" keys or schema type "map"): its member entries by name (IHmString,
 * IHmNumber or a nested IHDMap), as the schema declares them.
 */
public class IHDMap extends IHDataBase {
    private final Map<String, Object> currentMap = new LinkedHashMap<>();

    public Map<String, Object> getCurrentMap() {
        return currentMap;
    }
}
