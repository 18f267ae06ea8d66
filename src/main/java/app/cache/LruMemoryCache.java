/*
 * Keeps key/value pairs in an access-ordered LinkedHashMap, so iteration starts at the least
 * recently used entry. A running total of entry sizes is tracked in currentSize. Each put adds the
 * new value's size, subtracts any replaced value's size, then evicts from the front until the
 * total fits sizeLimit. sizeOf counts every entry as 1, so the limit is an entry count.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU 策略的内存缓存
 */

public class LruMemoryCache implements AppComponent {
    private int sizeLimit;
    private final int maxSize;
    private int currentSize;
    private final LinkedHashMap lruMap;

    public LruMemoryCache(final int size) {
        // The third argument true selects access order: get and put move an entry to the tail, and
        // eviction takes the head.
        this.lruMap = new LinkedHashMap(100, 0.75f, true);
        this.currentSize = 0;
        this.maxSize = size;
        this.sizeLimit = this.maxSize;
    }

    private void trimToSize() {
        this.evictUntil(this.sizeLimit);
    }

    protected int sizeOf(final Object value) {
        return 1;
    }

    protected void entryRemoved(final Object key, final Object value) {
    }

    @Override
    public void clear() {
        this.evictUntil(0);
    }

    @Override
    public synchronized boolean containsKey(final Object key) {
        return this.lruMap.containsKey(key);
    }

    protected synchronized void evictUntil(final int sizeLimit) {
        while (this.currentSize > sizeLimit) {
            final Map.Entry<String, Object> toEvict = (Map.Entry<String, Object>) this.lruMap.entrySet().iterator().next();
            final Object value = toEvict.getValue();
            this.currentSize -= this.sizeOf(value);
            final Object key = toEvict.getKey();
            this.lruMap.remove(key);
            this.entryRemoved(key, value);
        }
    }

    @Override
    public synchronized Object get(final Object key) {
        return this.lruMap.get(key);
    }

    @Override
    public synchronized Object put(final Object key, final Object value) {
        // A value whose size reaches the limit is refused outright and reported through
        // entryRemoved. It is not stored and does not replace an existing entry.
        if (this.sizeOf(value) >= this.sizeLimit) {
            this.entryRemoved(key, value);
            return null;
        }
        final Object result = this.lruMap.put(key, value);
        if (value != null) {
            this.currentSize += this.sizeOf(value);
        }
        if (result != null) {
            this.currentSize -= this.sizeOf(result);
        }
        this.trimToSize();
        return result;
    }

    @Override
    public synchronized Object remove(final Object key) {
        final Object value = this.lruMap.remove(key);
        if (value != null) {
            this.currentSize -= this.sizeOf(value);
        }
        return value;
    }
}
