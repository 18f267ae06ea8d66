// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.FormatPrinter;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;

/** The options the app's ConfigModules set; BaseApplication builds the AppComponent from them. */
public final class GlobalConfigModule {

    private final Builder mBuilder;

    private GlobalConfigModule(Builder builder) {
        this.mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl provideBaseUrl() {
        if (mBuilder.apiUrl == null) {
            throw new IllegalStateException("Base URL required, set it with GlobalConfigModule.Builder#baseurl");
        }
        return mBuilder.apiUrl;
    }

    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return mBuilder.loaderStrategy;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mBuilder.handler;
    }

    public FormatPrinter provideFormatPrinter() {
        // Null when no printer was set, unlike MVPArms, which falls back to its default formatter
        // here.
        return mBuilder.formatPrinter;
    }

    public RequestInterceptor.Level providePrintHttpLogLevel() {
        return mBuilder.printHttpLogLevel == null ? RequestInterceptor.Level.ALL : mBuilder.printHttpLogLevel;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return mBuilder.responseErrorListener == null ? ResponseErrorListener.EMPTY : mBuilder.responseErrorListener;
    }

    public AppModule.GsonConfiguration provideGsonConfiguration() {
        return mBuilder.gsonConfiguration;
    }

    public ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mBuilder.retrofitConfiguration;
    }

    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mBuilder.okhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private FormatPrinter formatPrinter;
        private RequestInterceptor.Level printHttpLogLevel;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        // Kept for the cache services, which this app does not use.
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder formatPrinter(FormatPrinter formatPrinter) {
            this.formatPrinter = formatPrinter;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            // This stub stores the configuration but never reads it, whereas MVPArms hands it the
            // RxCache builder when it builds the cache.
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
