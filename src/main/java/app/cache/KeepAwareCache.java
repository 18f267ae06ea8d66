/*
 * Splits a string-keyed cache into two stores. Keys that start with the Keep= prefix go to an
 * unbounded HashMap and are never evicted. Every other key goes to an LruMemoryCache of the size
 * given to the constructor. keepKey builds a prefixed key. The Object-based AppComponent methods
 * cast the key to String and delegate to the synchronized Entry methods, which pick the store by
 * prefix.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.utils.Preconditions;

/**
 * 以 "Keep=" 开头的键永久保存，其余交给 LRU 缓存。
 *
 */
public class KeepAwareCache implements AppComponent {
    private final AppComponent fallback;
    private final Map keptEntries;

    public KeepAwareCache(final int size) {
        this.keptEntries = new HashMap();
        this.fallback = new LruMemoryCache(size);
    }

    /**
     * Example: keepKey("token") returns "Keep=token". A null key is rejected by the precondition
     * check.
     */
    public static String keepKey(final String key) {
        Preconditions.checkNotNull(key, "key == null");
        return "Keep=" + key;
    }

    public synchronized boolean containsEntry(final String key) {
        if (key.startsWith("Keep=")) {
            return this.keptEntries.containsKey(key);
        }
        return this.fallback.containsKey(key);
    }

    public synchronized Object getEntry(final String key) {
        if (key.startsWith("Keep=")) {
            return this.keptEntries.get(key);
        }
        return this.fallback.get(key);
    }

    @Override
    public void clear() {
        this.fallback.clear();
        this.keptEntries.clear();
    }

    @Override
    public boolean containsKey(final Object key) {
        // A non-String key throws ClassCastException here. A null key passes the cast and then
        // fails on startsWith.
        return this.containsEntry((String) key);
    }

    public synchronized Object putEntry(final String key, final Object value) {
        if (key.startsWith("Keep=")) {
            return this.keptEntries.put(key, value);
        }
        return this.fallback.put(key, value);
    }

    public synchronized Object removeEntry(final String key) {
        if (key.startsWith("Keep=")) {
            return this.keptEntries.remove(key);
        }
        return this.fallback.remove(key);
    }

    @Override
    public Object get(final Object key) {
        return this.getEntry((String) key);
    }

    @Override
    public Object put(final Object key, final Object value) {
        return this.putEntry((String) key, value);
    }

    @Override
    public Object remove(final Object key) {
        return this.removeEntry((String) key);
    }
}
