// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.cache;

/** Cache policy; the app uses no cache. */
public enum CacheMode {
    NO_CACHE
}
