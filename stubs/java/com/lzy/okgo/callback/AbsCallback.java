// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Callback of a request. convertResponse runs on the network thread; every other method runs on
 * the main thread.
 */
public abstract class AbsCallback<T> {

    /** Turns the HTTP response into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /**
     * This stub has no onStart or onFinish hooks; OkGo calls both around every request.
     */
    public abstract void onSuccess(Response<T> response);

    /** Network failure, HTTP 404/5xx, or a failed conversion; the exception is printed. */
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
