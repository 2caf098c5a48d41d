/*
 * Contract for a cache of objects keyed by int, with lookup, insertion, removal and clearing.
 */
package com.zenritec.recite.widget.stickyDecoration.cache;

/**
 *  描述：缓存数据包装类
 */

public interface CacheInterface <T>{
    void clean();

    T get(int key);

    void put(int key, T object);

    void remove(int key);
}
