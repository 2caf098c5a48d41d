/*
 * Keeps a bounded map: after each insertion the eldest entry is dropped once the size passes 10.
 */
package com.taobao.accs.net;

import java.util.LinkedHashMap;

class BaseConnection$1 extends LinkedHashMap {
    final BaseConnection connection;

    BaseConnection$1(BaseConnection connection) {
        this.connection = connection;
    }

    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry entry) {
        // An eleventh entry makes this true, so the map shrinks back to 10.
        return size() > 10;
    }
}
