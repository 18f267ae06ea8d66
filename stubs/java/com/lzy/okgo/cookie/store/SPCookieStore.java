// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept per host in SharedPreferences, so a session survives restarts until the cookies
 * expire.
 */
public class SPCookieStore {

    private static final String COOKIE_PREFS = "okgo_cookie";

    private final SharedPreferences cookiePrefs;
    /** host -> (name|domain|path -> cookie), filled from the preferences on first use of a host. */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public SPCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> urlCookies) {
        Map<String, Cookie> hostCookies = hostCookies(url);
        for (Cookie cookie : urlCookies) {
            String key = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostCookies.remove(key);
            } else {
                hostCookies.put(key, cookie);
            }
        }
        persist(url.host(), hostCookies);
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        Map<String, Cookie> hostCookies = hostCookies(url);
        List<Cookie> result = new ArrayList<>();
        boolean expired = false;
        for (Cookie cookie : new ArrayList<>(hostCookies.values())) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostCookies.values().remove(cookie);
                expired = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (expired) {
            persist(url.host(), hostCookies);
        }
        return result;
    }

    private Map<String, Cookie> hostCookies(HttpUrl url) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            for (String text : cookiePrefs.getStringSet(url.host(), new HashSet<>())) {
                Cookie cookie = Cookie.parse(url, text);
                if (cookie != null) {
                    hostCookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path(), cookie);
                }
            }
            cookies.put(url.host(), hostCookies);
        }
        return hostCookies;
    }

    private void persist(String host, Map<String, Cookie> hostCookies) {
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            texts.add(cookie.toString());
        }
        cookiePrefs.edit().putStringSet(host, texts).apply();
    }
}
