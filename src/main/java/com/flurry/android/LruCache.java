/*
 * Synchronized wrapper around an LruMap, a LinkedHashMap subclass that evicts past maxSize. Every
 * method locks this object, and entries returns a copied snapshot that can be iterated freely.
 */
package com.flurry.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

final class LruCache {
    int maxSize = 30;
    private LinkedHashMap map;

    LruCache() {
        // Capacity is ceil(40) + 1 = 41; LruMap evicts by the limit maxSize, 30 by default, in access
        // order.
        this.map = new LruMap(this, ((int) Math.ceil(40.0d)) + 1);
    }

    final synchronized int size() {
        return this.map.size();
    }

    /**
     * Synchronized even though it only reads, since in access order a get moves the entry to the
     * end.
     */
    final synchronized Object get(Object key) {
        return this.map.get(key);
    }

    final synchronized void put(Object key, Object value) {
        this.map.put(key, value);
    }

    final synchronized Collection entries() {
        return new ArrayList(this.map.entrySet());
    }

    /**
     * Returns the live key set, not a copy, so iterating it is outside this lock.
     */
    final synchronized Set keys() {
        return this.map.keySet();
    }
}
