// Stand-in for ProgressManager (me.jessyan.progressmanager): only what this app calls.
package me.jessyan.progressmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Reports download progress per URL: clients built from a builder passed to with() wrap each
 * response body whose URL has listeners, and the wrapper reports as the body is read.
 */
public final class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    /**
     * A plain map that keeps every URL and its listeners until the process ends; the library holds
     * them in a weak map instead.
     */
    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> wrapResponseBody(chain.proceed(chain.request())));
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(url);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mResponseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    /** Tells the URL's listeners that its download failed outside of OkHttp's reading. */
    public void notifyOnErorr(String url, Exception e) {
        for (ProgressListener listener : listenersOf(url)) {
            listener.onError(-1, e);
        }
    }

    private Response wrapResponseBody(Response response) {
        List<ProgressListener> listeners = listenersOf(response.request().url().toString());
        if (listeners.isEmpty() || response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listeners)).build();
    }

    private List<ProgressListener> listenersOf(String url) {
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(url);
            return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
        }
    }
}
