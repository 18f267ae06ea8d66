// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sees every request before it is sent and every response before it reaches Retrofit. */
public interface GlobalHttpHandler {

    /** httpResult is the response body as text, or null when the body is not text. */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
