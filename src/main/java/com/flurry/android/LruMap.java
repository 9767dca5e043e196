/*
 * Keeps at most the owning LruCache's maxSize entries, dropping the least recently used one after
 * each insert that would exceed that limit.
 */
package com.flurry.android;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
    /**
     * Only maxSize is read from this cache, once on every insert.
     */
    private LruCache cache;

    LruMap(LruCache cache, int initialCapacity) {
        // The true flag selects access order, so get refreshes an entry and eviction drops the
        // least recently used.
        super(initialCapacity, 0.75f, true);
        this.cache = cache;
    }

    // Evicts the eldest entry once the size limit of the owning cache is exceeded
    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.cache.maxSize;
    }
}
