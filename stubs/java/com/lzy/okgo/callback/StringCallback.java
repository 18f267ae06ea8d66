// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.callback;

/** Delivers the response body as text. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        try (okhttp3.ResponseBody body = response.body()) {
            return body == null ? null : body.string();
        }
    }
}
