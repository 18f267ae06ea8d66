/*
 * Supplies app-wide setup through the ConfigModule hooks. applyOptions sets the base URL, image
 * loader, HTTP log printer, global request handler and error listener, and registers lambdas that
 * route Gson, Retrofit, OkHttp and RxCache builder setup to the private static helpers. Each
 * inject method adds one lifecycle callback object to the list it receives.
 */
package com.welmelio.peripage.app;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.welmelio.peripage.http.CustomizeGsonConverterFactory;
import com.jess.arms.http.log.RequestInterceptor;

import com.jess.arms.di.module.GlobalConfigModule;

import com.jess.arms.integration.ConfigModule;

import me.jessyan.progressmanager.ProgressManager;

import com.jess.arms.http.log.FormatPrinter;

import java.util.List;

import log.Logger;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import app.network.ApiInterceptor;
import app.network.AppInitializer;
import app.network.AppLifecycleCallbacksImpl;
import app.network.GlideImageLoader;
import app.network.NetworkErrorHandler;
import app.network.TimeoutInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import io.rx_cache2.internal.RxCache;

import retrofit2.Retrofit;

import ssl.SslSettings;

public final class GlobalConfiguration implements ConfigModule {
    private static void configureGson(Context context, GsonBuilder builder) {
        // Nulls are written out, and maps with complex keys are serialized as arrays of key-value
        // pairs rather than through the keys' toString.
        builder.serializeNulls().enableComplexMapKeySerialization();
    }

    private static void configureRetrofit(Context context, Retrofit.Builder builder) {
        // Responses are converted by the app's own Gson converter factory.
        builder.addConverterFactory(CustomizeGsonConverterFactory.create());
    }

    private static void configureOkHttp(Context context, OkHttpClient.Builder okHttpBuilder) {
        // The timeout interceptor is added before ProgressManager and RetrofitUrlManager attach to
        // the same builder.
        okHttpBuilder.addInterceptor(new TimeoutInterceptor());
        ProgressManager.getInstance().with(okHttpBuilder);
        RetrofitUrlManager.getInstance().with(okHttpBuilder);
        SslSettings.SslParams sslParams = SslSettings.createSslParams();
        // Socket factory and trust manager come from one SslParams, since this OkHttp overload
        // takes both together.
        okHttpBuilder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);
    }

    private static RxCache configureRxCache(Context context, RxCache.Builder builder) {
        // Expired cached data may be returned when the loader cannot supply fresh data.
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    @Override // data.AppConfigModule
    public void injectFragmentLifecycle(Context context, List list) {
        list.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override // data.AppConfigModule
    public void injectAppLifecycle(Context context, List list) {
        list.add(new AppInitializer());
    }

    @Override // data.AppConfigModule
    public void injectActivityLifecycle(Context context, List list) {
        list.add(new AppLifecycleCallbacksImpl());
    }

    @Override // data.AppConfigModule
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // The framework's own HTTP log level is NONE; the FormatPrinter below writes its lines
        // through Logger.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // printFileResponse is empty, so file responses are never logged, and JSON responses log
        // only the URL and body, leaving out status code, timing and content type.
        builder.baseurl("https://api.example/").imageLoaderStrategy(new GlideImageLoader()).formatPrinter(new FormatPrinter() {
            @Override // httplog.HttpLogger
            public void printJsonResponse(long requestTimeMs, boolean isAttachment, int code, String message, MediaType contentType, String content, List segments, String requestMethod, String url) {
                Logger.debug("printJsonResponse:\nresponseUrl = " + url + "\nbodyString:" + content);
            }

            @Override // httplog.HttpLogger
            public void printFileResponse(long requestTimeMs, boolean isAttachment, int code, String message, List segments, String requestMethod, String url) {
            }

            @Override // httplog.HttpLogger
            public void printFileRequest(Request request) {
                String path = request.url().encodedPath();
                // Requests whose encoded path contains any of these substrings are not logged,
                // e.g. /api/oss/upload returns here while /api/user is printed.
                if (path.contains("haiwai/cloud") || path.contains("cloud") || path.contains("mb_template") || path.contains("oss") || path.contains("ar/images") || path.contains("ar/files")) {
                    return;
                }
                Logger.debug("printFileRequest:" + request.url().toString());
            }

            @Override // httplog.HttpLogger
            public void printJsonRequest(Request request, String message) {
                Logger.debug("url:" + request.url() + "\nprintJsonRequest:" + message);
            }
        }).globalHttpHandler(new ApiInterceptor(context)).responseErrorListener(new NetworkErrorHandler()).gsonConfiguration((ctx, gsonBuilder) -> configureGson(ctx, gsonBuilder)).retrofitConfiguration((ctx, retrofitBuilder) -> configureRetrofit(ctx, retrofitBuilder)).okhttpConfiguration((ctx, okHttpBuilder) -> configureOkHttp(ctx, okHttpBuilder)).rxCacheConfiguration((ctx, rxCacheBuilder) -> configureRxCache(ctx, rxCacheBuilder));
    }
}
