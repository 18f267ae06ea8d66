// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers in insertion order; a second put of a key replaces its value. */
public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }
}
