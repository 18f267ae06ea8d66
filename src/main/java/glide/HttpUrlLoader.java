/*
 * Glide model loader that fetches a GlideUrl with OkHttp. The Factory hands out loaders that share
 * one client, and buildLoadData pairs a cache key with a new Fetcher for each load. The Fetcher
 * enqueues the call and reports the body stream or a failure through Glide's DataCallback. Glide
 * calls loadData, then cleanup once it has read the data, and cancel when the load is no longer
 * wanted.
 */
package glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Lets Glide load http(s) images through the app's OkHttpClient, so image requests share its
 * connection pool, interceptors and timeouts.
 */
public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public HttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        // The key is the GlideUrl itself, so caching follows its equals and hashCode; width,
        // height and options do not change the request.
        return new LoadData<>(new ObjectKey(url), new Fetcher(client, url));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl without looking at its scheme.
        return true;
    }

    /**
     * Registered with Glide to replace its default GlideUrl loader.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Runs one request asynchronously and hands Glide the response body stream.
     */
    private static class Fetcher implements DataFetcher<InputStream>, Callback {

        private final OkHttpClient client;
        private final GlideUrl url;
        private DataCallback<? super InputStream> callback;
        /**
         * Kept so cleanup can close it after Glide has read the stream, which also releases the
         * connection.
         */
        private ResponseBody body;
        /**
         * Volatile because cancel can run on a different thread from loadData and must see the
         * call it set.
         */
        private volatile Call call;

        Fetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            // Headers carried by the GlideUrl go onto the OkHttp request.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // The callback is stored before enqueue because OkHttp may call onResponse or
            // onFailure on its own thread as soon as the call is queued.
            this.callback = callback;
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // Runs on an OkHttp thread; a non-2xx status or a missing body becomes an
            // HttpException carrying the message and status code.
            body = response.body();
            if (response.isSuccessful() && body != null) {
                callback.onDataReady(body.byteStream());
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // Null when no response arrived, for example after a failure or a cancel before the
            // reply.
            if (body != null) {
                body.close();
            }
        }

        @Override
        public void cancel() {
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Tells Glide the data came over the network, which its disk cache strategy takes into
            // account.
            return DataSource.REMOTE;
        }
    }
}
