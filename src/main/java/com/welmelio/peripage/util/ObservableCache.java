/*
 * Keeps each key's shared observable in a map guarded by the instance lock. The request's own
 * termination removes its entry from the map.
 */
package com.welmelio.peripage.util;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Shares one in-flight request per key: callers that ask for the same key while a request is
 * still running subscribe to that request instead of starting another. The entry is dropped once
 * the request ends or every subscriber has left, so the next call goes to the network again.
 */
public class ObservableCache {

    private static ObservableCache instance;
    /**
     * Guarded because getSharedObservable and release are both synchronized.
     */
    private final Map<String, Observable<?>> inFlight = new HashMap<>();

    private ObservableCache() {
    }

    public static synchronized ObservableCache getInstance() {
        if (instance == null) {
            instance = new ObservableCache();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> getSharedObservable(String key, Observable<T> source) {
        Observable<T> shared = (Observable<T>) inFlight.get(key);
        if (shared == null) {
            // doFinally sits before share, so it runs once per upstream run: on completion, on
            // error, or when share disposes the upstream after the last subscriber leaves. While
            // the key is present, source is ignored, so callers that share a key must mean the
            // same request.
            shared = source.doFinally(() -> release(key)).share();
            inFlight.put(key, shared);
        }
        return shared;
    }

    /**
     * Behaves exactly like getSharedObservable.
     */
    public <T> Observable<T> cache(String key, Observable<T> source) {
        return getSharedObservable(key, source);
    }

    private synchronized void release(String key) {
        inFlight.remove(key);
    }
}
