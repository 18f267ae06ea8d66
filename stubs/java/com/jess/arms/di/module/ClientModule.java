// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.di.module;

import android.content.Context;

import io.rx_cache2.internal.RxCache;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Holds the network configuration callbacks. */
public final class ClientModule {

    private ClientModule() {
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /** Returns the RxCache to use, or null to let the framework build it from the builder. */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
