/*
 * Keeps JSON-serialized objects under string keys in two layers, in-memory maps and
 * SharedPreferences entries prefixed "apicache_", with a save timestamp for each key. put
 * serializes with Gson and writes both layers at once. get first checks the timestamp against an
 * expiry policy, then loads the JSON from memory or preferences and deserializes it to the
 * requested type. All callers share one lazily created instance.
 */
package com.welmelio.peripage.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AppManager {
    /**
     * Holds JSON strings by cache key; put fills it, and getCachedJson fills it lazily from
     * preferences on a miss.
     */
    private final Map memoryCache = new HashMap<>();
    /**
     * Save times in epoch milliseconds, mirrored in preferences under the key plus "_ts".
     */
    private final Map timestampCache = new HashMap<>();
    private final Gson gson = new Gson();

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile AppManager instance;

    private AppManager() {

    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取缓存内容
     */
    private String getCachedJson(String key) {
        String json = (String) memoryCache.get(key);
        // A memory hit skips the preferences read; an empty string counts as a miss.
        if (!TextUtils.isEmpty(json)) return json;

        // 从SharedPreferences加载
        json = PreferencesUtils.getString("apicache_" + key, "");
        // Only non-empty JSON goes into memory, so an absent entry is looked up in preferences
        // again next time.
        if (!TextUtils.isEmpty(json)) {
            memoryCache.put(key, json);
        }
        return json;
    }

    /**
     * 获取缓存时间戳
     */
    private long getCacheTime(String key) {
        Long time = (Long) timestampCache.get(key);
        // Zero or less counts as missing, matching the 0L default returned for absent preference
        // entries.
        if (time != null && time > 0) return time;

        // 从SharedPreferences加载
        time = PreferencesUtils.getLong("apicache_" + key + "_ts", 0L);
        if (time > 0) {
            timestampCache.put(key, time);
        }
        return time;
    }

    /**
     * 检查是否过期
     */
    private boolean isExpired(long cacheTime, int policyType) {
        // No timestamp means the key was never saved, so it is treated as expired.
        if (cacheTime <= 0) return true;

        long now = System.currentTimeMillis();
        if (policyType == 1) {
            // 2 * 60 * 60 * 1000 = 7,200,000 ms: saved at 10:00, a read at 11:59 is fresh and a
            // read at 12:00 is expired.
            return now - cacheTime >= 2 * 60 * 60 * 1000; // 2小时过期
        }
        // Any other policy compares calendar dates in the default time zone, so data saved at
        // 23:59 expires at 00:00.
        return !isSameDay(cacheTime, now); // 当天有效
    }

    /**
     * 判断是否同一天
     */
    private boolean isSameDay(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取缓存数据
     *
     * @param key 缓存键
     * @param type 数据类型
     * @param policyType 缓存类型 (1-2小时, 其他-当天)
     * @return 缓存对象或null
     */
    public Object get(String key, Type type, int policyType) {
        if (TextUtils.isEmpty(key)) return null;

        long cacheTime = getCacheTime(key);
        // Expiry is checked before the JSON is read, so stale data is never deserialized.
        if (isExpired(cacheTime, policyType)) return null;

        String json = getCachedJson(key);
        if (TextUtils.isEmpty(json)) return null;

        try {
            // A parse failure returns null, the same as a miss, so callers cannot tell the two
            // apart.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存缓存数据
     *
     * @param key 缓存键
     * @param data 缓存对象
     */
    public void put(String key, Object data) {
        // Null data is ignored and does not clear the entry, so an existing value stays.
        if (TextUtils.isEmpty(key) || data == null) return;

        String json;
        try {
            json = gson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Both layers get the same timestamp, so memory and preferences agree on expiry.
        memoryCache.put(key, json);
        timestampCache.put(key, currentTime);

        // 保存到SharedPreferences
        PreferencesUtils.putString("apicache_" + key, json);
        PreferencesUtils.putLong("apicache_" + key + "_ts", currentTime);
    }
}
