/*
 * Thin singleton facade over AppManager's reply cache. Callers put any object under a key and
 * later get it back cast to the type they ask for, with the Type and policy passed straight
 * through to AppManager.
 */
package com.welmelio.peripage.util;

import java.lang.reflect.Type;

/**
 * Typed access to the reply cache kept by AppManager (memory plus preferences): get returns the
 * cached value as the type the caller expects, or null when nothing fresh is stored.
 */
public class ApiCache {

    private static ApiCache instance;

    private ApiCache() {
    }

    public static synchronized ApiCache getInstance() {
        if (instance == null) {
            instance = new ApiCache();
        }
        return instance;
    }

    /**
     * policyType 1 keeps an entry for two hours, any other value until the end of the day.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Type type, int policyType) {
        // The cast is unchecked: if the stored value is not a T, the ClassCastException appears at
        // the caller's assignment, not here.
        return (T) AppManager.getInstance().get(key, type, policyType);
    }

    public void put(String key, Object data) {
        AppManager.getInstance().put(key, data);
    }
}
