package com.core.net.cache;

/**
 * Common/Expected operations for a data cache mechanism
 *
 */
public interface CacheStore {

    /**
     * Update cache object
     *
     * @param object the object to store
     */
    void put(Object object);

    /**
     * Get the cached object with the given key
     *
     * @param key the cache key
     * @return Cached object
     */
    Object get(String key);
}
