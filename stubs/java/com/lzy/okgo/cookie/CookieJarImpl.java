// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.SPCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** OkHttp cookie jar that keeps the cookies in the given store. */
public class CookieJarImpl implements CookieJar {

    private final SPCookieStore cookieStore;

    /**
     * A null store is accepted here, unlike OkGo, which throws IllegalArgumentException.
     */
    public CookieJarImpl(SPCookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }
}
