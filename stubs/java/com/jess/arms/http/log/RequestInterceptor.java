// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Reads each text response body, hands it with the response to the GlobalHttpHandler, and logs
 * requests and responses through the FormatPrinter as far as the level asks.
 */
public class RequestInterceptor implements Interceptor {

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final FormatPrinter mPrinter;
    private final Level printLevel;

    public RequestInterceptor(GlobalHttpHandler handler, FormatPrinter printer, Level level) {
        this.mHandler = handler;
        this.mPrinter = printer;
        this.printLevel = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean logRequest = mPrinter != null && (printLevel == Level.ALL || printLevel == Level.REQUEST);
        if (logRequest) {
            if (request.body() != null && isParseable(request.body().contentType())) {
                Buffer requestBuffer = new Buffer();
                request.body().writeTo(requestBuffer);
                mPrinter.printJsonRequest(request, requestBuffer.readString(charsetOf(request.body().contentType())));
            } else {
                mPrinter.printFileRequest(request);
            }
        }
        boolean logResponse = mPrinter != null && (printLevel == Level.ALL || printLevel == Level.RESPONSE);
        long startNs = System.nanoTime();
        Response originalResponse = chain.proceed(request);
        long chainMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = originalResponse.body();
        String bodyString = null;
        if (responseBody != null && isParseable(responseBody.contentType())) {
            // Reads a copy of the buffered body, so the response can still be consumed afterwards.
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            // Gzip- or zlib-encoded bodies are read here as raw bytes, while MVPArms's
            // RequestInterceptor decompresses them before logging and before handing the text to
            // the GlobalHttpHandler.
            bodyString = source.getBuffer().clone().readString(charsetOf(responseBody.contentType()));
        }
        if (logResponse) {
            String url = originalResponse.request().url().toString();
            if (bodyString != null) {
                mPrinter.printJsonResponse(chainMs, originalResponse.isSuccessful(), originalResponse.code(),
                        originalResponse.headers().toString(), responseBody.contentType(), bodyString,
                        originalResponse.request().url().encodedPathSegments(), originalResponse.message(), url);
            } else {
                mPrinter.printFileResponse(chainMs, originalResponse.isSuccessful(), originalResponse.code(),
                        originalResponse.headers().toString(), originalResponse.request().url().encodedPathSegments(),
                        originalResponse.message(), url);
            }
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    private static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("plain") || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charsetOf(MediaType mediaType) {
        return mediaType == null ? StandardCharsets.UTF_8 : mediaType.charset(StandardCharsets.UTF_8);
    }
}
