package com.selnelor.app.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a request's parameter map, keeping the order the entries were put in (the cache key is
 * the URL built from it).
 */
public class MapBuilder<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();

    public MapBuilder<K, V> put(K key, V value) {
        // Putting an existing key replaces its value but keeps its first position.
        map.put(key, value);
        return this;
    }

    /** Raw, so that a String map also serves where a request takes Map&lt;String, Object&gt;. */
    @SuppressWarnings("rawtypes")
    public Map getMap() {
        return map;
    }
}
